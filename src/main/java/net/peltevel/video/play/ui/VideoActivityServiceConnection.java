/*
 * Stores the PlayerService on VideoActivity when binding completes, and clears it on disconnect.
 */
package net.peltevel.video.play.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class VideoActivityServiceConnection implements ServiceConnection {
	final VideoActivity activity;

	VideoActivityServiceConnection(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.player = ((PlayerBinder) service).getService();
		activity.serviceBound = true;
		// Asks for the open only if the surface and window focus are both ready; otherwise this
		// connection sends no open message.
		if (activity.surfaceReady && activity.windowFocused) {
			activity.mainHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.player = null;
		activity.serviceBound = false;
	}
}
