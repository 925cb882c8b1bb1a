/*
 * Runs third-party sign-in through ShareSDK and records the outcome in the default shared
 * preferences. The chooser dialog starts login with type 3 or 1 and the matching platform name.
 * login checks the network, clears the platform's stored account, shows a progress dialog and asks
 * the platform for the user through a SharePlatformListener. submitLogin sends the collected
 * profile fields to VideoApi with a LoginCallback. handleLoginResult or onLoginCancelled then
 * close the dialog, write login_state 20 or 10 and fire the refresh or finish callback. The
 * two-argument constructor must be used before login or showDialog, because they need the dialogs
 * it builds.
 */
package net.peltevel.video.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import net.peltevel.lib.basecommon.manager.EsBaseApplication;
import net.peltevel.lib.basecommon.manager.NetworkManager;
import net.peltevel.lib.basecommon.util.PrefsWrapper;
import net.peltevel.video.R;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.User;
import net.peltevel.video.ui.dialog.CustomDialog;
import net.peltevel.video.ui.dialog.LoadingDialogHelper;

import org.json.JSONObject;

/**
 * SNS登录
 */
public class SocialLogin implements View.OnClickListener {

    public static final String QZONE_NAME = QZone.NAME;
    public static final String SINA_NAME = SinaWeibo.NAME;
    public static final String WECHAT_NAME = Wechat.NAME;
    /**
     * Static, and read from the application instance at class load, so isLoggedIn and getSessionId
     * work without a SocialLogin instance.
     */
    private static SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(EsBaseApplication.getInstance());
    static PrefsWrapper       sessionStore = new PrefsWrapper(prefs);
    /**
     * regSource starts as an empty string and is passed unchanged to the third-party login
     * request.
     */
    String                    avatarUrl, regSource = "", nickname, unionId;
    int                       sex;
    boolean                   loggingIn;
    private Context           context;
    Activity                  activity;
    LoadingDialogHelper       loginDialog;
    /**
     * LoginCallback posts its results here, with code 20 for success and 10 for failure.
     */
    final Handler             handler      = new WeakHandler(this);
    private CustomDialog chooserDialog;
    private Toast             toast;
    private TextView          titleView;
    private RefreshCallback     refreshCallback;
    private FinishCallback finishCallback;


    /**
     * Leaves context, activity and both dialogs null, so showDialog, login and the result handlers
     * cannot be used on such an instance.
     */
    public SocialLogin() {
    }

    public SocialLogin(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        initDialog(activity);
        initLoadingDialog();
    }

    private void initDialog(Activity activity) {
        chooserDialog = new CustomDialog(activity, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, R.layout.layout_dialog_login, R.style.Custom_Dialog_theme);
        TextView wechatText = (TextView) chooserDialog.findViewById(R.id.login_wechat_tv);
        TextView qqText = (TextView) chooserDialog.findViewById(R.id.login_qq_tv);
        TextView cancelText = (TextView) chooserDialog.findViewById(R.id.login_cancel_tv);
        titleView = (TextView) chooserDialog.findViewById(R.id.info);
        cancelText.setOnClickListener(this);
        wechatText.setOnClickListener(this);
        qqText.setOnClickListener(this);

    }


    /**
     * msg.obj must be a User. Types 1, 2 and 3 pick the platform toast, and any other type shows
     * none. The user's session id is then copied into ApiUrls.sessionId.
     */
    void handleLoginResult(Message msg) {
        loggingIn = false;
        loginDialog.dismiss(activity);
        User mUser = (User) msg.obj;
        if (mUser.getType() == 1) {
            showToast(R.string.label_logplat_qq);
        } else if (mUser.getType() == 2) {
            showToast(R.string.label_logplat_sina);
        } else if (mUser.getType() == 3) {
            showToast(R.string.label_logplat_wechat);
        }
        sessionStore.putInt("login_state", 20);
        ApiUrls.sessionId = mUser.getSession_id();
        if (refreshCallback != null)
            refreshCallback.onRefresh();
    }

    public static boolean isLoggedIn() {
        // login_state becomes 20 only in handleLoginResult, and onLoginCancelled writes 10, so a
        // cancel after a successful login also reads as logged out here.
        return sessionStore.getInt("login_state") == 20;
    }

