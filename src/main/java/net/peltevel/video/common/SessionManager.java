/*
 * Resolves the current session id and nickname from three stores in order: shared preferences,
 * then the first User row in the local database, then a properties cache file. It repairs or
 * rebuilds them when all three are empty. Login and anonymous data live under separate keys and
 * files, and SocialLogin.isLoggedIn picks which set getSession and getNickName read. saveUser
 * writes all three stores, with the file written on a background thread by SessionSaveTask. Both
 * clear methods post autoLoginRunnable, so AutoLoginTask refetches the user three seconds later
 * and AutoLoginCallback saves it as the anonymous user. Network fallbacks run asynchronously, so
 * callers get the value known at call time.
 */
package net.peltevel.video.common;

import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.PropertiesFileUtils;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.lib.basecommon.util.StringUtils;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.User;
import net.peltevel.video.manager.IYQApplication;

public class SessionManager {

    private Context context;
    /**
     * Also used by NickNameCallback, which logs under the same tag.
     */
    String logTag = getClass().getSimpleName();
    /**
     * Written by getNickName and later by NickNameCallback when a network fetch finishes, which is
     * why it is package-visible.
     */
    String nickName;
    /**
     * One AutoLoginTask instance, reused by both clear methods; each posts it with a three second
     * delay.
     */
    public Runnable autoLoginRunnable = new AutoLoginTask(this);
    private DatabaseSession dbManager;
    private Handler handler;


    public SessionManager(Context context) {
        this.context = context;
        dbManager = DatabaseSession.getInstance(context);
        // Bound to the main looper, so the delayed auto-login runs on the main thread whichever
        // thread called the clear method.
        handler = new Handler(context.getMainLooper());
    }

    /*
   * 获取登录昵称
   */
    public String getNickName() {
        // Lookup order is preference, then the first DB row, then the cache file, and only when
        // all are empty a network fetch; that fetch fills nickName later through NickNameCallback,
        // so this call still returns the empty value.
        if (SocialLogin.isLoggedIn()) {
            nickName = SharedPrefs.getString("_nick_name_login", "");
        } else {
            nickName = SharedPrefs.getString("_nick_name_user", "");
        }
        LogUtil.d(logTag, "Preference ==> " + nickName);
        if (TextUtils.isEmpty(nickName)) {
            List<User> users = new ArrayList<>();
            dbManager.createTable(User.class);
            users.addAll(dbManager.queryAll(User.class));
            User user = null;
            if (users.size() > 0) {
                user = users.get(0);
            }

            if (user != null) {
                nickName = user.getNick_name();
                LogUtil.d(logTag, "DB ==> " + nickName);
            }

            if (TextUtils.isEmpty(nickName)) {
                Map<String, String> map;
                // The file and key follow the login state, mirroring the preference lookup above.
                if (SocialLogin.isLoggedIn()) {
                    map = PropertiesFileUtils.loadProperties(ApiUrls.loginCachePath, "");
                } else {
                    map = PropertiesFileUtils.loadProperties(ApiUrls.userCachePath, "");
                }
                if (!map.isEmpty()) {
                    if (SocialLogin.isLoggedIn()) {
                        nickName = map.get("_nick_name_login");
                    } else {
                        nickName = map.get("_nick_name_user");
                    }
                }
                LogUtil.d(logTag, "File ==> " + nickName);

                if (TextUtils.isEmpty(nickName)) {
                    //重新获取用户信息
                    VideoApi.getUser(new NickNameCallback(this));
                }
            }
        }

        return nickName;
    }

    /**
     * Returns the session id of the row at position in query order, or an empty string when the
     * table has no rows; the session getters pass 0.
     */
    public String getSessionIdAt(int position) {
        List<User> users = new ArrayList<>();
        dbManager.createTable(User.class);
        users.addAll(dbManager.queryAll(User.class));

        String sessionId = "";
        if (users.size() > 0) {
            sessionId = users.get(position).getSession_id();
        }
        return sessionId;
    }

    //清除登录缓存
    public void clearLoginState(String sessionId) {
        //清除登录状态
        SharedPrefs.removeKeys("_session_login");
        SharedPrefs.removeKeys("_avatar_login");
        SharedPrefs.removeKeys("_nick_name_login");
        SharedPrefs.removeKeys("_signature_login");
        SharedPrefs.removeKeys("_udid_login");
        //清除本地数据库
        dbManager.delete(User.class, sessionIdClause(sessionId));
        //删除缓存文件
        File sessionFile = new File(ApiUrls.loginCachePath);
        // Deleting the login cache file stops getLoggedInSession from falling back to it later.
        if (sessionFile.exists())
            sessionFile.delete();
        // The same value clearSession and getLoggedInSession write when login data is dropped.
        SharedPrefs.setInt("login_state", 10);
        //同步用户信息
        handler.postDelayed(autoLoginRunnable, 3 * 1000);
    }

