/*
 * Sends push broadcasts to the app's own package, so the receiver declared in the manifest handles
 * them, and checks the outcome with and without a signed-in user. setUp points SocialLogin's
 * static session store at this test's preferences, so sign-in state starts empty. A pass-through
 * message for a signed-out user posts nothing and fetches nothing. After signIn, it becomes a
 * notification that opens VideoActivity. Notification clicks route by type: 0 opens a video, 1 a
 * subject on HomeActivity, 2 a search.
 */
package net.peltevel.video.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;

import java.lang.reflect.Field;
import java.util.List;

import net.peltevel.lib.basecommon.util.PrefsWrapper;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.AppSteps;
import net.peltevel.video.R;
import net.peltevel.video.ServerRule;
import net.peltevel.video.common.SocialLogin;
import net.peltevel.video.play.ui.VideoActivity;
import net.peltevel.video.ui.activity.HomeActivity;
import net.peltevel.video.ui.activity.LoginActivity;
import net.peltevel.video.ui.activity.SearchPageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Baidu push broadcasts reach BaiduPushReceiver through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class BaiduPushReceiverTest {
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * AppSteps supplies waitFor, which polls until a condition holds or fails the test.
     */
    @Rule
    public AppSteps steps = new AppSteps();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // SocialLogin keeps its preferences in a static field: point it at this test's application.
        Field store = SocialLogin.class.getDeclaredField("sessionStore");
        store.setAccessible(true);
        store.set(null, new PrefsWrapper(PreferenceManager.getDefaultSharedPreferences(app)));
    }

    /** Signs in with WeChat on the login screen (user_thlogin.m on the server). */
    private void signIn() throws Exception {
        // Tapping the WeChat button signs in through user_thlogin.m on the server. The cleared
        // started-activity list keeps the login screen's intents out of later assertions.
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.iv_login_wechat).performClick();
        steps.waitFor("the sign-in", SocialLogin::isLoggedIn);
        shadowOf(app).clearNextStartedActivities();
    }

    private void push(String action, String extra, String json) {
        // setPackage limits delivery to this app's receivers; idling the looper makes onReceive
        // run before the method returns.
        Intent intent = new Intent(action).setPackage(app.getPackageName()).putExtra(extra, json);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void startWorkBindsAndTheChannelIdIsKeptForRegistration() {
        // After startWork binds, the channel id must be in the push preferences file and copied to
        // SharedPrefs under BaiDu_Push_ID for registration.
        PushManager.startWork(app, 0, "key");
        shadowOf(Looper.getMainLooper()).idle();
        String channelId = app.getSharedPreferences("baidu_push_standin", 0).getString("channel_id", null);
        assertFalse(channelId.isEmpty());
        assertEquals(channelId, SharedPrefs.getString("BaiDu_Push_ID", ""));
    }

    @Test
    public void passThroughMessageNotifiesOnlyASignedInUser() throws Exception {
        String message = "{\"custom_content\":{\"title\":\"钻石分段冲大师开播了\",\"param\":\"v1\",\"type\":0}}";
        push(PushConstants.ACTION_MESSAGE, PushConstants.EXTRA_MESSAGE, message);
        // The sleep and idle give any background fetch time to post, so "no notification and no
        // get_video.m" is a real check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notifications().isEmpty());
        assertFalse(server.server().requests().stream().anyMatch(r -> r.contains("get_video.m")));

        signIn();
        push(PushConstants.ACTION_MESSAGE, PushConstants.EXTRA_MESSAGE, message);
        steps.waitFor("the notification", () -> !notifications().isEmpty());
        Notification n = notifications().get(0);
        assertEquals("钻石分段冲大师开播了", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The content intent opens VideoActivity with the bean fetched for the message's param.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("v1", ((net.peltevel.video.bean.BaseVideoBean) open.getSerializableExtra("video")).getId());
    }

    @Test
    public void clickedNotificationOpensVideoSubjectOrSearchByType() throws Exception {
        push(PushConstants.ACTION_NOTIFICATION_CLICK, PushConstants.EXTRA_CUSTOM_CONTENT,
                "{\"title\":\"t\",\"param\":\"v2\",\"type\":0}");
        // Signed out, a click starts nothing at all.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        signIn();
        push(PushConstants.ACTION_NOTIFICATION_CLICK, PushConstants.EXTRA_CUSTOM_CONTENT,
                "{\"title\":\"t\",\"param\":\"v2\",\"type\":0}");
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // Type 0: param becomes the vid extra, with from set to 1.
        assertEquals("v2", video.getStringExtra("vid"));
        assertEquals(1, video.getIntExtra("from", 0));

        push(PushConstants.ACTION_NOTIFICATION_CLICK, PushConstants.EXTRA_CUSTOM_CONTENT,
                "{\"title\":\"t\",\"param\":\"1\",\"type\":1}");
        Intent subject = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), subject.getComponent().getClassName());
        // Type 1: param becomes subject_id on HomeActivity.
        assertEquals("1", subject.getStringExtra("subject_id"));

        push(PushConstants.ACTION_NOTIFICATION_CLICK, PushConstants.EXTRA_CUSTOM_CONTENT,
                "{\"title\":\"t\",\"param\":\"英雄联盟\",\"type\":2}");
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchPageActivity.class.getName(), search.getComponent().getClassName());
        // Type 2: param becomes the search keyword, again with from set to 1.
        assertEquals("英雄联盟", search.getStringExtra("keyword"));
        assertEquals(1, search.getIntExtra("from", 0));
    }
}
