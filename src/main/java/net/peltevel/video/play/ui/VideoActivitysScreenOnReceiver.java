/*
 * Records the last screen on/off broadcast in screenOn for the player to read.
 */
package net.peltevel.video.play.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps whether the screen is on (SCREEN_ON / SCREEN_OFF); resumePlayer plays only while it is.
 */
class VideoActivitysScreenOnReceiver extends BroadcastReceiver {
	/**
	 * Starts true so that playback is allowed before any broadcast arrives; other actions leave it
	 * unchanged.
	 */
	boolean screenOn = true;

	VideoActivitysScreenOnReceiver(VideoActivitys videoActivitys) {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()))
			screenOn = true;
		else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()))
			screenOn = false;
	}
}
