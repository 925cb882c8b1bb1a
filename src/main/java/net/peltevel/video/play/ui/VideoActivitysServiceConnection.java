/*
 * Hands the bound PlayerService to VideoActivitys and marks it bound; on disconnect both are
 * cleared.
 */
package net.peltevel.video.play.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class VideoActivitysServiceConnection implements ServiceConnection {
	final VideoActivitys activitys;

	VideoActivitysServiceConnection(VideoActivitys videoActivitys) {
		activitys = videoActivitys;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activitys.playerService = ((PlayerBinder) service).getService();
		activitys.serviceBound = true;
		// The handler's message 0 performs the open, and it is sent here only when the surface and
		// window focus are already ready.
		if (activitys.surfaceReady && activitys.windowFocused) {
			activitys.mainHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activitys.playerService = null;
		activitys.serviceBound = false;
	}
}
