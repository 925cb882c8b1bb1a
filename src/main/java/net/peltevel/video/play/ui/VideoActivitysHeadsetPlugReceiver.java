/*
 * Pauses the player when a headset is unplugged and resumes it on replug only if it was playing at
 * the unplug. The broadcast's "state" extra picks the case, and activity.resumeOnPlug carries the
 * choice from one broadcast to the next.
 */
package net.peltevel.video.play.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 耳机拔出时暂停，重新插入时恢复播放 */
public class VideoActivitysHeadsetPlugReceiver extends BroadcastReceiver {

	final VideoActivitys activity;
	
	public VideoActivitysHeadsetPlugReceiver(VideoActivitys videoActivitys) {
		super();
		activity = videoActivitys;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && intent.hasExtra("state")) {

			// A state other than 0 or 1 falls to default and changes nothing.
			switch (intent.getIntExtra("state", -1)) {
			case 0:
				// The playing state is saved before pausing, so plugging back in never starts a
				// video that was already stopped.
				activity.resumeOnPlug = activity.isPlaying();

				activity.pauseIfPlaying();
				break;
			case 1:
				if (activity.resumeOnPlug) {
					activity.resumePlayer();
				}
				break;

			default:
				break;
			}
		}
	}

}
