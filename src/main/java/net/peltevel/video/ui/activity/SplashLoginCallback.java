/*
 * Handles the splash screen's login request. A failure is only logged. A successful User is saved
 * through SessionManager, and then the activity fetches its startup config and schedules the
 * launch, in that order.
 */
package net.peltevel.video.ui.activity;

import net.peltevel.lib.basecommon.BaseActivity;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.request.RequestCallback;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.User;
import net.peltevel.video.common.SessionManager;

class SplashLoginCallback implements RequestCallback {
    final SplashActivity activity;

    SplashLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception error) {
        LogUtil.log("SplashActivity",
                "error" + error.toString());
    }

    @Override
    public void onSuccess(Object data) {
        User user = (User) data;
        // A null result, or one whose isSuccess is false, skips the save and both activity calls.
        if (user != null && user.isSuccess()) {
            new SessionManager(
                    BaseActivity.getTopActivity()).saveUser(
                    user, ApiUrls.userCachePath, false);
            activity.fetchStartupConfig();
            activity.scheduleLaunch();
        }
    }
}
