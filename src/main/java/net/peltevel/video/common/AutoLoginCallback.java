/*
 * Receives the user fetched by AutoLoginTask and saves it as the anonymous user, in the user cache
 * path, through the task's SessionManager. Failures are ignored.
 */
package net.peltevel.video.common;

import net.peltevel.lib.request.RequestCallback;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.User;

class AutoLoginCallback implements RequestCallback {
    final AutoLoginTask parent;

    AutoLoginCallback(AutoLoginTask task) {
        parent = task;
    }

    @Override
    public void onFailure(Exception exception) {

    }

    @Override
    public void onSuccess(Object obj) {
        User user = (User) obj;
        parent.manager.saveUser(user, ApiUrls.userCachePath, false);

    }
}
