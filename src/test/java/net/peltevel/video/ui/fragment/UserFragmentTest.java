/*
 * Drives the MINE tab of HomeActivity through a Robolectric ActivityController against the
 * ServerRule server. It covers sign-in and sign-out, followed labels with a failed refresh and
 * paging, the watch history kept in DatabaseSession, and the settings screen: switches, cache,
 * share, feedback and about. setUp points SocialLogin's static preference store at the current
 * test application and clears the sharesdk.settings property, which the sign-in test sets to a
 * properties file; tearDown clears it again and winds the activity down when one was started.
 * Every test calls openMineTab first, then finds views through home and child fragments through
 * mine. idle() drains the main looper after each click, so posted work has run before asserting.
 */
package net.peltevel.video.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.baidu.android.pushservice.PushManager;

import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.basecommon.util.PrefsWrapper;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.AppSteps;
import net.peltevel.video.R;
import net.peltevel.video.ServerRule;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.api.SubscribeManager;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.LabelBean;
import net.peltevel.video.bean.User;
import net.peltevel.video.common.SessionManager;
import net.peltevel.video.common.SocialLogin;
import net.peltevel.video.manager.CacheManager;
import net.peltevel.video.play.ui.VideoActivity;
import net.peltevel.video.ui.HomeTab;
import net.peltevel.video.ui.activity.HomeActivity;
import net.peltevel.video.ui.dialog.CacheDialog;
import net.peltevel.video.ui.widget.SwitchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab: HomeActivity's MINE tab against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public AppSteps steps = new AppSteps();

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private UserFragment mine;

    @Before
    public void setUp() throws Exception {
        // A property left set by another test would change how sign-in behaves, so it is cleared
        // before any activity starts.
        System.clearProperty("sharesdk.settings");
        // SocialLogin keeps its preferences in a static field: point it at this test's application.
        Field store = SocialLogin.class.getDeclaredField("sessionStore");
        store.setAccessible(true);
        // The field is static, so set takes null as its target.
        store.set(null, new PrefsWrapper(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())));
    }

    @After
    public void tearDown() {
        // controller stays null if a test failed before openMineTab, and then there is nothing to
        // wind down.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("sharesdk.settings");
    }

    /**
     * Starts the home screen, waits until the device has its session (the app's own start reaches
     * home only then), and taps its MINE tab.
     */
    private void openMineTab() throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // The tab is opened only after the device session is stored under "_session_id_user"; the
        // wait polls until that value is non-empty.
        steps.waitFor("a session", () -> !SharedPrefs.getString("_session_id_user", "").isEmpty());
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        // The tab index comes from HomeTab.MINE.getValue(). idle() lets the fragment transaction
        // commit, so the lookup by the tab_mine tag can find the UserFragment.
        tabs.getTabWidget().getChildTabViewAt(HomeTab.MINE.getValue()).performClick();
        idle();
        mine = (UserFragment) home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.tab_mine));
    }

    /**
     * Returns the first child fragment of mine with the given type. It throws an AssertionError
     * that names the type, so a missing fragment fails here rather than as a null dereference
     * later.
     */
    private <T> T child(Class<T> type) {
        for (Object f : mine.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The generic return type lets callers assign the view to any View subtype without a cast; a
     * wrong type fails with ClassCastException at that assignment.
     */
    private <T extends View> T view(int id) {
        return home.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * Opens the sign-in dialog from loginView, then clicks the given platform view inside the most
     * recently shown dialog.
     */
    private void signIn(int platformView) throws Exception {
        click(R.id.loginView);
        ShadowDialog.getLatestDialog().findViewById(platformView).performClick();
        idle();
    }

    private String nickname() {
        return ((TextView) view(R.id.nicknameText)).getText().toString();
    }

    /**
     * Each row is built through adapter.getView with no convertView, so rows off screen are read
     * too. Footers sit at the end of the count and are subtracted; headers are not, so the list is
     * assumed to have none. Example: 20 labels plus one footer give a count of 21 and 20 titles.
     */
    private static List<String> titles(ListView list, int titleId) {
        ListAdapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            titles.add(((TextView) adapter.getView(i, null, list).findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    @Test
    public void signInWithQqAndWechatThroughTheStandInAndCancel() throws Exception {
        openMineTab();
        // The temporary properties file sets QZone.result=cancel. Pointing sharesdk.settings at it
        // makes the login_qq_tv sign-in end cancelled, so the session stays signed out and
        // loginView stays visible.
        File cancel = File.createTempFile("sharesdk", ".properties");
        Files.writeString(cancel.toPath(), "QZone.result=cancel\n");
        System.setProperty("sharesdk.settings", cancel.getPath());
        signIn(R.id.login_qq_tv);
        assertFalse(SocialLogin.isLoggedIn());
        assertEquals(View.VISIBLE, view(R.id.loginView).getVisibility());

        // With the property cleared, the login_wechat_tv sign-in completes and the nickname from
        // the server is shown.
        System.clearProperty("sharesdk.settings");
        signIn(R.id.login_wechat_tv);
        steps.waitFor("the WeChat sign-in", SocialLogin::isLoggedIn);
        assertEquals("微信阿木", nickname());
        assertEquals(View.VISIBLE, view(R.id.avatarView).getVisibility());
        // The server must have received a user_thlogin.m request with that open_id and ta_type=3
        // for the login_wechat_tv sign-in.
        assertTrue(server.server().requests().stream().anyMatch(r -> r.contains("user_thlogin.m?")
                && r.contains("open_id=oWxA1b2C3d4E5f6G7h8I9j0Kx") && r.contains("ta_type=3")));

        // Sign out in the settings: the tab shows the signed-out state.
        click(R.id.userSettingsButton);
        // Leaving through id_exit_login must show the signed-out state: loginView and
        // userMainContainer visible again.
        click(R.id.id_exit_login);
        assertFalse(SocialLogin.isLoggedIn());
        assertEquals(View.VISIBLE, view(R.id.loginView).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.userMainContainer).getVisibility());

        // The property is still cleared, so this login_qq_tv sign-in completes instead of
        // cancelling.
        signIn(R.id.login_qq_tv);
        steps.waitFor("the QQ sign-in", SocialLogin::isLoggedIn);
        assertEquals("QQ小星", nickname());
        // After two sign-ins only one User row may remain, carrying the session stored under
        // "_session_login" and the nickname of the second sign-in.
        String session = SharedPrefs.getString("_session_login", "");
        List<User> saved = DatabaseSession.getInstance(home).queryAll(User.class);
        assertEquals(1, saved.size());
        assertEquals(session, saved.get(0).getSession_id());
        assertEquals("QQ小星", saved.get(0).getNick_name());
        // The login_qq_tv sign-in is reported with ta_type=1 and its own open_id.
        assertTrue(server.server().requests().stream().anyMatch(r -> r.contains("user_thlogin.m?")
                && r.contains("open_id=5F1A2B3C4D5E6F708192A3B4C5D6E7F8") && r.contains("ta_type=1")));
    }

    @Test
    public void followedLabelsListWhatTheSessionFollowsAndUnfollowingTheLastShowsTheEmptyText() throws Exception {
        openMineTab();
        ListView list = child(UserConcernedFragment.class).getView().findViewById(R.id.fragment_listview);
        // Before any follow, the concerned list shows its empty text with the empty_follow_info
        // message.
        steps.waitFor("the empty text", () -> view(R.id.fragment_swiperefresh_empty).isShown());
        assertEquals(home.getString(R.string.empty_follow_info),
                ((TextView) view(R.id.data_empty_message)).getText().toString());

        // The session from SessionManager is the one the server files follows under, so
        // followedLabelTexts(session) sees the subscriptions below.
        String session = new SessionManager(home).getSession();
        SubscribeManager subscriber = new SubscribeManager(home.getApplicationContext(), null);
        // Each entry holds a label's text, plate and plate id: a column label and an anchor label.
        String[][] labels = { { "英雄联盟", "COLUMN", "101" }, { "夜行者", "ANCHOR", "a1" } };
        for (int i = 0; i < labels.length; i++) {
            LabelBean label = new LabelBean();
            label.setText(labels[i][0]);
            label.setPlate(labels[i][1]);
            label.setPlate_id(labels[i][2]);
            subscriber.subscribe(label);
            // follows copies i + 1 into an effectively final local for the lambda. Waiting for
            // that count after each subscribe keeps the two follows in order on the server.
            int follows = i + 1;
            steps.waitFor("a follow", () -> server.server().followedLabelTexts(session).size() == follows);
        }

        // Coming back to the tab reloads it.
        click(R.id.historyTab);
        click(R.id.mineTab);
        steps.waitFor("two labels", () -> titles(list, R.id.label_title).size() == 2);
        assertEquals(Arrays.asList("英雄联盟", "夜行者"), titles(list, R.id.label_title));

        // The follow button of a freshly built row 0 acts on the first label, "英雄联盟", so only the
        // anchor label should remain, both in the list and on the server.
        list.getAdapter().getView(0, null, list).findViewById(R.id.label_follow_button).performClick();
        steps.waitFor("the unfollow", () -> server.server().followedLabelTexts(session).size() == 1);
        steps.waitFor("one label", () -> titles(list, R.id.label_title).size() == 1);
        assertEquals(Arrays.asList("夜行者"), titles(list, R.id.label_title));
        assertEquals(Arrays.asList("夜行者"), server.server().followedLabelTexts(session));

        // Unfollowing the last one shows the empty text without a reload of the tab.
        list.getAdapter().getView(0, null, list).findViewById(R.id.label_follow_button).performClick();
        // The empty view is looked up inside the concerned fragment's own view; the history
        // fragment uses the same id.
        View empty = child(UserConcernedFragment.class).getView().findViewById(R.id.fragment_swiperefresh_empty);
        steps.waitFor("the empty text after the last unfollow", empty::isShown);
        assertTrue(titles(list, R.id.label_title).isEmpty());
    }

    @Test
    public void followedLabelsPullRefreshEndsOnAFailureAndAFullPageAfterAnEmptyListPagesOn() throws Exception {
        openMineTab();
        UserConcernedFragment concerned = child(UserConcernedFragment.class);
        ListView list = concerned.getView().findViewById(R.id.fragment_listview);
        SwipeRefreshLayout swipe = concerned.getView().findViewById(R.id.fragment_swiperefreshlayout);
        steps.waitFor("the empty text", () -> view(R.id.fragment_swiperefresh_empty).isShown());

        // ApiUrls.baseUrl is a static field. Pointing it at a path the server refuses makes the
        // refresh fail, and the finally block restores it so later requests still reach the
        // server.
        ApiUrls.baseUrl = server.server().baseUrl() + "/refused";
        try {
            concerned.onRefresh();
            // A failed refresh must still end the spinner and leave the layout enabled for another
            // pull.
            steps.waitFor("the failed refresh to end", () -> !swipe.isRefreshing());
            assertTrue(swipe.isEnabled());
        } finally {
            ApiUrls.baseUrl = server.server().baseUrl();
        }

        // 21 follows: the refreshed first page is full, and scrolling to its footer loads the next.
        String session = new SessionManager(home).getSession();
        // 21 labels are followed straight through add_follow_label.m, one more than a full page of
        // 20, so exactly one label is left for the second page.
        for (int i = 1; i <= 21; i++) {
            new URL(server.server().baseUrl() + "/api/v2/gvideo/add_follow_label.m?label_text=t" + i
                    + "&session_id=" + session).openStream().close();
        }
        concerned.onRefresh();
        steps.waitFor("the first page", () -> titles(list, R.id.label_title).size() == 20);
        // The last row is selected and given 100 ms to lay out; the fragment is then told the
        // scroll went idle, as the ListView would report it, which asks for the next page.
        list.setSelection(list.getCount() - 1);
        steps.run(100);
        concerned.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        steps.waitFor("the next page", () -> titles(list, R.id.label_title).size() == 21);
    }

    @Test
    public void historyListsJoinedVideosNewestFirstAndDeletedRowsStayDeletedAfterAReload() throws Exception {
        openMineTab();
        DatabaseSession db = DatabaseSession.getInstance(home);
        // Each entry is id, anchor id and title. join_time grows as 1000, 2000 and 3000 ms, so v3
        // is the newest and the expected order is the reverse of insertion.
        String[][] joined = { { "v1", "a1", "早上看的" }, { "v2", "a2", "中午看的" }, { "v3", "a4", "晚上看的" } };
        for (int i = 0; i < joined.length; i++) {
            BaseVideoBean video = new BaseVideoBean();
            video.setId(joined[i][0]);
            video.setAnchor_id(joined[i][1]);
            video.setName(joined[i][2]);
            video.setJoin_time(1000L * (i + 1));
            db.insert(video);
        }
        click(R.id.historyTab);
        UserHistoryFragment history = child(UserHistoryFragment.class);
        ListView list = history.getView().findViewById(R.id.fragment_listview);
        assertEquals(Arrays.asList("晚上看的", "中午看的", "早上看的"), titles(list, R.id.history_title));

        // A row opens its anchor.
        list.getAdapter().getView(0, null, list).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("a4", opened.getExtras().get("anchor_id"));

        // Row 0 is deleted three times. Before each deletion the empty view must not yet be
        // visible, because at least one row is still left.
        for (int i = 0; i < joined.length; i++) {
            assertNotEquals(View.VISIBLE, history.getView().findViewById(R.id.fragment_swiperefresh_empty).getVisibility());
            list.getAdapter().getView(0, null, list).findViewById(R.id.delete_button).performClick();
            idle();
        }
        // Switching to the followed labels and back reloads the history from its table.
        click(R.id.mineTab);
        click(R.id.historyTab);
        assertTrue(titles(list, R.id.history_title).isEmpty());
        assertEquals(View.VISIBLE, history.getView().findViewById(R.id.fragment_swiperefresh_empty).getVisibility());
    }

    @Test
    public void aHistoryRowReusedForARecordedVideoShowsItsDurationAndNoOldThumbnail() throws Exception {
        openMineTab();
        DatabaseSession db = DatabaseSession.getInstance(home);
        BaseVideoBean recorded = new BaseVideoBean();
        recorded.setId("v9");
        recorded.setAnchor_id("a1");
        recorded.setName("五杀集锦");
        // The duration is in seconds: 612 = 10 × 60 + 12, which the row shows as "10:12".
        recorded.setDuration(612);
        recorded.setJoin_time(1000L);
        db.insert(recorded);
        BaseVideoBean live = new BaseVideoBean();
        live.setId("v1");
        live.setAnchor_id("a1");
        live.setName("钻石分段冲大师");
        live.setThumbnail(server.server().baseUrl() + "/files/thumb_blue.png");
        // The live's later join_time, 2000 against 1000, puts it at row 0 and the recorded video
        // at row 1.
        live.setJoin_time(2000L);
        db.insert(live);
        click(R.id.historyTab);
        ListView list = child(UserHistoryFragment.class).getView().findViewById(R.id.fragment_listview);

        // The list's row of the live, once its thumbnail has loaded, is reused for the video.
        steps.waitFor("the live's row", () -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        ImageView thumbnail = row.findViewById(R.id.history_thumbnail);
        // The live's thumbnail is loaded from the server first, so the row really holds an image
        // when it is reused.
        steps.waitFor("the live's thumbnail", () -> thumbnail.getDrawable() != null);
        TextView duration = row.findViewById(R.id.duration);
        // The live row has no duration set, so its duration view is hidden.
        assertEquals(View.GONE, duration.getVisibility());

        // Passing row as convertView makes the adapter rebind the same view to item 1. Its title
        // and duration must update, and the thumbnail must be reset to video_default_image rather
        // than keeping the live's image.
        list.getAdapter().getView(1, row, list);
        assertEquals("五杀集锦", ((TextView) row.findViewById(R.id.history_title)).getText().toString());
        assertEquals(View.VISIBLE, duration.getVisibility());
        assertEquals("10:12", duration.getText().toString());
        assertEquals(R.drawable.video_default_image, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void settingsSwitchesStoreTheirSettingsAndClearingTheCacheShowsTheNewSize() throws Exception {
        // A 300 KB file in the cache directory, written before the tab opens, makes the cache
        // non-empty, so clearing it must change the shown size.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[300 * 1024]);
        }
        openMineTab();
        click(R.id.userSettingsButton);
        assertEquals(View.VISIBLE, view(R.id.settingContainer).getVisibility());
        TextView size = view(R.id.id_catchsize);
        // The size text is filled in asynchronously, so it is awaited before being remembered.
        steps.waitFor("the cache size", () -> size.getText().length() > 0);
        String before = size.getText().toString();

        Application app = RuntimeEnvironment.getApplication();
        SwitchView push = view(R.id.id_switchpush);
        // The push switch starts on. Each getBoolean call passes the opposite of the expected
        // value as its default, so a missing BAIDU_PUSH_MODE key fails the assertion.
        assertTrue(push.isOpened());
        push.performClick();
        idle();
        assertFalse(push.isOpened());
        assertFalse(SharedPrefs.getBoolean("BAIDU_PUSH_MODE", true));
        assertFalse(PushManager.isPushEnabled(app));
        push.performClick();
        idle();
        assertTrue(SharedPrefs.getBoolean("BAIDU_PUSH_MODE", false));
        assertTrue(PushManager.isPushEnabled(app));

        SwitchView wifi = view(R.id.id_switchwifi);
        wifi.performClick();
        idle();
        assertFalse(wifi.isOpened());
        // Turning the Wi-Fi switch off must store WIFI_MODE as false.
        assertFalse(SharedPrefs.getBoolean("WIFI_MODE", true));

        click(R.id.id_cache);
        // The cache dialog is a child fragment of mine, found by the "CacheDialog" tag.
        CacheDialog dialog = (CacheDialog) mine.getChildFragmentManager().findFragmentByTag("CacheDialog");
        dialog.getDialog().findViewById(R.id.clear_cache_btn).performClick();
        // The first wait sees the file gone and the text changed. The second requires the text to
        // equal the size CacheManager computes now.
        steps.waitFor("the cleared size", () -> !junk.exists() && !size.getText().toString().equals(before));
        steps.waitFor("the new size", () -> size.getText().toString().equals(CacheManager.getCacheSize(app)));
    }

    @Test
    public void settingsShareFeedbackAboutAndBack() throws Exception {
        openMineTab();
        click(R.id.userSettingsButton);

        click(R.id.id_share);
        // A one-element array lets the lambda keep the intent. getNextStartedActivity hands each
        // intent out only once, so it must be kept from the call that returns it.
        Intent[] shared = new Intent[1];
        steps.waitFor("the share", () -> (shared[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, shared[0].getAction());
        assertTrue(shared[0].getStringExtra(Intent.EXTRA_TEXT).contains("http://t.cn/"));

        click(R.id.id_feedback);
        assertEquals(View.VISIBLE, view(R.id.id_feedback_view).getVisibility());
        // Submitting with no message only shows the "意见不能为空！" toast.
        click(R.id.id_submit);
        assertEquals("意见不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.id_message)).setText("直播画面卡顿");
        ((EditText) view(R.id.id_address)).setText("qq 10001");
        click(R.id.id_submit);
        steps.waitFor("the feedback", () -> server.server().feedbacks().size() == 1);
        steps.waitFor("the result", () -> "发送成功，感谢您的反馈！".equals(ShadowToast.getTextOfLatestToast()));
        String sent = server.server().feedbacks().get(0).content();
        // The feedback content carries the message and the contact after the "Message:" and
        // "Address:" prefixes.
        assertTrue(sent, sent.contains("Message:直播画面卡顿") && sent.contains("Address:qq 10001"));
        click(R.id.id_cancel);
        assertEquals(View.VISIBLE, view(R.id.id_setting_view).getVisibility());

        click(R.id.id_about);
        assertEquals(View.VISIBLE, view(R.id.id_about_view).getVisibility());
        // onKeyDown is called directly. The first back returns from about to the settings view,
        // the second closes settingContainer, and the activity must not be finishing.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(View.VISIBLE, view(R.id.id_setting_view).getVisibility());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(View.GONE, view(R.id.settingContainer).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.userMainContainer).getVisibility());
        assertFalse(home.isFinishing());
    }
}
