// A stand-in for the ShareSDK sign-in service, written for this project. It reaches no service:
// each platform signs in the account written in the settings file (see Platform).
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    /**
     * Empty here; ShareSDK's initSDK sets the SDK up with this key.
     */
    public static void initSDK(Context context, String appKey) {
    }

    /** The platform of that name, or null for a name this stand-in does not know. */
    public static Platform getPlatform(Context context, String name) {
        if (QZone.NAME.equals(name) || Wechat.NAME.equals(name) || SinaWeibo.NAME.equals(name)) {
            return new Platform(name);
        }
        return null;
    }
}
