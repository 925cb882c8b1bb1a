package net.peltevel.video.play.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class VideoActivitysConnectivityReceiver extends BroadcastReceiver {
	final VideoActivitys activitys;

	VideoActivitysConnectivityReceiver(VideoActivitys videoActivitys) {
		activitys = videoActivitys;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Resumes on any connectivity change while the app is in the foreground, without checking
		// the connection.
		if (activitys.isAppInForeground())
			activitys.resumePlayer();
	}
}
