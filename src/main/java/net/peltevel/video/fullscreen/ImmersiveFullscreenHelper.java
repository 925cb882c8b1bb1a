/*
 * Hides and shows the system bars on API 11+ through the decor view's system UI flags, building
 * both flag sets once from the bits of flags. hide and show do not change visibility state
 * themselves. It changes only when SystemUiListener handles the system's callback.
 */
package net.peltevel.video.fullscreen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;

@TargetApi(11)
public class ImmersiveFullscreenHelper extends LegacyFullscreenHelper {

    /**
     * Written only by SystemUiListener.
     */
    boolean systemUiShown = true;
    private View.OnSystemUiVisibilityChangeListener uiListener = new SystemUiListener(this);

    int hideFlags = 0;
    private int showFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;
    int hiddenMask = View.SYSTEM_UI_FLAG_LOW_PROFILE;

    protected ImmersiveFullscreenHelper(Activity activity, View decorView, int flags) {
        super(activity, decorView, flags);
        // Example: flags 2 passes this check and also the next one, since 2 & 6 is 2, so both bar
        // sets are affected. flags 4 adds only the navigation flags.
        if ((flags & 2) != 0) {
            hideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            showFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if ((flags & 6) != 0) {
            hideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            showFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            hiddenMask |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
    }

    @Override
    public void setup() {
        // Must run before hide or show take effect on state; without it systemUiShown stays true and
        // toggle only ever hides.
        decorView.setOnSystemUiVisibilityChangeListener(uiListener);
    }

    @Override
    public boolean isShowing() {
        return systemUiShown;
    }

    @Override
    public void hide() {
        // Applies LOW_PROFILE plus whichever fullscreen and hide-navigation flags the constructor
        // added.
        decorView.setSystemUiVisibility(showFlags);
    }

    @Override
    public void show() {
        // Applies only the layout flags, which clears LOW_PROFILE and the bar-hiding flags.
        decorView.setSystemUiVisibility(hideFlags);
    }

}
