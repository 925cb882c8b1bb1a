/*
 * Picks the screen to open after the splash from a stored guide status and the app version code,
 * then finishes the splash activity. When the version code differs from the stored one, the new
 * code is saved and the target drops to 0, the full guide. Otherwise the saved guide_status
 * decides the target.
 */
package net.peltevel.video.ui.activity;

import android.content.Intent;

import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;

class SplashRedirectTask implements Runnable {
    final SplashActivity activity;

    SplashRedirectTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Status map: 3 opens HomeActivity, 1 opens GuideActivity with goto_settings_only set,
            // and 0 opens the full GuideActivity. Any other value starts nothing and only
            // finishes.
            int targetStatus = 0;
            int guideStatus = SharedPrefs.getInt("guide_status", 0);
            activity.storedVersionCode = SharedPrefs.getInt(
                    "VersionCode", 0);
            activity.versionCode = DeviceInfo
                    .getVersionCode(activity.appContext);
            // 版本号变化时从头进入引导页
            if (activity.versionCode != activity.storedVersionCode) {
                SharedPrefs.setInt("VersionCode",
                        activity.versionCode);
            } else {
                targetStatus = guideStatus;
            }
            if (targetStatus == 3) {
                activity.startActivity(new Intent(
                        activity, HomeActivity.class));
            } else if (targetStatus == 1) {
                activity.startActivity(new Intent(
                        activity, GuideActivity.class).putExtra(
                        "goto_settings_only", true));
            } else if (targetStatus == 0) {
                activity.startActivity(new Intent(
                        activity, GuideActivity.class));
            }
            activity.finish();
        } catch (Exception e) {
            activity.finish();
        }
    }
}
