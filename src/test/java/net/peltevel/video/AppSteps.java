/*
 * Wraps a test as a JUnit rule. start and launch build activities through ActivityController and
 * record them in started. run and waitFor advance the main looper in small slices while real time
 * passes. tap sends touch events, and register gets a session through the app's api. after() tears
 * the recorded activities down in reverse order, so activities must be started through this class
 * for controllerOf and the cleanup to see them.
 */
package net.peltevel.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.peltevel.lib.request.RequestCallback;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.User;
import net.peltevel.video.common.SessionManager;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test steps over the app as Android runs it: starts activities from the Intents the app sends,
 * lets the main looper run in real-time steps (so the replacement server's answers arrive) and
 * closes every activity it started after the test.
 */
public class AppSteps extends ExternalResource {
    /**
     * Controllers in the order they were started. after() walks this list backwards, so later
     * activities are closed first.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run for ms of clock time. */
    public void run(long ms) {
        // Each pass sleeps 20 ms of wall time and moves the looper clock by 50 ms. run(1000) makes
        // 20 passes, and run(60) makes two passes and advances 100 ms, because ms is rounded up to
        // a multiple of 50.
        for (long t = 0; t < ms; t += 50) {
            try {
                // The sleep gives threads off the looper, such as network answers, time to post
                // their results before the looper runs them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the looper until the condition holds, failing after 15 s. */
    public void waitFor(String what, BooleanSupplier condition) {
        // The condition is checked before any step, so a condition that already holds returns
        // without running the looper. The deadline is only checked between 50 ms steps.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            run(50);
        }
    }

    /** The next activity the app started, which must be of that class. */
    public Intent nextStarted(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing intent is compared as null against the expected name, so the test fails with
        // an assertion message rather than a NullPointerException.
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            // The unchecked cast relies on the caller: T must match the class the intent names, or
            // a ClassCastException appears where the result is used.
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() drives create, start, postCreate, resume and visible. The controller is recorded
        // before the idle so that after() still closes it if the idle throws.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The launcher activity, started as the system starts it. */
    public Activity launch() {
        Context app = context();
        // Uses the same launch intent the home screen uses for this package.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : started) {
            // Compares identity: only the exact instance that was started matches.
            if (c.get() == activity) {
                return c;
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** Registers this device with the server through the app's api and saves the session. */
    public String register() {
        final SessionManager sessions = new SessionManager(context());
        // The callback saves the user through its own SessionManager, and waitFor polls until that
        // save is visible. A failure is ignored, so a refusing server shows up as the 15 s
        // timeout.
        VideoApi.initDevice(new HashMap<String, Object>(), new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                sessions.saveUser((User) data, ApiUrls.userCachePath, false);
            }

            @Override
            public void onFailure(Exception error) {
            }
        });
        waitFor("a session", sessions::hasSession);
        return sessions.getSession();
    }

    /** A finger tap in the middle of the view, through its window. */
    public void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Takes the centre of the view in window coordinates. For example, a view at (100, 300)
        // sized 200×80 is tapped at (200, 340).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Dispatching from the root lets the hierarchy route the touch as it would a finger,
        // including parents that intercept it. The up event comes 50 ms after the down, so it
        // reads as a tap.
        view.getRootView().dispatchTouchEvent(down);
        view.getRootView().dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    protected void after() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            if (!c.get().isDestroyed()) {
                try {
                    // pause and stop throw for an activity already past those states; destroy
                    // still runs after the catch.
                    c.pause().stop();
                } catch (RuntimeException alreadyStopped) {
                    // a finished or covered activity is past these steps
                }
                c.destroy();
            }
        }
        // Runs the tasks that the teardown posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
