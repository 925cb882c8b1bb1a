/*
 * Chooses and drives a fullscreen strategy for an activity. create returns the immersive variant
 * on API 11 and above, otherwise the legacy one. Callers then call setup before hide, show or
 * toggle, and subclasses report visibility changes through listener.
 */
package net.peltevel.video.fullscreen;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public abstract class FullscreenHelper {

    /**
     * Shared default, so listener is never null.
     */
    private static VisibilityListener noOpListener = new EmptyVisibilityListener();
    protected VisibilityListener listener = noOpListener;
    protected Activity activity;
    protected View decorView;
    protected int flags;

    protected FullscreenHelper(Activity activity, View decorView, int flags) {
        this.activity = activity;
        this.decorView = decorView;
        this.flags = flags;
    }


    public static FullscreenHelper create(Activity activity, View decorView, int flags) {
        if (Build.VERSION.SDK_INT >= 11) {
            return new ImmersiveFullscreenHelper(activity, decorView, flags);
        } else {
            return new LegacyFullscreenHelper(activity, decorView, flags);
        }
    }


    public abstract void setup();

    public void setListener(VisibilityListener listener) {
        // Passing null restores the no-op listener.
        this.listener = listener == null ? noOpListener : listener;
    }


    public abstract boolean isShowing();

    public abstract void hide();

    public abstract void show();

    public void toggle() {
        // Relies on isShowing, so in the immersive variant the choice follows the last system
        // callback, not the last hide or show call.
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

}
