package net.peltevel.video.play.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The platform's part for the player under Robolectric, which does neither by itself: binding
 * PlayerService connects to a service created as the platform would create it, and the window
 * gives the focus to an activity's window and creates the surfaces of its SurfaceViews. Tests and
 * the start command call it.
 */
public final class PlayerHost {

    private PlayerHost() {
    }

    /** Later bindService calls for PlayerService connect to a newly created PlayerService. */
    public static PlayerService bindPlayerService(Application app) {
        Intent intent = new Intent(app, PlayerService.class);
        PlayerService service = Robolectric.buildService(PlayerService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), service.onBind(intent));
        return service;
    }

    /** The window on screen: it gets the focus and its surfaces are created. */
    public static void show(ActivityController<? extends Activity> controller) {
        controller.windowFocusChanged(true);
        createSurfaces(controller.get());
    }

    /** Calls surfaceCreated on the callbacks of every SurfaceView the activity shows. */
    public static void createSurfaces(Activity activity) {
        createSurfaces(activity.getWindow().getDecorView());
    }

    private static void createSurfaces(View view) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) org.robolectric.shadow.api.Shadow.extract(view)).getFakeSurfaceHolder();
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
