/*
 * Forwards broadcasts whose action is MESSAGE_LIVE_ACTION to a single listener and ignores other
 * actions; with no listener set, the intent is dropped. setOnLiveMessageListener replaces the
 * previous listener, and null clears it.
 */
package net.peltevel.video.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LiveBroadcastReceiver extends BroadcastReceiver {
	//直播返回信息的广播
	public static final String MESSAGE_LIVE_ACTION = "net.peltevel.video.receiver.message";
	private OnLiveMessageListener onLiveMessageListener;
	
	public interface OnLiveMessageListener {
		public void onLiveMessage(Intent intent);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (MESSAGE_LIVE_ACTION.equals(intent.getAction())) {
			if (onLiveMessageListener != null) {
				onLiveMessageListener.onLiveMessage(intent);
			}
		}
	}
	
	public void setOnLiveMessageListener(OnLiveMessageListener onLiveMessageListener) {
		this.onLiveMessageListener = onLiveMessageListener;
	}
}
