/*
 * Static entry points for the video service endpoints. Each method puts its arguments into a
 * parameter map, appends them to an endpoint path, wraps the path with one of the ApiUrls
 * builders, and calls the request overload inherited from DataServiceHelper with a matching
 * parser. That overload reports either to a Handler with flag and action codes or to a
 * RequestCallback. The builder chosen decides where the session comes from: the static
 * ApiUrls.sessionId passed by hand, the SessionManager session, or the user session preference.
 */
package net.peltevel.video.api;

import android.os.Handler;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.DataServiceHelper;
import net.peltevel.lib.request.RequestCallback;

/**
 * Video Api
 */
public class VideoApi extends DataServiceHelper {

    public static void getCommentators(int comm_id, Handler handler, int flag, int action) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // buildUrl adds no session, so this endpoint gets ApiUrls.sessionId as an ordinary
        // parameter; an unset field sends an empty value.
        map.put("session_id", ApiUrls.sessionId);
        map.put("comm_id", comm_id);
        String tapi = ApiUrls.buildUrl(UrlParamUtil.appendParams("/api/gvideo/get_commtor.m", map), true);
        request(tapi, null, handler, flag, action, new CommentatorParser());
    }

    /**
     * ?query=拳皇&count=6
     */
    public static void getPromptWords(String query, Handler handler, int flag, int action) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("query", query);
        // The number of suggestions is fixed at 6; for example, query "拳皇" gives the parameters
        // shown in the method comment above.
        map.put("count", 6);
        String tapi = ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v3/gvideo/get_prompt_word.m", map), true);
        request(tapi, null, handler, flag, action, new PromptWordParser());
    }

    /**
     * 第三方登录
     *
     * @param unionId  第三方身份信息唯一标识
     * @param nickname 第三方昵称
     * @param icon     第三方头像地址
     * @param platform 第三方标识
     */
    public static void userThirdPartyLogin(String unionId, String nickname, String icon, int platform, int sex, String regSource, String authVerify, RequestCallback callback) {
        // An empty or null icon is sent as "" so the parameter is always present.
        if (TextUtils.isEmpty(icon)) {
            icon = "";
        }
        // A null, empty or whitespace-only nickname such as "  " becomes "", so blank names are
        // never sent as spaces.
        if (TextUtils.isEmpty(nickname) || nickname != null && TextUtils.isEmpty(nickname.trim())) {
            nickname = "";
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("open_id", unionId);
        map.put("nick_name", nickname);
        map.put("avatar", icon);
        map.put("signatur", authVerify);
        map.put("sex", sex);
        map.put("reg_source", regSource);
        map.put("ta_type", platform);
        String tapi = ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v3/gvideo/user_thlogin.m", map), true);
        request(tapi, null, callback, new UserLoginParser());
    }

    public static void shortenUrl(String url, RequestCallback callback) {
        try {
            // The long URL is encoded so that its own ? and & characters do not break the outer
            // query; if encoding fails, an empty url_long is sent.
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            url = "";
            e.printStackTrace();
        }

        // This request skips ApiUrls entirely, so it carries none of the app's version or session
        // parameters.
        String tapi = "http://api.t.sina.com.cn/short_url/shorten.json?source=YOUR_WEIBO_APP_KEY&url_long=" + url;
        LogUtil.debug("lq getShareUrl", tapi);
        request(tapi, null, callback, new ShareUrlParser());
    }

    public static void initDevice(Map<String, Object> params, RequestCallback callback) {
        String tapi = UrlParamUtil.appendParams("/api/v3/gvideo/user_init_device.m", params);
        // Uses the user session preference rather than SessionManager.
        tapi = ApiUrls.buildUrlWithUser(tapi, true);

        request(tapi, null, callback, new UserInitParser());
    }


    /**
     * 第三方信息列表
     */
    public static void getSiteList(RequestCallback callback) {
        // false, because the bare path has no parameters yet, so the tail starts with ?.
        String tapi = ApiUrls.buildUrlWithSession("/api/v3/gvideo/get_site_list.m", false);

        request(tapi, null, callback, new SiteListParser());
    }


    /**
     * 视频专题及频道
     */
    public static void getGame(int game_id, Handler handler, int flag, int action) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Same pattern as getCommentators: the session is passed explicitly because buildUrl adds
        // none.
        map.put("session_id", ApiUrls.sessionId);
        map.put("game_id", game_id);
        String tapi = ApiUrls.buildUrl(UrlParamUtil.appendParams("/api/v2/gvideo/get_game.m", map), true);
        request(tapi, null, handler, flag, action, new GameParser());
    }

    public static void getVideo(String video_id, RequestCallback callback) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("video_id", video_id);
        String tapi = ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v2/gvideo/get_video.m", map), true);
        // VideoParser and AnchorLiveParser both produce a BaseVideoBean.
        request(tapi, null, callback, new VideoParser());
    }

    public static void getAnchorLive(Map<String, Object> map, RequestCallback callback) {
        String tapi = ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v3/gvideo/get_anchor_live.m", map), true);
        request(tapi, null, callback, new AnchorLiveParser());
    }

    public static void getUser(RequestCallback callback) {
        // No extra parameters; the session in the tail identifies the user.
        String tapi = ApiUrls.buildUrlWithSession("/api/v3/gvideo/get_user.m", false);
        request(tapi, null, callback, new UserInfoParser());
    }

    /**
     * 检查客户端升级信息
     */
    public static void checkUpdate(String version_code, RequestCallback callback) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("version_code", version_code);
        String tapi = ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v3/gvideo/check_version.m", map), true);
        // The full URL, session included, is written to the info log.
        LogUtil.info("url", "APP checkUpdate -- > " + tapi);
        request(tapi, null, callback, new UpdateResponseParser());
    }

    public static void logEvent(Map<String, Object> map, RequestCallback callback) {
        String tapi = UrlParamUtil.appendParams("/api/v3/gvideo/logger.m", map);
        tapi = ApiUrls.buildUrlWithSession(tapi, true);
        // LoggerParser always gives null, so the callback receives no parsed data.
        request(tapi, null, callback, new LoggerParser());
    }
}
