/*
 * Receives third-party platform login results and copies the profile into the owning SocialLogin.
 * On completion it turns the result map into JSON and fills nickname, avatar, union id,
 * registration source and, where given, sex according to loginType. It then records the union id
 * in SocialLogin.sessionStore and sends a message with what 40 and arg1 loginType to the owner's
 * handler, which continues the login. Cancel, error and empty results all clear owner.loggingIn.
 * Error and empty results also post a task to the owner's handler that dismisses the dialog and
 * shows a failure toast.
 */
package net.peltevel.video.common;

import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import net.peltevel.lib.basecommon.util.data.JsonConverter;
import net.peltevel.lib.basecommon.util.LogUtil;

public class SharePlatformListener implements PlatformActionListener {
    int loginType;
    final SocialLogin owner;
    public SharePlatformListener(SocialLogin owner, int loginType) {
        this.owner = owner;

        this.loginType = loginType;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        owner.loggingIn = false;
        owner.loginDialog.dismiss(owner.activity);
    }

    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> res) {
        LogUtil.d("json", "ShareSDKError onComplete= ");
        JsonConverter converter = new JsonConverter();
        String info = converter.toJsonString(res);
        LogUtil.d("json", "ShareSDKError info= " + info);
        // Cleared first so that a loginType outside 1 to 3, which sets none of them, passes on
        // nulls rather than values from an earlier login.
        owner.nickname = null;
        owner.avatarUrl = null;
        owner.unionId = null;
        if (!TextUtils.isEmpty(info)) {
            if (loginType == 1) {
                owner.nickname = owner.getJsonString("nickname", info);
                owner.avatarUrl = owner.getJsonString("figureurl_qq_2", info);
                owner.regSource = SocialLogin.QZONE_NAME;
                String gender = owner.getJsonString("gender", info);
                if (!TextUtils.isEmpty(gender)) {
                    // Sets owner.sex to a gender flag: 1 when gender equals the literal,
                    // otherwise 0. An empty gender leaves it unchanged.
                    owner.sex = (gender.equals("男") ? 1 : 0);
                }
                owner.unionId = owner.avatarUrl.split("/")[5];

            } else if (loginType == 2) {

                owner.nickname = owner.getJsonString("name", info);
                owner.avatarUrl = owner.getJsonString("avatar_hd", info);
                owner.unionId = owner.getJsonString("id", info);
                owner.regSource = SocialLogin.SINA_NAME;

            } else if (loginType == 3) {
                owner.unionId = owner.getJsonString("openid", info);
                owner.nickname = owner.getJsonString("nickname", info);
                owner.avatarUrl = owner.getJsonString("headimgurl", info);
                owner.regSource = SocialLogin.WECHAT_NAME;
                String gender = owner.getJsonString("sex", info);
                if (!TextUtils.isEmpty(gender)) {
                    owner.sex = (gender.equals("男") ? 1 : 0);
                }
            }
            // Saved for every non-empty result, even when unionId stayed null.
            SocialLogin.sessionStore.saveValue("_social_uid_login", owner.unionId);
            Message message = owner.handler.obtainMessage();
            message.what = 40;
            message.arg1 = loginType;
            // When the target is a WeakHandler, what 40 is routed to owner.submitLogin with this
            // message.
            message.sendToTarget();
        } else {
            owner.loggingIn = false;
            owner.handler.post(new ShareFailureTask(this));
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        owner.loggingIn = false;
        String info = throwable.toString();
        // Dialog and toast work is left to ShareErrorTask on owner.handler's thread.
        owner.handler.post(new ShareErrorTask(this));
        LogUtil.d("json", "ShareSDKError = " + info);
    }

}
