/*
 * Dispatches SocialLogin messages by what: 10 to onLoginCancelled, 20 to handleLoginResult, 40 to
 * submitLogin; other codes are ignored.
 */
package net.peltevel.video.common;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeakHandler extends Handler {
    /**
     * Weak, so queued messages don't keep SocialLogin alive; once it is collected, messages are
     * dropped.
     */
    private WeakReference<SocialLogin> ownerRef;
    WeakHandler(SocialLogin owner){
        this.ownerRef = new WeakReference<SocialLogin>(owner);
    }
    @Override
    public void handleMessage(Message msg) {
        SocialLogin owner = ownerRef.get();
        if(owner!=null){
            if(msg.what == 10){
                owner.onLoginCancelled();
            }
            else if(msg.what == 20){
                owner.handleLoginResult(msg);
            }else if(msg.what == 40){
                owner.submitLogin(msg);
            }
        }
    }
}