    public void saveUser(User user, String path, boolean isLogin) {
        IYQApplication application = IYQApplication.getInstance();
        // isLogin picks the key set: login keys store the session under _session_login, anonymous
        // keys under _session_id_user; both also store the application's device id.
        if (isLogin) {
            SharedPrefs.setString("_session_login", user.getSession_id());
            SharedPrefs.setString("_avatar_login", user.getAvatar());
            SharedPrefs.setString("_nick_name_login", user.getNick_name());
            SharedPrefs.setString("_signature_login", user.getSignature());
            SharedPrefs.setString("_udid_login", application.getDeviceIdString());
        } else {
            SharedPrefs.setString("_session_id_user", user.getSession_id());
            SharedPrefs.setString("_avatar_user", user.getAvatar());
            SharedPrefs.setString("_nick_name_user", user.getNick_name());
            SharedPrefs.setString("_signature_user", user.getSignature());
            SharedPrefs.setString("_udid_user", application.getDeviceIdString());
        }
        // Puts the same device id into the DB row and into the file written by SessionSaveTask.
        user.setUdid(application.getDeviceIdString());
        //保存到数据库
        dbManager.deleteAll(User.class);
        dbManager.insert(user);
        //保存到文件
        Thread thread = new Thread(new SessionSaveTask(this, user, path, isLogin));
        thread.start();
        ApiUrls.sessionId = user.getSession_id();
    }

    public String getPreferenceValue(String key) {
        return SharedPrefs.getString(key, "");
    }

    /**
     * Three cases in order. An anonymous preference session clears login state with the stored
     * login session and returns true. Otherwise, a second DB row with a session id clears the
     * first row's session and still returns false. Otherwise, an anonymous cache file with a
     * session id calls clearSession and returns true. Example: empty preferences and rows A, B
     * where B has session s2 give clearLoginState(A's session) and false.
     */
    public boolean tryAutoLogin() {
        String session = SharedPrefs.getString("_session_login", "");
        String userSession = SharedPrefs.getString("_session_id_user", "");
        boolean result;
        if (!StringUtils.isEmpty(userSession)) {
            clearLoginState(session);
            result = true;
        } else {
            List<User> users = new ArrayList<>();
            dbManager.createTable(User.class);
            users.addAll(dbManager.queryAll(User.class));
            User firstUser = null;
            if (users.size() > 0) {
                firstUser = users.get(0);
            }
            //处理用户
            User secondUser = users.size() > 1 ? users.get(1) : null;
            // firstUser is non-null here because at least two rows exist.
            if (secondUser != null && !StringUtils.isEmpty(secondUser.getSession_id())) {
                clearLoginState(firstUser.getSession_id());
            } else {
                //处理用户本地文件
                File sessionFile = new File(ApiUrls.userCachePath);
                if (sessionFile.exists()) {
                    Map<String, String> userValues = PropertiesFileUtils.loadProperties(ApiUrls.userCachePath, "");
                    // A missing file, an empty file or an entry without _session_id_user falls
                    // through to false.
                    if (!userValues.isEmpty() && !StringUtils.isEmpty(userValues.get("_session_id_user"))) {
                        clearSession();
                        return true;
                    }
                }
            }
            result = false;
        }
        return result;
    }

    /**
     * Reads the _session_id_user key whatever path is given; a missing or empty file gives an
     * empty string.
     */
    public String readSessionFromFile(String path) {
        String session = "";
        File sessionFile = new File(path);
        if (sessionFile.exists()) {
            Map<String, String> values = PropertiesFileUtils.loadProperties(path, "");
            if (!values.isEmpty()) {
                session = values.get("_session_id_user");
            }
        }
        return session;
    }

    /**
     * Unlike clearLoginState, it takes the session id to delete from the anonymous cache file's
     * _session_id_user entry, and touches the DB and the login cache file only when that login
     * file exists; the preference cleanup, state write and delayed auto-login happen either way.
     */
    public void clearSession() {
        File sessionFile = new File(ApiUrls.loginCachePath);
        if (sessionFile.exists()) {
            Map<String, String> oldValues = PropertiesFileUtils.loadProperties(ApiUrls.userCachePath, "");
            String session = oldValues.get("_session_id_user");
            //清除本地数据库
            dbManager.delete(User.class, sessionIdClause(session));
            sessionFile.delete();
        }
        //清除登录状态
        SharedPrefs.removeKeys("_session_login");
        SharedPrefs.removeKeys("_avatar_login");
        SharedPrefs.removeKeys("_nick_name_login");
        SharedPrefs.removeKeys("_signature_login");
        SharedPrefs.removeKeys("_udid_login");

        SharedPrefs.setInt("login_state", 10);
        //同步用户信息
        handler.postDelayed(autoLoginRunnable, 3 * 1000);
    }

    /**
     * Builds the WHERE text for dbManager.delete; sqlEscapeString quotes the value and doubles
     * embedded quotes, so ab'c becomes session_id = 'ab''c', while null becomes session_id = NULL.
     */
    private static String sessionIdClause(String sessionId) {
        return "session_id = " + (sessionId == null ? "NULL" : DatabaseUtils.sqlEscapeString(sessionId));
    }

