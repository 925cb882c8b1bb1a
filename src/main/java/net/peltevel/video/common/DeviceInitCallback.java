/*
 * Handles the reply to a device-init request for the SessionManager it is built with: a returned
 * User is handed to that manager for saving, and a failure changes nothing.
 */
package net.peltevel.video.common;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.request.RequestCallback;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.User;

class DeviceInitCallback implements RequestCallback {
    /**
     * The manager that persists the user; set once in the constructor.
     */
    final SessionManager manager;

    DeviceInitCallback(SessionManager sessionManager) {
        manager = sessionManager;
    }


    @Override
    public void onFailure(Exception e) {
        LogUtil.d("SplashActivity", "error" + e.toString());
    }

    @Override
    public void onSuccess(Object object) {
        // The result must be a User or null; any other type throws ClassCastException here.
        User user = (User) object;
        // Only a non-null successful result is saved as the anonymous session. Failures are only
        // logged under the "SplashActivity" tag.
        if(user!=null&&user.isSuccess()){
            manager.saveUser(user, ApiUrls.userCachePath, false);
        }

    }


}
