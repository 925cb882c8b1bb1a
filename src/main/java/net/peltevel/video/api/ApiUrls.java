/*
 * Holds the app's network and storage constants and builds every request URL. Each builder joins
 * baseUrl, a caller's path and a fixed query tail (version, OS, device signature, channel); the
 * builders differ in whether a session value is added and where it comes from. The storage paths
 * are fixed once, when the class loads, from the external storage directory. The hasCrypto flag
 * only picks the separator: callers pass true after UrlParamUtil.appendParams has already added
 * parameters, and false for bare paths, so the tail starts with & or ? as needed. All fields are
 * mutable public statics shared by every caller.
 */
package net.peltevel.video.api;

import android.os.Environment;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.common.SessionManager;
import net.peltevel.video.manager.IYQApplication;

/**
 * API 适配类
 */
public class ApiUrls {
    public static String pushModeKey = "BAIDU_PUSH_MODE";
    public static String wifiModeKey = "WIFI_MODE";

    public static int parserPackageVersion = 12;
    /**
     * Read once at class load; the cache paths below are plain concatenations, so changing this
     * field later does not move them.
     */
    public static String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String volleyCachePath = externalStoragePath + "/mediaapp/volley";
    public static String infoCachePath = externalStoragePath + "/mediaapp/info";
    public static String loginInfoPath = externalStoragePath + "/mediaapp/logininfo";
    public static String userCachePath = externalStoragePath + "/mediaapp/user";
    public static String loginCachePath = externalStoragePath + "/mediaapp/login";
    public static String downloadPath = volleyCachePath + "/download/";

    /**
     * Starts empty and is overwritten by the static block below, which runs after the field
     * initializers, so every builder sees the block's value.
     */
    public static String baseUrl = "";
    /**
     * VideoApi.getCommentators and getGame send this explicitly as session_id; the two session
     * builders below shadow the name with a local and never read this field.
     */
    public static String sessionId = "";
    public static String appKey = "YOUR_APP_KEY";
    public static String appSecret = "YOUR_APP_SECRET";
    /**
     * Copied at class load, so reassigning appSecret later leaves secondaryKey holding the first
     * value.
     */
    public static String secondaryKey = appSecret;

    // The modes share wifiPlayHintKey, so each has its own value: continue keeps the 1 already stored,
    // auto is the 0 an unset key reads.
    public static int playModeAuto = 0;
    /**
     * 4 stays clear of the wifi hint values 1 to 3, so a stored number maps to exactly one
     * meaning.
     */
    public static int playModeManual = 4;
    public static int wifiHintContinue = 1;
    public static int wifiHintRetry = 2;
    public static int wifiHintExit = 3;
    public static String wifiPlayHintKey = "wifi_play_hint";

    /**
     * Sent as the version parameter by all three builders, so changing it affects every endpoint
     * at once.
     */
    public static String apiVersion = "001";

    static {
        baseUrl = "http://api2.mediaapp.example:8090";
    }


    /**
     * Adds the cid, version, os, udid, appverion and ch parameters and no session; endpoints built
     * this way must carry their own session_id in the path. For example, a path of /x.m?a=1 with
     * true gives baseUrl + "/x.m?a=1&cid=...".
     */
    public static String buildUrl(String url, boolean hasCrypto) {
        StringBuilder sb = new StringBuilder();
        IYQApplication app = IYQApplication.getAppInstance();
        sb.append(baseUrl).append(url).append(hasCrypto ? "&" : "?").append("cid=")
                .append("YOUR_CID").append("&version=").append(apiVersion)
                .append("&os=").append("android")
                .append("&udid=").append(app.getSignature())
                .append("&appverion=").append(String.valueOf(app.getVersionCode()))
                .append("&ch=").append(app.getChannel());
        LogUtil.debug("buildUrl", sb.toString());
        return sb.toString();
    }

    public static String buildUrlWithSession(String url, boolean hasCrypto) {
        StringBuilder sb = new StringBuilder();
        IYQApplication app = IYQApplication.getAppInstance();
        // A new SessionManager is created on each call, so each URL carries the session that is
        // current when it is built.
        String sessionId = new SessionManager(app.getApplicationContext()).getSession();
        sb.append(baseUrl).append(url).append(hasCrypto ? "&" : "?")
                .append("rt=").append(app.getDeviceIdString())
                .append("&version=").append(apiVersion).append("&os=android").append("&session_id=")
                .append(sessionId).append("&udid=").append(app.getSignature()).append("&channel_name=")
                .append(app.getChannel());
        // 日志中不输出会话标识
        LogUtil.debug("buildUrl2", sb.toString().replace("session_id=" + sessionId, "session_id=***"));
        // Only the logged copy is masked; the returned URL keeps the real value. When the session
        // is empty, the replace still turns "session_id=" into "session_id=***".
        return sb.toString();
    }

    /**
     * Builds the same tail as buildUrlWithSession; it differs only in where the session comes
     * from, and VideoApi.initDevice uses it.
     */
    public static String buildUrlWithUser(String url, boolean hasCrypto) {
        StringBuilder sb = new StringBuilder();
        IYQApplication app = IYQApplication.getAppInstance();
        // Takes the session saved under _session_id_user and passes the device signature as the
        // default, for the case where none has been saved yet.
        String sessionId = SharedPrefs.getString("_session_id_user", app.getSignature());
        sb.append(baseUrl).append(url).append(hasCrypto ? "&" : "?")
                .append("rt=").append(app.getDeviceIdString())
                .append("&version=").append(apiVersion).append("&os=android").append("&session_id=")
                .append(sessionId).append("&udid=").append(app.getSignature()).append("&channel_name=")
                .append(app.getChannel());
        // 日志中不输出会话标识
        LogUtil.debug("buildUrl2", sb.toString().replace("session_id=" + sessionId, "session_id=***"));
        return sb.toString();
    }
}
