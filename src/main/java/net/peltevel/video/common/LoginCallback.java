/*
 * Turns the result of the third-party login request into a message on the owning SocialLogin's
 * handler: code 20 with the saved User on success, and code 10 for a null result, an unsuccessful
 * User or an exception.
 */
package net.peltevel.video.common;

import android.os.Message;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.request.RequestCallback;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.User;

class LoginCallback implements RequestCallback {

    /**
     * Holds the value submitLogin passed in as platform (msg.arg1).
     */
    final int loginType;
    final SocialLogin owner;


    LoginCallback(SocialLogin owner, int loginType) {
        this.owner = owner;
        this.loginType = loginType;
    }


    @Override
    public void onSuccess(Object result) {
        LogUtil.debug("json", "snsLogin success:" + result);

        Message msg = null;
        User mUser = (User) result;
        if (mUser != null) {
            if (mUser.isSuccess()) {
                mUser.setType(loginType);
                // setType runs first so the stored user carries the platform, and the user is
                // saved before the message is built, so the session is already stored when code 20
                // is handled.
                new SessionManager(owner.activity).saveUser(mUser, ApiUrls.loginCachePath, true);
                msg = owner.handler.obtainMessage(20, mUser);
            } else {
                msg = owner.handler.obtainMessage(10);
            }
        } else {
            msg = owner.handler.obtainMessage(10);
        }
        msg.sendToTarget();

    }


    @Override
    public void onFailure(Exception error) {
        error.printStackTrace();
        owner.handler.obtainMessage(10).sendToTarget();
    }

}
