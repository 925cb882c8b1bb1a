/*
 * Resumes the held VideoActivitys' player on every broadcast it gets, as long as isAppInForeground
 * returns true; the intent's action is not checked.
 */
package net.peltevel.video.play.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class VideoActivitysUserPresentReceiver extends BroadcastReceiver {
	final VideoActivitys activitys;

	VideoActivitysUserPresentReceiver(VideoActivitys videoActivitys) {
		activitys = videoActivitys;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Resumes when the user unlocks the device while the app is in the foreground.
		if (activitys.isAppInForeground())
			activitys.resumePlayer();
	}
}
