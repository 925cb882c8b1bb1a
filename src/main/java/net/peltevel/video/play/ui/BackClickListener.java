/*
 * Holds the controller and forwards every click to its activity's onBackPressed, so the back key
 * and this button behave the same.
 */
package net.peltevel.video.play.ui;

import android.view.View;

/**
 * The controller's back button: the screen's own back (landscape returns to portrait, portrait
 * leaves).
 */
class BackClickListener implements View.OnClickListener {
    final VideoController playerView;

    BackClickListener(VideoController playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View v) {
        playerView.activity.onBackPressed();
    }
}
