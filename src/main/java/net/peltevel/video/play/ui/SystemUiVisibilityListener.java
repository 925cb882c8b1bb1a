/*
 * Whenever the navigation bar becomes visible, schedules a system-UI hide three seconds later. The
 * handler hides the status bar then only if the controls aren't showing.
 */
package net.peltevel.video.play.ui;

import android.view.View;

class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final VideoController playerView;

    SystemUiVisibilityListener(VideoController playerView) {
        this.playerView = playerView;
    }

    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0)
            playerView.handler.sendEmptyMessageDelayed(VideoController.HIDE_SYSTEM_UI, 3000L);
    }
}
