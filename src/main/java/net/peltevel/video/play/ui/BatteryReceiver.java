/*
 * Turns a battery broadcast into a charge fraction from 0 to 1, stores it on VideoActivity and
 * asks it to refresh the battery display.
 */
package net.peltevel.video.play.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryReceiver extends BroadcastReceiver {

    final VideoActivity activity;

    BatteryReceiver(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // A scale of zero or below would divide by zero, so the rate stays 0.
        float rate = 0f;
        if (scale > 0)
            rate = (float) level / scale;
        // Caps readings above full, so level 120 with scale 100 gives 1.2, stored as 1.
        if (rate > 1)
            rate = 1f;
        activity.batteryLevel = rate;
        activity.updateBattery();
    }
}
