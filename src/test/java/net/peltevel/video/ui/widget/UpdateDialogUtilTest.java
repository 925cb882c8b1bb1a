/*
 * Tests the app's update check end to end against the local replacement server, which each test
 * primes with setUpdate before HomeActivity opens. openHome builds the activity, lets the delayed
 * check fire, waits until the server has logged the check_version.m request, then polls for the
 * "update_dialog" fragment. tap clicks a dialog button and, when that click starts
 * UpdateAppService, runs the service by hand, because Robolectric only records started services.
 * The download's progress, error and finish states are then read from notification 1001 and from
 * the started activities.
 */
package net.peltevel.video.ui.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import net.peltevel.video.AppSteps;
import net.peltevel.video.R;
import net.peltevel.video.ServerRule;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.server.ReplacementServer;
import net.peltevel.video.service.UpdateAppService;
import net.peltevel.video.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowProcess;

/** The update check: HomeActivity asks check_version.m 2 s after it opens. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogUtilTest {
    /**
     * ServerRule gives each test its own server; its requests() log is what checked() scans.
     */
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public AppSteps steps = new AppSteps();

    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;

    /**
     * Runs before every test, so each test's download location points into that test's storage.
     */
    @Before
    public void downloadHere() {
        // ApiUrls computed its paths when first loaded; this test's external storage is new.
        ApiUrls.downloadPath = Environment.getExternalStorageDirectory() + "/mediaapp/volley/download/";
    }

    /**
     * Only the request's presence matters: the log keeps path plus raw query, so this matches
     * whatever parameters follow.
     */
    private boolean checked() {
        return server.server().requests().stream().anyMatch(r -> r.contains("/check_version.m?"));
    }

    private DialogFragment dialog() {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("update_dialog");
    }

    /** Opens HomeActivity and waits for its update check; returns the dialog, if one shows. */
    private DialogFragment openHome() throws InterruptedException {
        // A new activity per call, so a second openHome in one test checks again with whatever
        // release the server then offers.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Advances simulated time by the 2 s delay so the posted update check runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        steps.waitFor("check_version.m", this::checked);
        // The answer arrives on another thread and its dialog is posted to the main looper. Each
        // round idles the looper and sleeps briefly; after 1.5 s of real time with no fragment,
        // the method returns null, which noNewerVersionShowsNoDialog relies on.
        long end = System.currentTimeMillis() + 1500;
        while (dialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        return dialog();
    }

    /** Taps a button of the dialog; a confirm's service start is run as Android would run it. */
    private UpdateAppService tap(DialogFragment dialog, int button) {
        dialog.getDialog().findViewById(button).performClick();
        // Drains the click handler's posted work before the started services are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // Null means the button started no service, as the cancel buttons must not.
        if (started == null) {
            return null;
        }
        assertEquals(UpdateAppService.class.getName(), started.getComponent().getClassName());
        ServiceController<UpdateAppService> controller = Robolectric.buildService(UpdateAppService.class, started);
        // Flags 0 and start id 1 are passed into onStartCommand; the returned instance lets
        // callers assert that a service ran.
        return controller.create().startCommand(0, 1).get();
    }

    private Notification notification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(1001);
    }

    private static String text(Notification n) {
        // String.valueOf turns missing text into "null", so waitFor lambdas compare it without
        // throwing.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void newerVersionIsShownDownloadedAndInstalled() throws Exception {
        // Code 5 has to exceed the version_code the app sends; the server offers a release only
        // when its code is greater.
        server.server().setUpdate(new ReplacementServer.Update(5, "2.1", "/files/update.apk", "修复了播放问题", false));
        DialogFragment dialog = openHome();
        assertNotNull("update dialog", dialog);
        assertTrue(((TextView) dialog.getDialog().findViewById(R.id.version_name_tv)).getText().toString().contains("2.1"));
        assertEquals("修复了播放问题", ((TextView) dialog.getDialog().findViewById(R.id.version_msg_tv)).getText().toString());
        // With Robolectric's default mdpi density, 1 dp is 1 px, so 280 dp measures 280.
        assertEquals("280dp wide (mdpi)", 280, dialog.getDialog().getWindow().getDecorView().getWidth());

        tap(dialog, R.id.yes_btn);
        assertNull("dialog closed", dialog());
        Notification progress = notification();
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        // The title's format argument is 0, the progress right after the service starts.
        assertEquals(app.getString(R.string.download_app_notify_title, 0), text(progress));

        // One-element array so the lambda can hand back the Intent it found.
        Intent[] install = new Intent[1];
        steps.waitFor("install Intent", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The installed file is found by the last segment of the install Intent's URI, resolved in
        // the download folder.
        File apk = new File(ApiUrls.downloadPath, install[0].getData().getLastPathSegment());
        // The relative path resolves only when the tests run from the project root, where the
        // server's files folder lives.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/update.apk")), Files.readAllBytes(apk.toPath()));
        assertEquals(app.getString(R.string.download_app_notify_finish_content), text(notification()));
    }

    @Test
    public void noNewerVersionShowsNoDialog() throws Exception {
        assertNull(openHome());
        assertFalse(home.isFinishing());
    }

    @Test
    public void optionalUpdateCancelledGoesOnForcedOneExitsTheApp() throws Exception {
        // Part one: an optional release whose cancel only closes the dialog.
        server.server().setUpdate(new ReplacementServer.Update(5, "2.1", "/files/update.apk", "可选更新", false));
        DialogFragment dialog = openHome();
        assertNull(tap(dialog, R.id.no_btn));
        assertNull("dialog closed", dialog());
        assertFalse(home.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // Part two: the same release, forced; cancelling it finishes the activity and kills the
        // process.
        server.server().setUpdate(new ReplacementServer.Update(5, "2.1", "/files/update.apk", "必须更新", true));
        dialog = openHome();
        assertFalse("a forced update is not dismissed with Back", dialog.isCancelable());
        assertNull(tap(dialog, R.id.no_btn));
        assertTrue(home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void failedDownloadShowsErrorAndInstallsNothing() throws Exception {
        // The server answers 404 for a file it does not have, so the download fails.
        server.server().setUpdate(new ReplacementServer.Update(5, "2.1", "/files/missing.apk", "坏链接", false));
        // The service still starts; only its download fails.
        assertNotNull(tap(openHome(), R.id.yes_btn));
        String error = app.getString(R.string.download_app_notify_info_error);
        steps.waitFor("error notification", () -> error.equals(text(notification())));
        Intent started;
        // Drains every recorded activity start, so an install Intent anywhere in the queue fails
        // the test.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            assertFalse("nothing installed", Intent.ACTION_VIEW.equals(started.getAction()));
        }
        // No partial file may remain under the name the download would have used.
        assertFalse(new File(ApiUrls.downloadPath, app.getPackageName() + "_update.apk").exists());
    }
}
