/*
 * Static helpers that stand in for the platform in player tests. bindPlayerService creates a
 * PlayerService and registers its binder, so later bindService calls reach it. endKilledProcess
 * reacts to a kill recorded by ShadowProcess: it closes the activities in the service's process,
 * destroys the service and binds a new one. show and createSurfaces give a window focus and fire
 * surfaceCreated; waitFor and find poll and search view trees. endKilledProcess needs
 * bindPlayerService to have set service first.
 */
package net.peltevel.video.play.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The platform's part for the player under Robolectric, which does neither by itself: binding
 * PlayerService connects to a service created as the platform would create it, and the window
 * gives the focus to an activity's window and creates the surfaces of its SurfaceViews, and when
 * the player kills its process, that process's activities and service end. Tests and the start
 * command call it.
 */
public final class PlayerHost {

    /**
     * Controller of the current service. Each bind replaces it, and endKilledProcess destroys it.
     */
    private static ServiceController<PlayerService> service;

    private PlayerHost() {
    }

    /** Later bindService calls for PlayerService connect to a newly created PlayerService. */
    public static PlayerService bindPlayerService(Application app) {
        Intent intent = new Intent(app, PlayerService.class);
        // create() runs only onCreate. The same intent goes to onBind, so the registered binder
        // belongs to this service.
        service = Robolectric.buildService(PlayerService.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), service.get().onBind(intent));
        return service.get();
    }

    /**
     * What a device does when the player has killed its process (ShadowProcess records the kill):
     * the activities of the stack that run in PlayerService's process are destroyed, and so is the
     * service; later binds get a new one. Answers whether the activity on top was one of them.
     */
    public static boolean endKilledProcess(Application app, List<ActivityController<? extends Activity>> stack) {
        // With no recorded kill, both the stack and the service stay as they are.
        if (!ShadowProcess.wasKilled(Process.myPid())) {
            return false;
        }
        // The top is kept before any removal so the result can tell whether it was closed.
        ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        try {
            PackageManager pm = app.getPackageManager();
            String process = pm.getServiceInfo(new ComponentName(app, PlayerService.class), 0).processName;
            // Walks from the top down, so remove(i) never shifts an entry not yet visited. The
            // caller's list is changed in place.
            for (int i = stack.size() - 1; i >= 0; i--) {
                // An activity is closed only when its declared processName equals the service's.
                if (process.equals(pm.getActivityInfo(stack.get(i).get().getComponentName(), 0).processName)) {
                    stack.remove(i).close();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        service.destroy();
        // Clearing the record keeps the next call from acting on the same kill again.
        ShadowProcess.clearKilledProcesses();
        bindPlayerService(app);
        // Example: with stack [A, B], only B in the player process and B on top, B is closed and
        // the result is true. If only A matched, the result would be false.
        return top != null && !stack.contains(top);
    }

    /** The window on screen: it gets the focus and its surfaces are created. */
    public static void show(ActivityController<? extends Activity> controller) {
        // Focus is given before the surfaces are created.
        controller.windowFocusChanged(true);
        createSurfaces(controller.get());
    }

    /** Calls surfaceCreated on the callbacks of every SurfaceView the activity shows. */
    public static void createSurfaces(Activity activity) {
        createSurfaces(activity.getWindow().getDecorView());
    }

    private static void createSurfaces(View view) {
        if (view instanceof SurfaceView) {
            // Robolectric's fake holder keeps the callbacks registered on it.
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) org.robolectric.shadow.api.Shadow.extract(view)).getFakeSurfaceHolder();
            // Copied to an array, so a callback that adds or removes callbacks does not disturb
            // the loop.
            for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
                callback.surfaceCreated(holder);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                createSurfaces(group.getChildAt(i));
            }
        }
    }

    /** Runs the main looper until the condition holds (background work may be on its way). */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // idle() runs only tasks already due and never moves the clock. The condition must
            // therefore come true through work posted by other threads, not through delayed tasks.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first view in the tree below view (itself included) that passes the test; null if none. */
    public static View find(View view, Predicate<View> test) {
        // Depth-first, parent before children and children in index order. The first match in that
        // order wins.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
