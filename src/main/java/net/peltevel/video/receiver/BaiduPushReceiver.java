/*
 * Handles push-service callbacks. onBind saves the channel id on success, and the tag and unbind
 * callbacks only log. For a logged-in user, a pass-through message of type 0 saves its title and
 * requests that video; PushBeanCallback then calls showNotification, which posts a notification
 * that opens VideoActivity. A clicked notification's custom content is routed by type to a video,
 * a subject or a search. The context and title fields carry state from onMessage to that later
 * callback, so they reflect the most recent message.
 */
package net.peltevel.video.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushMessageReceiver;

import java.util.List;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.R;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.PushBean;
import net.peltevel.video.common.Navigator;
import net.peltevel.video.common.SocialLogin;
import net.peltevel.video.play.ui.VideoActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduPushReceiver extends PushMessageReceiver {

    /**
     * TAG to be used for logging with Logcat.
     */
    public static final String TAG = BaiduPushReceiver.class.getSimpleName();
    /**
     * Set by onMessage and read by PushBeanCallback when the video request finishes.
     */
    private Context context;
    /**
     * Title of the last type-0 message; showNotification uses it, or a default text when it is
     * empty.
     */
    private String title;

    private void skipToVideoDetailActivity(String type, String param) {
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(param)) {
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid=" + appid
                + " userId=" + userId + " channelId=" + channelId + " requestId=" + requestId;
        LogUtil.info(TAG, "onBind===" + responseString);

        // SplashActivity sends this channel id as baidu_push_id when it registers the device.
        if (errorCode == 0) {
            SharedPrefs.putString("BaiDu_Push_ID", channelId);
        }
        // On failure, the login check and the push-enabled query are wrapped so that any exception
        // is only printed.
        if (errorCode != 0 && context != null) {
            try {
                if (SocialLogin.isLoggedIn()) {
                    PushManager.isPushEnabled(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        LogUtil.info(TAG, "onDelTags===" + responseString);
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags=" + tags;
        LogUtil.info(TAG, "onListTags===" + responseString);
    }

    @Override
    public void onMessage(Context context, String message, String customContentString) {
        String messageString = "透传消息 message=" + message + " customContentString=" + customContentString;
        LogUtil.info(TAG, "onMessage===" + messageString);

        // Stored even when null, before the check below, because the request callback reads it
        // later.
        setContext(context);

        if (context == null) {
            return;
        }

        // Messages are handled only for a logged-in user and a non-empty body.
        if (SocialLogin.isLoggedIn()) {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            try {
                // The message must be JSON with a "custom_content" object. A missing object or a
                // non-numeric "type" throws JSONException, which is printed and the message is
                // dropped. Absent fields are left unset on the PushBean.
                JSONObject obj = new JSONObject(message);
                JSONObject objContent = obj.getJSONObject("custom_content");
                PushBean pushMessage = new PushBean();
                if (!objContent.isNull("title")) {
                    pushMessage.setTitle(objContent.getString("title").trim());
                }
                if (!objContent.isNull("param")) {
                    pushMessage.setParam(objContent.getString("param"));
                }
                if (!objContent.isNull("type")) {
                    pushMessage.setType(objContent.getInt("type"));
                }
                if (pushMessage.getType() == 0) {
                	// The title is kept on the receiver for showNotification, and the video is
                	// fetched by the id in param. Only a successful, non-null result leads to a
                	// notification.
                	title = pushMessage.getTitle();
                	VideoApi.getVideo(pushMessage.getParam(), new PushBeanCallback(this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotificationArrived(Context context, String title, String description, String customContentString) {
    }

    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {
        String notifyString = "通知点击 title=" + title + " description=" + description + " customContent="
                + customContentString;
        LogUtil.debug(TAG, "onNotificationClicked===" + notifyString);

        // A null context, a logged-out user or empty custom content ends handling without
        // navigation.
        if (context == null) {
            return;
        }

        if (SocialLogin.isLoggedIn()) {
            if (TextUtils.isEmpty(customContentString)) {
                return;
            }
            try {
                // Unlike onMessage, the custom content here is the object itself, not wrapped in
                // "custom_content".
                JSONObject objContent = new JSONObject(customContentString);
                PushBean pushMessage = new PushBean();
                if (!objContent.isNull("title")) {
                    pushMessage.setTitle(objContent.getString("title").trim());
                }
                if (!objContent.isNull("param")) {
                    pushMessage.setParam(objContent.getString("param"));
                }
                if (!objContent.isNull("type")) {
                    pushMessage.setType(objContent.getInt("type"));
                }
                // Type 0 opens the video whose id is param, 1 opens the subject, and 2 searches
                // for param; other types do nothing.
                if (pushMessage.getType() == 0) {
                	Navigator.openVideoById(context, pushMessage.getParam(), 1);
                } else if (pushMessage.getType() == 1) {
                	Navigator.openSubject(context, pushMessage.getParam());
                } else if (pushMessage.getType() == 2) {
                	Navigator.openSearch(context, pushMessage.getParam(), 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        LogUtil.info(TAG, "onSetTags===" + responseString);
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode + " requestId = "  + requestId;
        LogUtil.info(TAG, "onUnbind===" + responseString);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private Intent getLiveIntent(Context context, BaseVideoBean baseVideoBean) {
        // 点击通知进入直播页
        Intent intent = new Intent(context, VideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("from", 1);
        bundle.putSerializable("video", baseVideoBean);
        intent.putExtras(bundle);

        // NEW_TASK lets the activity start from outside an existing activity task, as happens when
        // the notification is tapped.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 取创建时间的末五位作为 requestCode
     */
    private int getRequestCode(BaseVideoBean baseVideoBean) {
        // For example, create time 1500000012345 gives "12345" and code 12345, while a shorter
        // value is used whole. The code is at most 99999, so it fits an int.
        String createTime = String.valueOf(baseVideoBean.getCreate_time());
        if (createTime.length() > 5) {
            createTime = createTime.substring(createTime.length() - 5, createTime.length());
        }
        return Integer.valueOf(createTime);
    }

    void showNotification(final Context context, BaseVideoBean baseVideoBean) {
        // Serves as both the PendingIntent request code and the notification id, so a later
        // notification whose video has the same last five digits replaces the earlier one and its
        // intent extras.
        int requestCode = getRequestCode(baseVideoBean);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Falls back to the default live-start text when no title was pushed.
        String title = TextUtils.isEmpty(this.title) ? "" + "开始直播了" + "!!!" : this.title;

        // Since Android 8 a notification is shown only on a channel.
        if (Build.VERSION.SDK_INT >= 26) {
            // The "push" channel must exist before notify on API 26+, and the builder always
            // targets that channel.
            nm.createNotificationChannel(new NotificationChannel("push", "直播提示", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "push");
        builder.setAutoCancel(true)
                .setContentTitle(title)
                .setContentText("点击进入直播间!!！")
                .setTicker("直播提示")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.app_icon);

        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, requestCode, getLiveIntent(context, baseVideoBean), PendingIntent.FLAG_UPDATE_CURRENT
                        | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        builder.setContentIntent(pendingIntent);
        nm.notify(requestCode, builder.build());
    }
}
