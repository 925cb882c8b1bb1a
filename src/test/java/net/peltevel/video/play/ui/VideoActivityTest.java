/*
 * Drives VideoActivity from start to finish under Robolectric in landscape. Each test fetches a
 * video bean from the ServerRule server and turns it into the launch intent that
 * Navigator.openVideo builds. It then starts the player through PlayerHost and checks stream
 * choice, the controls, error exits, looping and the detour through InitActivity. The service is
 * bound before every test. play() blocks until playback has settled, while start() returns at once
 * for tests that expect the player to close. withPage points a bean's api_url at a local server
 * that returns a chosen parse response, and the @After hook shuts that server down.
 */
package net.peltevel.video.play.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import io.vov.vitamio.Vitamio;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.peltevel.video.R;
import net.peltevel.video.ServerRule;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.lib.basecommon.widget.LeftCenterButton;
import net.peltevel.video.common.Navigator;
import net.peltevel.video.ui.activity.HomeActivity;
import net.peltevel.video.play.vitamio.InitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The player, in landscape, where the controls show the title and play button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class VideoActivityTest {

    /**
     * The shared server: tests read its baseUrl and check its request log to prove which URLs the
     * player actually fetched.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The Robolectric application, used for system services, string resources, the dex directory
     * and binding.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Null unless withPage ran in the current test; stopPage relies on that.
     */
    private HttpServer pageServer;

    @Before
    public void host() {
        // Runs before every test, so each VideoActivity starts with the player service already
        // bound through PlayerHost.
        PlayerHost.bindPlayerService(app);
    }

    /** The video as the server lists it (get_video.m). */
    private BaseVideoBean video(String id) throws Exception {
        // The id goes into the query unescaped, so ids must already be URL-safe (v1, v9, v20 and
        // so on). The whole body is read as UTF-8 and mapped by Gson; try-with-resources closes
        // the stream even if parsing fails.
        try (InputStream in = new URL(server.server().baseUrl() + "/api/v2/gvideo/get_video.m?video_id=" + id).openStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), BaseVideoBean.class);
        }
    }

    /** The intent a list tap starts (Navigator.openVideo). */
    private Intent openIntent(BaseVideoBean bean) {
        // A bare Activity stands as the list screen, so the started intent can be captured from
        // its shadow instead of being launched.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openVideo(list, bean);
        // Null if openVideo started nothing, which would make the later Robolectric launch fail.
        return shadowOf(list).getNextStartedActivity();
    }

    /** The bean, its api_url answering page (the video's page data) from a server of its own. */
    private BaseVideoBean withPage(BaseVideoBean bean, String page) throws Exception {
        // Port 0 lets the system choose a free port, read back below through getAddress(); backlog
        // 0 takes the system default.
        pageServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same body. The length sent is the byte count, not the char count,
        // because a UTF-8 body with multibyte text is longer in bytes.
        pageServer.createContext("/", exchange -> {
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        pageServer.start();
        // Only api_url changes; id, name and the rest still come from the main server.
        bean.setApi_url("http://127.0.0.1:" + pageServer.getAddress().getPort() + "/parse/video");
        return bean;
    }

    @After
    public void stopPage() {
        // stop(0) returns without waiting for exchanges still in progress.
        if (pageServer != null)
            pageServer.stop(0);
    }

    private VideoActivity start(Intent intent) {
        // setup() has already run create, start and resume by the time PlayerHost.show gets the
        // controller.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        PlayerHost.show(controller);
        return controller.get();
    }

    private VideoActivity play(Intent intent) {
        VideoActivity activity = start(intent);
        // Polls for up to 10000 ms until playing, fully buffered and not buffering. Tests whose
        // player must fail use start() instead, because this condition would never become true for
        // them.
        PlayerHost.waitFor(() -> activity.isPlaying() && activity.player.getBufferProgress() >= 100 && !activity.player.isBuffering(), 10000);
        return activity;
    }

    @Test
    public void resolvesThroughThePluginAndPlaysTheLargestQuality() throws Exception {
        // Initializing first keeps VideoActivity from redirecting to InitActivity, which is the
        // case tested separately below.
        Vitamio.initialize(app);
        BaseVideoBean bean = video("v1");
        VideoActivity activity = play(openIntent(bean));

        // The plug-in came from the server through UpdateJarUtil and resolved the page data.
        assertTrue(new File(app.getDir("dex", 0), "videoplatform-android-impl.dex").isFile());
        // The request log shows both the plug-in download and the page fetch made during
        // resolution.
        assertTrue(server.server().requests().stream().anyMatch(r -> r.contains("get_parse_jar.m")));
        assertTrue(server.server().requests().stream().anyMatch(r -> r.contains("/parse/video")));
        // multi: 超清 (4.8 MB, clip_hd) beats 标清 (1.2 MB)
        assertTrue(activity.player.getUri().toString().endsWith("/files/clip_hd.mp4"));
        // The width confirms the decoded stream is the high-quality clip, not just that the URI
        // was chosen.
        assertEquals(1280, activity.player.getVideoWidth());
        TextView title = activity.mediaController.findViewById(R.id.file_name);
        assertEquals(bean.getName(), title.getText().toString());
    }

    @Test
    public void controls() throws Exception {
        Vitamio.initialize(app);
        // v9 resolves to a segmented stream; its duration is 612000 ms.
        VideoActivity activity = play(openIntent(video("v9")));
        VideoController controls = activity.mediaController;
        // segmented: the first uri of each stream, joined by "|"
        assertTrue(activity.player.getUri().toString().contains("seg_1.flv|"));
        assertEquals(612000, activity.getDuration());

        View play = controls.findViewById(R.id.video_play_mode);
        // Each click on the play button toggles the state, so two clicks return to playing.
        play.performClick();
        assertFalse(activity.isPlaying());
        play.performClick();
        assertTrue(activity.isPlaying());
        // One press of the play/pause key, down then up, toggles once.
        controls.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        controls.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        assertFalse(activity.isPlaying());
        // Playback is resumed so that the seek below happens while playing.
        play.performClick();

        SeekBar seekBar = controls.findViewById(R.id.mediacontroller_seekbar);
        SeekBar.OnSeekBarChangeListener seek = shadowOf(seekBar).getOnSeekBarChangeListener();
        // Replays a user drag as start, progress with fromUser true, then stop. The expected
        // 306000 is 612000 × 500 / 1000, so the check assumes a seek bar range of 1000 and allows
        // ±1000 ms.
        seek.onStartTrackingTouch(seekBar);
        seek.onProgressChanged(seekBar, 500, true);
        seek.onStopTrackingTouch(seekBar);
        assertEquals(306000, activity.getCurrentPosition(), 1000);

        View aspect = controls.findViewById(R.id.button_aspect);
        // Starting from mode 0, four clicks step 1, 2, 3 and wrap back to 0.
        int[] modes = new int[4];
        for (int i = 0; i < 4; i++) {
            aspect.performClick();
            modes[i] = activity.layoutMode;
        }
        org.junit.Assert.assertArrayEquals(new int[] { 1, 2, 3, 0 }, modes);

        View lock = controls.findViewById(R.id.button_lock);
        // Locking hides surface_lock_container, and a right-side swipe while locked must leave the
        // volume unchanged.
        lock.performClick();
        assertTrue(controls.isLocked());
        assertEquals(View.GONE, controls.findViewById(R.id.surface_lock_container).getVisibility());
        AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // 0.95 of the width falls in the right fifth, the volume zone.
        swipe(controls, 0.95f);
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        lock.performClick();
        assertFalse(controls.isLocked());
        assertEquals(View.VISIBLE, controls.findViewById(R.id.surface_lock_container).getVisibility());
        // After unlocking, both the container and the lock-screen button show again.
        assertEquals(View.VISIBLE, controls.findViewById(R.id.button_lock_screen).getVisibility());

        // Upward swipes: the right fifth raises the volume, the left fifth the brightness.
        swipe(controls, 0.95f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        swipe(controls, 0.05f);
        // Brightness must move by more than 0.01 after a left-fifth swipe.
        assertNotEquals(brightness, activity.getWindow().getAttributes().screenBrightness, 0.01f);

        // Controls anchored at the close button (right, top) show at its left and top.
        VideoController anchored = new VideoController(activity);
        View close = activity.findViewById(R.id.close);
        anchored.setAnchorView(close);
        int[] at = new int[2];
        close.getLocationOnScreen(at);
        WindowManager.LayoutParams shown = (WindowManager.LayoutParams) anchored.getRootView().getLayoutParams();
        // Compared as one string, so a failure shows both coordinates together.
        assertEquals(at[0] + "," + at[1], shown.x + "," + shown.y);
    }

    /** An upward drag over half the screen height at xFraction of its width. */
    private static void swipe(VideoController controls, float xFraction) {
        // Gestures are scaled to the screen size DeviceInfo reports for the controller's activity,
        // so the fractions hold at any resolution.
        int[] size = net.peltevel.lib.basecommon.util.device.DeviceInfo.getScreenSize(controls.activity);
        // The drag starts three quarters of the way down. For a height of 1080 it starts at 810,
        // moves up 108 per step to 270, and lifts at 270 after 120 ms.
        float x = size[0] * xFraction, y = size[1] * 0.75f;
        long t = SystemClock.uptimeMillis();
        controls.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            controls.onTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * size[1] * 0.1f, 0));
        }
        controls.onTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - size[1] * 0.5f, 0));
        // Runs work the gesture posted, so volume and brightness changes are visible to the
        // assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anUnresolvableVideoShowsTheErrorAndClosesWith201() throws Exception {
        Vitamio.initialize(app);
        // start(), not play(): v20 never resolves, so the test waits for the activity to finish
        // instead.
        VideoActivity activity = start(openIntent(video("v20")));
        PlayerHost.waitFor(activity::isFinishing, 10000);
        assertEquals(app.getString(R.string.open_video_error), ShadowToast.getTextOfLatestToast());
        // The result code and the 201 error extra are what the caller receives when it gets the
        // result back.
        assertEquals(-7, shadowOf(activity).getResultCode());
        assertEquals(201, shadowOf(activity).getResultIntent().getIntExtra("error", 0));
    }

    @Test
    public void aParseWithoutAnyStreamUrlShowsTheErrorAndCloses() throws Exception {
        Vitamio.initialize(app);
        // A successful parse with one quality whose uris list is empty must still end in the error
        // path.
        VideoActivity activity = start(openIntent(withPage(video("v1"), "{\"success\":true,\"qualitys\":[{\"quality\":\"高清\",\"size\":2400000,\"uris\":[]}]}")));
        PlayerHost.waitFor(activity::isFinishing, 10000);
        assertEquals(app.getString(R.string.open_video_error), ShadowToast.getTextOfLatestToast());
        assertEquals(-7, shadowOf(activity).getResultCode());
    }

    @Test
    public void aStreamUrlIsFetchedWithItsEscapesAsTheParseGaveIt() throws Exception {
        Vitamio.initialize(app);
        // The escapes must reach the server byte for byte. The request log is compared with the
        // raw %2B and %3D, so decoding or re-encoding the URL would fail this test.
        String url = server.server().baseUrl() + "/files/clip_hd.mp4?sign=a%2Bb%3D";
        play(openIntent(withPage(video("v1"), "{\"success\":true,\"qualitys\":[{\"quality\":\"高清\",\"size\":2400000,\"uris\":[\"" + url + "\"]}]}")));
        assertTrue(server.server().requests().contains("/files/clip_hd.mp4?sign=a%2Bb%3D"));
    }

    @Test
    public void theServiceStopsListeningForCallsWhenDestroyed() {
        // Only create() runs. Call-state listening must be registered there and cleared on
        // destroy.
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class).create();
        TelephonyManager telephony = service.get().getSystemService(TelephonyManager.class);
        assertEquals(PhoneStateListener.LISTEN_CALL_STATE, shadowOf(telephony).getEventFlags());
        service.destroy();
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(telephony).getEventFlags());
    }

    @Test
    public void aStreamThatCantBeOpenedShowsTheErrorAndCloses() throws Exception {
        Vitamio.initialize(app);
        VideoActivity activity = start(openIntent(video("v21")));
        PlayerHost.waitFor(activity::isFinishing, 10000);
        // The player did get a URI; the failure comes from opening it, not from resolving it.
        assertTrue(activity.player.getUri().toString().endsWith("/files/gone.mp4"));
        assertEquals(app.getString(R.string.open_video_error), ShadowToast.getTextOfLatestToast());
        assertEquals(-7, shadowOf(activity).getResultCode());
    }

    @Test
    public void theEndReplaysWhileLoopCountAllowsThenCloses() throws Exception {
        Vitamio.initialize(app);
        // loopCount 2: after one duration of idling, playback restarts near 0 with the process
        // alive. After a second duration, the result is RESULT_OK (-1) and the process is killed.
        Intent intent = openIntent(video("v2")).putExtra("loopCount", 2);
        VideoActivity activity = play(intent);
        long duration = activity.getDuration();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(duration));
        assertTrue(activity.isPlaying());
        assertTrue(activity.getCurrentPosition() < 1000);
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(duration));
        assertEquals(-1, shadowOf(activity).getResultCode());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void withoutVitamioInitActivityRunsAndThePlayerComesBack() throws Exception {
        BaseVideoBean bean = video("v1");
        // Without Vitamio initialized, setup alone makes VideoActivity finish and start
        // InitActivity.
        VideoActivity first = Robolectric.buildActivity(VideoActivity.class, openIntent(bean)).setup().get();
        assertTrue(first.isFinishing());
        Intent init = shadowOf(first).getNextStartedActivity();
        assertEquals(InitActivity.class.getName(), init.getComponent().getClassName());

        InitActivity initActivity = Robolectric.buildActivity(InitActivity.class, init).setup().get();
        PlayerHost.waitFor(initActivity::isFinishing, 10000);
        assertTrue(Vitamio.isInitialized(app));
        // InitActivity hands the original video back to VideoActivity and marks it with
        // fromVitamioInitActivity.
        Intent back = shadowOf(initActivity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("fromVitamioInitActivity", false));

        VideoActivity activity = play(back);
        // The title survives the round trip through InitActivity's intents.
        assertEquals(bean.getName(), activity.title);
    }

    @Test
    public void theEndClosesOnlyThePlayerTheCircleMenuListsItAndTheNextLivePlaysItsOwnStream() throws Exception {
        Vitamio.initialize(app);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        BaseVideoBean bean = video("v9");
        Navigator.openVideo(home.get(), bean);
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        // Home is paused and stopped as if the player covered it, then restarted later in the
        // test.
        home.pause().stop();
        ActivityController<VideoActivity> player = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        PlayerHost.show(player);
        PlayerHost.waitFor(() -> player.get().isPlaying() && !player.get().player.isBuffering(), 10000);
        // The end of the stream ends the player's process, and with it only the player.
        List<ActivityController<? extends Activity>> stack = new ArrayList<>(List.of(home, player));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player.get().getDuration()));
        // After the stream ends, only the player's entry is removed and home stays on the stack.
        assertTrue(PlayerHost.endKilledProcess(app, stack));
        assertEquals(List.of(home), stack);

        home.restart().start().resume();
        View decor = home.get().getWindow().getDecorView();
        // The LeftCenterButton opens the circle menu; items carry their bean under the action_item
        // tag.
        PlayerHost.find(decor, v -> v instanceof LeftCenterButton).performClick();
        View item = PlayerHost.find(decor, v -> v.getTag(R.id.action_item) != null);
        assertEquals(bean.getId(), ((BaseVideoBean) item.getTag(R.id.action_item)).getId());
        item.performClick();
        Intent again = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(bean.getId(), ((BaseVideoBean) again.getSerializableExtra("video")).getId());

        // v9 played its segments; the live played next plays its own stream.
        assertTrue(play(openIntent(video("v1"))).player.getUri().toString().endsWith("/files/clip_hd.mp4"));
    }
}