    /**
     * Reads the developer option that finishes activities as soon as they are left. From API 17
     * the key name comes from Settings.Global, and any exception counts as false.
     */
    public static boolean isAlwaysFinishActivities(Context context) {
        boolean isAlwaysFinish;
        try {
            if (Build.VERSION.SDK_INT >= 17) {
                isAlwaysFinish = Settings.System.getInt(context.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1;
            } else {
                isAlwaysFinish = Settings.System.getInt(context.getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES, 0) == 1;
            }
            return isAlwaysFinish;
        } catch (Exception e) {
            return false;
        }
    }


    public static String getSessionId() {
        // A logged-in user gets the id stored under _session_login, and everyone else gets the one
        // under _session_id_user.
        if (isLoggedIn()) {
            return sessionStore.getString("_session_login");
        }
        return sessionStore.getString("_session_id_user");
    }

    /**
     * msg.arg1 goes to the API as the platform and also to LoginCallback. LoginCallback stamps
     * it on the returned User as its type.
     */
    final void submitLogin(Message msg) {
        int platform = msg.arg1;
        // unionId, nickname, avatarUrl and sex are read as they stand at this moment.
        VideoApi.userThirdPartyLogin(unionId, nickname, avatarUrl, platform, sex, regSource, "", new LoginCallback(this, platform));
    }

    /**
     * Clears the same state as a successful result, but stores 10, shows the cancel toast and
     * calls the finish callback instead of the refresh one.
     */
    final void onLoginCancelled() {
        loggingIn = false;
        loginDialog.dismiss(activity);
        showToast(R.string.msg_log_canceled);
        sessionStore.putInt("login_state", 10);
        if (finishCallback != null)
            finishCallback.onFinish();
    }

    private void initLoadingDialog() {
        loginDialog = new LoadingDialogHelper(activity);
        loginDialog.setMessage(context.getString(R.string.msg_logging_in));
    }


    /**
     * Returns the named string field of a JSON text, or an empty string for empty input, a missing
     * field or malformed JSON.
     */
    public String getJsonString(String name, String string) {
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONObject json = new JSONObject(string);
                return json.getString(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    /**
     * One Toast is reused, so a new message replaces the text of the current toast instead of
     * queuing another.
     */
    protected void showToast(int resId) {
        if (toast == null)
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        else
            toast.setText(resId);
        toast.show();
    }

    /**
     * Offline or missing-platform cases end with a long toast, and the always-finish case ends
     * with nothing shown.
     */
    public void login(int loginType, String platformName) {
        if (!NetworkManager.getInstance().isConnected()) {
            Toast.makeText(context, R.string.prompt_3g, Toast.LENGTH_LONG).show();
        } else if (isAlwaysFinishActivities(context)) {

        } else {
            ShareSDK.initSDK(context, "YOUR_SHARESDK_APP_KEY");
            Platform platform = ShareSDK.getPlatform(context, platformName);
            if (platform != null) {
                // Drops the platform's stored account first, so each login starts a fresh
                // authorization.
                platform.removeAccount();
                loginDialog.setMessage(R.string.msg_logging_in);
                loginDialog.show(activity);
                // Set before the listener is attached, and cleared again by handleLoginResult and
                // onLoginCancelled.
                loggingIn = true;
                platform.setPlatformActionListener(new SharePlatformListener(this, loginType));
                platform.showUser(null);
            } else {
                Toast.makeText(context, R.string.txt_not_yet_installed, Toast.LENGTH_LONG).show();
            }

        }
    }

    public void setCallback(FinishCallback listener) {
        this.finishCallback = listener;
    }

    public void setListener(RefreshCallback listener) {
        this.refreshCallback = listener;
    }

    public void showDialog() {
        // Avoids showing the dialog twice or on a finishing activity, where Android rejects the
        // window.
        if (!chooserDialog.isShowing()&&!activity.isFinishing())
        chooserDialog.show();
    }


    @Override
    public void onClick(View v) {
        // The type numbers match handleLoginResult's toasts: 3 for WECHAT_NAME and 1 for
        // QZONE_NAME. No button here sends type 2.
        switch (v.getId()) {
            case R.id.login_wechat_tv:
                chooserDialog.dismiss();
                login(3, WECHAT_NAME);
                break;

            case R.id.login_qq_tv:
                chooserDialog.dismiss();
                login(1, QZONE_NAME);
                break;

            case R.id.login_cancel_tv:
                chooserDialog.dismiss();
                break;
        }
    }
}
