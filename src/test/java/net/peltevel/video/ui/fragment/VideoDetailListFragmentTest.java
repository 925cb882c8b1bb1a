/*
 * Opens VideoActivity with the intents Navigator builds, against the ServerRule server, and checks
 * the VideoDetailListFragment in sub_panel. It covers the anchor header, following, recommended
 * lives with paging, opening by anchor or by id, the buffering report and the floating menu. setUp
 * binds the player service and initializes Vitamio, then gets a device session and keeps it for
 * server-side follow checks. opened() runs a Navigator call from a bare Activity and captures the
 * intent it starts. start() builds VideoActivity from that intent and shows it through PlayerHost,
 * keeping the controller. details() waits until the fragment is attached and has its
 * currentAnchor, so tests read a filled header.
 */
package net.peltevel.video.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import io.vov.vitamio.Vitamio;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.lib.basecommon.widget.LeftCenterButton;
import net.peltevel.video.R;
import net.peltevel.video.ServerRule;
import net.peltevel.video.adapter.MixedVideoAdapter;
import net.peltevel.video.bean.Anchor;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.common.Navigator;
import net.peltevel.video.common.SessionManager;
import net.peltevel.video.play.ui.PlayerHost;
import net.peltevel.video.play.ui.PlayerService;
import net.peltevel.video.play.ui.VideoActivity;
import net.peltevel.video.ui.widget.PicturePager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The player page's details: VideoActivity opened as Navigator opens it, against the server. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailListFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private String session;
    private PlayerService player;

    @Before
    public void setUp() {
        player = PlayerHost.bindPlayerService(app);
        Vitamio.initialize(app);
        // The device registers as the home screen has it do (user_init_device.m).
        new SessionManager(app).getSession();
        // Blocks for up to 10000 ms until the session id is stored, so session holds the device's
        // real session.
        PlayerHost.waitFor(() -> !SharedPrefs.getString("_session_id_user", "").isEmpty(), 10000);
        session = SharedPrefs.getString("_session_id_user", "");
    }

    /** The intent a Navigator opener starts, from a list screen. */
    private Intent opened(Consumer<Activity> opener) {
        // A plain Activity is enough as the caller; its shadow records the intent the opener
        // starts.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        opener.accept(list);
        return shadowOf(list).getNextStartedActivity();
    }

    /** A list tap on the video as the server lists it (get_video.m). */
    private Intent video(String id) {
        // The video is read from get_video.m and opened through Navigator.openVideo, as a list tap
        // would. An IOException is turned into an AssertionError so the test fails.
        try (InputStream in = new URL(server.server().baseUrl() + "/api/v2/gvideo/get_video.m?video_id=" + id).openStream()) {
            BaseVideoBean bean = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), BaseVideoBean.class);
            return opened(a -> Navigator.openVideo(a, bean));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Holds the most recently started activity, which the landscape step later uses for its
     * configuration change.
     */
    private ActivityController<VideoActivity> controller;

    private VideoActivity start(Intent intent) {
        controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        PlayerHost.show(controller);
        return controller.get();
    }

    private VideoDetailListFragment details(VideoActivity activity) {
        PlayerHost.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.sub_panel) != null, 10000);
        VideoDetailListFragment f = (VideoDetailListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.sub_panel);
        // The fragment is returned only once currentAnchor is set, so the header has its anchor.
        PlayerHost.waitFor(() -> f.currentAnchor != null, 10000);
        return f;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Anchor stored(String id) {
        // Scans every stored Anchor row and returns the one with this id, or null when none
        // matches.
        for (Anchor a : DatabaseSession.getInstance(app).queryAll(Anchor.class)) {
            if (id.equals(a.getId())) {
                return a;
            }
        }
        return null;
    }

    private int shownIcon(View root) {
        // Returns the resource the follow icon's drawable was created from, compared with
        // follow_no and follow_yes.
        return shadowOf(((ImageView) root.findViewById(R.id.iv_fllow)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theHeaderShowsTheAnchorOfTheLiveAndRecordsItAsWatched() {
        VideoActivity activity = start(video("v1"));
        View page = details(activity).getView();
        assertEquals("夜行者", text(page, R.id.tv_anchor_name));
        assertEquals("英雄联盟", text(page, R.id.tv_column_name));
        assertEquals("钻石分段冲大师", text(page, R.id.video_title_text));
        // The header's anchor comes from get_anchor.m for a1. The anchor row is then stored with
        // history_mark 1 and a positive save_time.
        assertTrue(server.server().requests().stream().anyMatch(r -> r.startsWith("/api/v3/gvideo/get_anchor.m?anchor_id=a1")));
        Anchor watched = stored("a1");
        assertEquals(1, watched.getHistory_mark());
        assertTrue(watched.getSave_time() > 0);
        assertEquals(R.drawable.follow_no, shownIcon(page));

        // The anchor area shows the anchor's picture over the video, and hides it again.
        View picture = activity.findViewById(R.id.anchor_image);
        // Each click on ll_anchor_detail toggles the anchor_image view, first shown and then
        // hidden.
        page.findViewById(R.id.ll_anchor_detail).performClick();
        assertEquals(View.VISIBLE, picture.getVisibility());
        page.findViewById(R.id.ll_anchor_detail).performClick();
        assertEquals(View.GONE, picture.getVisibility());
    }

    @Test
    public void followAndUnfollowReachTheServerTheAnchorTableTheIconAndTheHomeBanner() {
        VideoActivity activity = start(video("v1"));
        View page = details(activity).getView();
        // A separate PicturePager is built in the player's activity to check that the home banner
        // reads the same follow state.
        PicturePager banner = new PicturePager(activity);

        page.findViewById(R.id.iv_fllow).performClick();
        PlayerHost.waitFor(() -> server.server().followedAnchorIds(session).contains("a1"), 10000);
        PlayerHost.waitFor(() -> shownIcon(page) == R.drawable.follow_yes, 10000);
        // A follow must set concerned_mark to 1 in the stored anchor row; unfollowing below sets
        // it back to 0.
        assertEquals(1, stored("a1").getConcerned_mark());
        // setFollowData reloads the followed lives, so live_layout becomes visible once a1 is
        // followed and hidden again after the unfollow.
        banner.setFollowData();
        PlayerHost.waitFor(() -> banner.findViewById(R.id.live_layout).getVisibility() == View.VISIBLE, 10000);

        page.findViewById(R.id.iv_fllow).performClick();
        PlayerHost.waitFor(() -> shownIcon(page) == R.drawable.follow_no, 10000);
        assertFalse(server.server().followedAnchorIds(session).contains("a1"));
        assertEquals(0, stored("a1").getConcerned_mark());
        banner.setFollowData();
        PlayerHost.waitFor(() -> banner.findViewById(R.id.live_layout).getVisibility() == View.GONE, 10000);
    }

    @Test
    public void recommendedLivesOfTheColumnShowPageByPageAndATapPlaysOne() {
        VideoActivity activity = start(video("v9"));
        ListView list = details(activity).getView().findViewById(R.id.fragment_listview);
        PlayerHost.waitFor(() -> list.getAdapter().getCount() > 2, 10000);
        // The list wraps its adapter in a HeaderViewListAdapter; the items list of the
        // MixedVideoAdapter inside holds the videos without header rows.
        List<BaseVideoBean> items = ((MixedVideoAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).items;
        assertEquals(20, items.size());
        // Every recommended live belongs to column 101 of v9, and v9 itself is left out.
        assertTrue(items.stream().allMatch(v -> "101".equals(v.getColumn_id()) && !"v9".equals(v.getId())));
        assertTrue(server.server().requests().stream().anyMatch(r -> r.startsWith("/api/v3/gvideo/get_rec_live_list.m?")
                && r.contains("live_id=v9") && r.contains("column_id=101") && r.contains("page_num=1")));

        // Scrolled to the end: the next page comes.
        list.setSelection(list.getCount() - 1);
        // The idle scroll is reported only once the last row is really visible, so the fragment
        // sees the end of the list.
        PlayerHost.waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1, 10000);
        details(activity).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The same items list must grow from 20 to 40 as the second page is appended.
        PlayerHost.waitFor(() -> items.size() == 40, 10000);

        // A tap opens the player on that live, which plays its own stream, not v9's segments.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.album_root).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        VideoActivity other = start(next);
        // The new player must play clip_hd.mp4 from the files path rather than v9's stream.
        PlayerHost.waitFor(() -> other.isPlaying() && player.getUri().toString().endsWith("/files/clip_hd.mp4"), 10000);
        assertEquals(items.get(0).getId(), other.getCurrentVideo().getId());
    }

    @Test
    public void anAnchorFromTheHistoryPlaysItsCurrentLive() {
        // Opening an anchor asks get_anchor_live.m for its current live and plays v2.
        VideoActivity activity = start(opened(a -> Navigator.openAnchor(a, "a2")));
        PlayerHost.waitFor(activity::isPlaying, 10000);
        assertEquals("v2", activity.getCurrentVideo().getId());
        assertTrue(server.server().requests().stream().anyMatch(r -> r.startsWith("/api/v3/gvideo/get_anchor_live.m?anchor_id=a2")));
        assertEquals("北城", text(details(activity).getView(), R.id.tv_anchor_name));
    }

    @Test
    public void anOfflineAnchorShowsTheFailureAndPlaysNothing() {
        // With a2 offline, the activity finishes and shows open_video_error, and no file under
        // /files/ is requested.
        server.server().setAnchorOnline("a2", false);
        VideoActivity activity = start(opened(a -> Navigator.openAnchor(a, "a2")));
        PlayerHost.waitFor(activity::isFinishing, 10000);
        assertEquals(app.getString(R.string.open_video_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isPlaying());
        assertFalse(server.server().requests().stream().anyMatch(r -> r.startsWith("/files/")));
    }

    @Test
    public void aVideoOpenedByIdAsAPushDoesPlays() {
        // openVideoById fetches the video through get_video.m before playing it.
        VideoActivity activity = start(opened(a -> Navigator.openVideoById(a, "v2", 1)));
        PlayerHost.waitFor(activity::isPlaying, 10000);
        assertEquals("v2", activity.getCurrentVideo().getId());
        assertTrue(server.server().requests().stream().anyMatch(r -> r.startsWith("/api/v2/gvideo/get_video.m?video_id=v2")));
    }

    @Test
    public void theEndOfBufferingReportsTheLiveStatus() {
        VideoActivity activity = start(video("v1"));
        PlayerHost.waitFor(() -> !server.server().loggerReports().isEmpty(), 10000);
        // The first report from the server's logger endpoint must name the live and its anchor,
        // with status "1" and type "1".
        Map<String, String> report = server.server().loggerReports().get(0);
        assertEquals("v1", report.get("live_id"));
        assertEquals("a1", report.get("anchor_id"));
        assertEquals("1", report.get("status"));
        assertEquals("1", report.get("type"));
        assertTrue(activity.isPlaying());
    }

    @Test
    public void theFloatingMenuOpensClosesAndItsItemsOpenTheirLive() {
        // v2 joined before: the floating menu of the next player lists it.
        VideoActivity first = start(video("v2"));
        PlayerHost.waitFor(first::isPlaying, 10000);
        // Finishing the first player leaves v2 recorded as joined, which the next player's menu
        // reads.
        first.finish();

        VideoActivity activity = start(video("v1"));
        details(activity);
        View decor = activity.getWindow().getDecorView();
        View button = PlayerHost.find(decor, v -> v instanceof LeftCenterButton);
        assertNotNull(button);
        // Menu items are the views tagged with R.id.sub_button, and the tag holds the
        // BaseVideoBean. None exist before the button is clicked.
        assertNull(PlayerHost.find(decor, v -> v.getTag(R.id.sub_button) != null));
        button.performClick();
        View item = PlayerHost.find(decor, v -> v.getTag(R.id.sub_button) != null);
        assertEquals("v2", ((BaseVideoBean) item.getTag(R.id.sub_button)).getId());
        button.performClick();
        // A second click closes the menu. The removal is waited for, since the items do not
        // disappear within the click.
        PlayerHost.waitFor(() -> PlayerHost.find(decor, v -> v.getTag(R.id.sub_button) != null) == null, 10000);

        button.performClick();
        // Tapping an item starts VideoActivity with that item's video in the "video" extra, and
        // the menu closes afterwards.
        PlayerHost.find(decor, v -> v.getTag(R.id.sub_button) != null).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("v2", ((BaseVideoBean) again.getSerializableExtra("video")).getId());
        PlayerHost.waitFor(() -> PlayerHost.find(decor, v -> v.getTag(R.id.sub_button) != null) == null, 10000);

        // In landscape the menu is rebuilt and its button hidden.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(app.getResources().getConfiguration());
        View landscape = PlayerHost.find(decor, v -> v instanceof LeftCenterButton);
        assertTrue(landscape != button);
        assertEquals(View.GONE, landscape.getVisibility());
    }
}
