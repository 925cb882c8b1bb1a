/*
 * Fullscreen handling through window flags. When bit 2 of flags is set, hide and show set or clear
 * FLAG_FULLSCREEN. Visibility is tracked in shown directly rather than through a system callback.
 */
package net.peltevel.video.fullscreen;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class LegacyFullscreenHelper extends FullscreenHelper {

    private boolean shown = true;

    protected LegacyFullscreenHelper(Activity activity, View decorView, int flags) {
        super(activity, decorView, flags);
    }

    @Override
    public void setup() {
        // When bit 1 of flags is clear, the window is laid out across the whole screen without
        // limits.
        if ((flags & 1) == 0) {
            int layoutFlags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            activity.getWindow().setFlags(layoutFlags, layoutFlags);
        }
    }

    @Override
    public boolean isShowing() {
        return shown;
    }

    @Override
    public void hide() {
        if ((flags & 2) != 0) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The listener is called before shown changes, so isShowing during that call still returns
        // the previous state.
        listener.onVisibilityChanged(false);
        shown = false;
    }

    @Override
    public void show() {
        if ((flags & 2) != 0) {
            // A value of zero with the FULLSCREEN mask clears just that flag.
            activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        listener.onVisibilityChanged(true);
        shown = true;
    }

}
