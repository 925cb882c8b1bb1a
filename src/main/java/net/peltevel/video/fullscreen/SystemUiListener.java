package net.peltevel.video.fullscreen;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    final ImmersiveFullscreenHelper owner;

    SystemUiListener(ImmersiveFullscreenHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Any hiddenMask bit in the new visibility counts as hidden.
        if ((owner.hiddenMask & visibility) != 0) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // before Jelly Bean the action bar and status bar are hidden by hand
                owner.activity.getActionBar().hide();
                owner.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // The listener runs before systemUiShown changes, so isShowing() inside it still reports the
            // old state.
            owner.listener.onVisibilityChanged(false);
            owner.systemUiShown = false;
        } else {
            // Reapplies hideFlags so the layout bits stay set while the UI is visible.
            owner.decorView.setSystemUiVisibility(owner.hideFlags);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                owner.activity.getActionBar().show();
                owner.activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            owner.listener.onVisibilityChanged(true);
            owner.systemUiShown = true;
        }
    }
}
