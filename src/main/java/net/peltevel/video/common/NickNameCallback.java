/*
 * Completes the network fallback of SessionManager.getNickName by writing the fetched nickname
 * into the manager's shared nickName field and saving the user.
 */
package net.peltevel.video.common;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.request.RequestCallback;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.User;

class NickNameCallback implements RequestCallback {
    final SessionManager manager;

    NickNameCallback(SessionManager sessionManager) {
        manager = sessionManager;
    }

    @Override
    public void onFailure(Exception exception) {
        // On failure a fixed default nickname is set but nothing is saved, so the next getNickName
        // call searches preferences, DB and file again.
        manager.nickName = "乐看网友";
        LogUtil.d(manager.logTag, "Service ==> " + manager.nickName);
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj != null) {
            User user = (User) obj;
            manager.nickName = user.getNick_name();
            LogUtil.d(manager.logTag, "Service ==> " + manager.nickName);
            // Login state is checked when the response arrives, not when the request was made, and
            // picks the login or anonymous keys and cache file; a null response changes nothing.
            if (SocialLogin.isLoggedIn()) {
                manager.saveUser(user, ApiUrls.loginCachePath, true);
            } else {
                manager.saveUser(user, ApiUrls.userCachePath, false);
            }

        }
    }
}
