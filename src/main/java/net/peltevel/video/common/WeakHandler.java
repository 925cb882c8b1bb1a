package net.peltevel.video.common;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Holds the login owner weakly, so queued messages do not keep it alive. Messages that arrive
 * after it has been collected are dropped.
 */
class WeakHandler extends Handler {
    private WeakReference<SocialLogin> activityRef;
    WeakHandler(SocialLogin activity){
        this.activityRef = new WeakReference<SocialLogin>(activity);
    }
    @Override
    public void handleMessage(Message msg) {
        SocialLogin act = activityRef.get();
        if(act!=null){
            // Codes: 10 is cancel, 20 is a result and 40 is submit. Any other code is ignored.
            if(msg.what == 10){
                act.onLoginCancelled();
            }
            else if(msg.what == 20){
                act.handleLoginResult(msg);
            }else if(msg.what == 40){
                act.submitLogin(msg);
            }
        }
    }
}
