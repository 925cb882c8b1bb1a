/*
 * Computes the battery charge as level over scale, keeps it at 0 when scale is not positive, caps
 * it at 1, and stores it on VideoActivitys before refreshing its display.
 */
package net.peltevel.video.play.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class VideoActivitysBatteryReceiver extends BroadcastReceiver {
	final VideoActivitys activitys;

	VideoActivitysBatteryReceiver(VideoActivitys videoActivitys) {
		activitys = videoActivitys;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		float rate = 0.0F;
		int level = intent.getIntExtra("level", 0);
		int scale = intent.getIntExtra("scale", 100);
		if (scale > 0) rate = (float) level / scale;
		if (rate > 1.0F) rate = 1.0F;
		activitys.batteryLevel = rate;
		activitys.updateBattery();
	}
}
