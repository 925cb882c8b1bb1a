/*
 * Drives the app the way a device would. Its own list of ActivityControllers, stack, is the only
 * record of what is open. Each runFor step sleeps real time and advances the main looper by the
 * same span. It then calls follow, which turns the intents the app queued into started activities
 * and services and closes finished ones, and finally draws a frame. tap and report read the top
 * activity's window and the latest dialog. launch takes its settings from launcher.* system
 * properties and stops the server however it ends.
 */
package net.peltevel.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.play.ui.PlayerHost;
import net.peltevel.video.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of a launch, run by AppLauncher inside Robolectric's sandbox (not a test of its
 * own; surefire does not pick it up). Robolectric has already created the application class named
 * in the manifest; this starts the replacement server, points ApiUrls.baseUrl at it and starts the
 * MAIN/LAUNCHER activity. From then on it only lets the main looper run (in real-time steps, so
 * the server's answers arrive) and plays the system's part for the activities and services the app
 * starts, binds and finishes (PlayerHost does it for the player's service, surfaces and process),
 * taps what it is told to, and reports the screen on top.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppLaunchSession {
    /**
     * Length of each step in ms, used for both the real sleep and the looper advance; 5 s of
     * runFor is 100 steps.
     */
    private static final long STEP_MS = 50;

    /**
     * The back stack, bottom first; top() is its last entry, or null when it is empty.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    /**
     * Start ids for startCommand, counted over the whole run: the first started service gets 1,
     * the next 2, and so on.
     */
    private int serviceStarts;
    /**
     * The toast already printed, so each new toast is printed only once.
     */
    private Toast lastToast;
    /**
     * One screen-sized canvas, created on the first draw and reused by every frame.
     */
    private Canvas frame;

    @Test
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Defaults: 5 s after each launch and 2 s after each tap.
        int seconds = Integer.parseInt(System.getProperty("launcher.seconds", "5"));
        int wait = Integer.parseInt(System.getProperty("launcher.wait", "2"));
        ReplacementServer server = ReplacementServer.start(
                Integer.parseInt(System.getProperty("launcher.port", "0")), Paths.get("stubs/server/data.json"));
        // launcher.refuse points the app at the /refused path under the server instead of the
        // server's root.
        ApiUrls.baseUrl = Boolean.getBoolean("launcher.refuse") ? server.baseUrl() + "/refused" : server.baseUrl();
        System.setProperty("http.proxyHost", "127.0.0.1"); // the Sina short URL and the Baidu feedback
        // Requests that go through the JVM's HTTP proxy settings are also sent to the replacement
        // server's port.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.out.println("server: " + server.baseUrl() + "   app base url: " + ApiUrls.baseUrl);
        // Done before launchApp, so it is in place before any of the app's activities run.
        PlayerHost.bindPlayerService(app);
        try {
            launchApp(seconds);
            String taps = System.getProperty("launcher.taps", "");
            // launcher.taps is comma-separated, e.g. "back,text:OK,id_name#1", with each item
            // trimmed; an empty property means no taps.
            for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
                tap(tap.trim());
                runFor(wait * 1000L);
                report("after tap " + tap.trim());
            }
            if (Boolean.getBoolean("launcher.relaunch")) {
                // Each round finishes the top activity and lets follow destroy it and resume the
                // one below, until nothing is left.
                while (!stack.isEmpty()) {
                    top().get().finish();
                    follow();
                }
                System.out.println("--- the app was closed; launching it again");
                launchApp(seconds);
            }
            // Taken after all taps and any relaunch; the default file is target/app-screen.png.
            screenshot(new File(System.getProperty("launcher.out", "target/app-screen.png")));
        } finally {
            // Stopped even when a step throws, so the server's port is released.
            server.stop();
        }
    }

    private void launchApp(int seconds) {
        // The manifest's MAIN/LAUNCHER activity; a package without one gives null, and the next
        // line then throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launching " + launch.getComponent().getClassName());
        start(launch);
        runFor(seconds * 1000L);
        report("after " + seconds + " s");
    }

    private ActivityController<? extends Activity> top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Lets the main looper run for ms of clock time, following the activities started meanwhile. */
    private void runFor(long ms) {
        // Runs whole steps only, rounding up: 120 ms runs three 50 ms steps, 150 ms in all.
        for (long t = 0; t < ms; t += STEP_MS) {
            try {
                // Sleeping in real time first gives the server's answers on other threads time to
                // arrive before the looper handles what they posted.
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Moves the looper's clock by the same step and runs what falls due, such as delayed
            // posts and animation frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            follow();
            drawFrame();
        }
    }

    /**
     * A device's frame: draws the top window and a dialog's over it (Robolectric draws none), so
     * the scrolls and animations that run on the drawing end as they do on a device.
     */
    private void drawFrame() {
        if (top() == null) {
            return;
        }
        if (frame == null) {
            DisplayMetrics screen = app.getResources().getDisplayMetrics();
            frame = new Canvas(Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888));
        }
        top().get().getWindow().getDecorView().draw(frame);
        // Only the newest dialog is drawn; it goes over the activity on the same canvas.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().draw(frame);
        }
    }

    /** The system's part: starts what the app asked to start, closes what it finished. */
    private void follow() {
        Intent next;
        // Drains every queued start, including activities queued during another's setup in this
        // same loop.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
        }
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            startService(next);
        }
        // Walks from the top down, so removing entry i leaves the indexes still to visit
        // unchanged.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                // The activity below comes back only when the finished one was on top; a finished
                // activity lower down is destroyed without touching the one shown.
                boolean wasTop = c == top();
                stack.remove(i);
                c.pause().stop().destroy();
                if (wasTop && top() != null) {
                    // restart then resume, because this activity was stopped when the finished one
                    // started over it.
                    top().restart().resume();
                    PlayerHost.show(top());
                }
            }
        }
        // A true answer means the player's process ended; the activity now on top is then
        // restarted and resumed, as after a finish.
        if (PlayerHost.endKilledProcess(app, stack) && top() != null) {
            System.out.println("the player's process ended; back to " + top().get().getClass().getSimpleName());
            top().restart().resume();
            PlayerHost.show(top());
        }
        // A final idle runs whatever the lifecycle calls above posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        // An Intent without a component is resolved through the package manager. A null result
        // makes getClassName throw, and the catch below reports it.
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(app.getPackageManager());
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (Exception e) {
            System.out.println("the app started " + intent + ", which cannot be opened here: " + e);
            return;
        }
        ActivityController<? extends Activity> existing = null;
        // With no break, the last match wins, which is the instance nearest the top.
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass() == cls) {
                existing = c;
            }
        }
        // Only singleTask is treated specially; every other mode, singleTop included, stacks a new
        // instance.
        if (existing != null && launchMode(component) == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // singleTask: the activities above it close and it gets the Intent through onNewIntent.
            while (top() != existing) {
                ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
                c.pause().stop().destroy();
            }
            // Pausing, delivering the new intent and resuming follows the order the system uses
            // for onNewIntent on a running activity.
            existing.pause();
            existing.newIntent(intent);
            existing.resume();
            System.out.println("-> " + cls.getSimpleName() + " (new intent)");
            return;
        }
        // The previous activity is paused before the new one is set up and stopped after it, as on
        // a device. A finishing one is skipped, since follow will destroy it.
        ActivityController<? extends Activity> previous = top();
        if (previous != null && !previous.get().isFinishing()) {
            previous.pause();
        }
        // setup runs create, start, postCreate, resume and visible in one call.
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        PlayerHost.show(top());
        if (previous != null && !previous.get().isFinishing()) {
            previous.stop();
        }
        System.out.println("-> " + cls.getSimpleName());
    }

    /** A service the app started: created and given the Intent, as the system does. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        ComponentName component = intent.getComponent();
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(component.getClassName());
            // Each start builds a new service instance; a later start of the same class does not
            // reuse the earlier one.
            Robolectric.buildService(cls, intent).create().startCommand(0, ++serviceStarts);
            System.out.println("-> service " + cls.getSimpleName());
        } catch (Exception e) {
            System.out.println("the app started " + intent + ", which cannot be run here: " + e);
        }
    }

    /**
     * Components the package manager does not know count as standard mode, so start stacks a new
     * instance.
     */
    private int launchMode(ComponentName component) {
        try {
            return app.getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /**
     * Taps the view with that id name (ID#n: the n-th one shown), the TextView showing a text
     * ("text:TEXT"), a view of a class ("class:SimpleName", e.g. the circle menu's LeftCenterButton),
     * or presses Back for "back".
     */
    private void tap(String name) {
        Activity activity = top().get();
        if ("back".equals(name)) {
            System.out.println("press Back on " + activity.getClass().getSimpleName());
            // Both down and up go to the activity, so its Back handling runs as it would for a
            // hardware key.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
        int index = 0;
        if (name.contains("#")) {
            // "name#2" taps the third match; the index is zero-based, and 0 is used when there is
            // no suffix.
            index = Integer.parseInt(name.substring(name.indexOf('#') + 1));
            name = name.substring(0, name.indexOf('#'));
        }
        // For text and class matches, the whole prefixed string is the pattern and id stays 0.
        String text = name.startsWith("text:") || name.startsWith("class:") ? name : null;
        int id = text != null ? 0 : app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0 && text == null) {
            // Falls back to framework ids, so a name such as "button1" from android.R.id also
            // works.
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        List<View> found = new ArrayList<>();
        // The dialog's views are collected first, so when both windows have the id, index 0 is the
        // dialog's view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), id, text, found);
        }
        collect(activity.getWindow().getDecorView(), id, text, found);
        if ((id == 0 && text == null) || found.size() <= index) {
            System.out.println("tap " + name + "#" + index + ": no such view on screen");
            return;
        }
        View view = found.get(index);
        System.out.println("tap " + name + (index > 0 ? "#" + index : "") + " (" + view.getClass().getSimpleName() + ")");
        // A view that is not laid out gets performClick directly, since a touch at a zero-size
        // spot would hit nothing.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.performClick();
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Aims at the view's centre in window coordinates: a 100 x 40 view at (20, 300) is tapped
        // at (70, 320). The events go in at the root, so parents can intercept them as on a
        // device.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up comes 50 ms after the down, well short of a long press.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Events from obtain are returned to the pool after dispatch.
        down.recycle();
        up.recycle();
    }

    /**
     * Collects the views shown within the screen with that id, or those matching "text:TEXT" or
     * "class:SimpleName".
     */
    private static void collect(View view, int id, String match, List<View> found) {
        // Hidden views are skipped along with their whole subtree.
        if (!view.isShown()) {
            return;
        }
        boolean matches;
        if (match == null) {
            matches = view.getId() == id;
        } else if (match.startsWith("class:")) {
            // substring(6) drops "class:", and substring(5) below drops "text:"; the shown text
            // must equal the pattern exactly.
            matches = view.getClass().getSimpleName().equals(match.substring(6));
        } else {
            matches = view instanceof TextView && match.substring(5).equals(((TextView) view).getText().toString());
        }
        // Unmeasured views (width 0) are kept; measured ones are kept only if some part of them is
        // on screen.
        if (matches && (view.getWidth() == 0 || view.getGlobalVisibleRect(new Rect()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, match, found);
            }
        }
    }

    /** Prints the activity on top, the texts it shows, a dialog's over it and a new toast. */
    private void report(String when) {
        System.out.println("=== " + when + ": on screen " + (top() == null ? "nothing (the app closed)"
                : top().get().getClass().getName()));
        Toast toast = ShadowToast.getLatestToast();
        // Compared by identity with the toast printed last, so a toast seen in an earlier report
        // is not printed again.
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        }
        if (top() == null) {
            return;
        }
        List<String> texts = new ArrayList<>();
        texts(top().get().getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("[dialog]");
            texts(dialog.getWindow().getDecorView(), texts);
        }
        for (String t : texts) {
            System.out.println("  " + t);
        }
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped and line breaks turned into spaces, so each text prints as
            // one line.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the top activity's window (Robolectric's native graphics render real pixels). */
    private void screenshot(File file) throws Exception {
        if (top() == null) {
            System.out.println("no screenshot: nothing is on screen");
            return;
        }
        View decor = top().get().getWindow().getDecorView();
        // At least 1 x 1, since a bitmap cannot have a zero side; a decor that is not laid out
        // still yields a file.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates the output folder; getAbsoluteFile gives a parent even for a bare file name.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