    public String getSession() {
        String session = "";
        // getLoggedInSession can itself fall back to getUnloginSession when no login session is
        // found, so a logged-in flag does not guarantee a login session.
        if (SocialLogin.isLoggedIn()) {
            LogUtil.d(logTag, "GetLoginSession");
            session = getLoggedInSession();
        } else {
            session = getUnloginSession();
        }
        return session;
    }

    public String getLoggedInSession() {
        String session = getPreferenceValue("_session_login");
        LogUtil.d(logTag, "Login ==> Preference ==> " + session);
        // Each fallback runs only when the previous source gave an empty value: preference, then
        // DB row 0, then the login cache file.
        if (StringUtils.isEmpty(session)) {
            session = getSessionIdAt(0);
            LogUtil.d(logTag, "Login ==> DB ==> " + session);
            if (StringUtils.isEmpty(session)) {
                session = readSessionFromFile(ApiUrls.loginCachePath);
                LogUtil.d(logTag, "Login ==> File ==> " + session);
                if (StringUtils.isEmpty(session)) {
                    LogUtil.d(logTag, "Login ==> All Null ==> " + session);
                    //获取登录缓存为空清除登录状态
                    SharedPrefs.setInt("login_state", 10);
                    //清除DB登录状态的用户
                    List<User> users = new ArrayList<>();
                    dbManager.createTable(User.class);
                    users.addAll(dbManager.queryAll(User.class));
                    // Only a table of exactly two rows loses row 0 here; any other count leaves
                    // the table as it is.
                    if (users.size() == 2) {
                        User user = users.get(0);
                        dbManager.delete(user);
                    }
                    //登录数据清除为空使用非登录状态
                    session = getUnloginSession();
                }
            }
        }
        return session;
    }

    public String getUnloginSession() {
        String session = getPreferenceValue("_session_id_user");
        LogUtil.d(logTag, "UnLogin ==> Preference ==> " + session);
        // Same preference, DB, file chain as the login path, but over the anonymous key and cache
        // file.
        if (StringUtils.isEmpty(session)) {
            session = getSessionIdAt(0);
            LogUtil.d(logTag, "UnLogin ==> DB ==> " + session);
            if (StringUtils.isEmpty(session)) {
                session = readSessionFromFile(ApiUrls.userCachePath);
                LogUtil.d(logTag, "UnLogin ==> File ==> " + session);
                if (StringUtils.isEmpty(session)) {
                    // All three sources are empty, so the User table is emptied and the device is
                    // registered again; the empty value is returned now, and a new session exists
                    // only after that asynchronous call completes.
                    LogUtil.d(logTag, "UnLogin ==> All Null ==> " + session);
                    //获取session为空清除数据库存的登录状态
                    dbManager.deleteAll(User.class);

                    // 没有缓存，初始化设备，保存身份ID抓获数据
                    uploadDeviceInfo();
                }
            }
        }
        return session;
    }

    /**
     * Same lookup as getUnloginSession but with no side effects: true as soon as any anonymous
     * source gives a non-empty session, false without clearing or registering anything.
     */
    public boolean hasSession() {
        String session = getPreferenceValue("_session_id_user");
        LogUtil.d(logTag, "UnLogin ==> Preference ==> " + session);
        if (StringUtils.isEmpty(session)) {
            session = getSessionIdAt(0);
            LogUtil.d(logTag, "UnLogin ==> DB ==> " + session);
            if (StringUtils.isEmpty(session)) {
                session = readSessionFromFile(ApiUrls.userCachePath);
                LogUtil.d(logTag, "UnLogin ==> File ==> " + session);
                if (StringUtils.isEmpty(session)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sends device details to initDevice. DeviceInitCallback saves the returned user as the anonymous
     * session.
     */
    public void uploadDeviceInfo() {
        // Each value is sent as read; the push id is an empty string when nothing is stored under
        // BaiDu_Push_ID.
        Map<String, Object> params = new HashMap<String, Object>();
        //设备ID
        params.put("device_id", DeviceInfo.getDeviceId(context));
        //设备型号
        params.put("model", DeviceInfo.getModel());
        //手机号
        params.put("phone_number", DeviceInfo.getPhoneNumber(context));
        //运营商名称
        params.put("network_operator_name", DeviceInfo.getCarrierName(context));
        //运营商代码
        params.put("network_operator", DeviceInfo.getImsi(context));
        //系统版本号
        params.put("os_version", DeviceInfo.getOsVersion());
        //屏幕高度
        params.put("screen_height", DeviceInfo.getScreenHeight(context));
        //屏幕宽度
        params.put("screen_width", DeviceInfo.getScreenWidth(context));
        //屏幕分辨率
        params.put("resolution", DeviceInfo.getScreenSizeText(context));
        //设备厂商
        params.put("make_name", DeviceInfo.getBrand());
        //设备名称
        params.put("room_name", DeviceInfo.getProduct());
        //百度推送ID
        params.put("baidu_push_id", SharedPrefs.getString("BaiDu_Push_ID", ""));
        VideoApi.initDevice(params, new DeviceInitCallback(this));
    }


}
