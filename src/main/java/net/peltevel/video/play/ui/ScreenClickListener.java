/*
 * Closes the level panel with the same setLevelPanelVisible(0, false) call that
 * VideoActivity.setLandscape makes.
 */
package net.peltevel.video.play.ui;

import android.view.View;

/**
 * A click on the brightness and volume panel outside its bars closes the panel, as a tap on the
 * screen does while it shows.
 */
class ScreenClickListener implements View.OnClickListener {
    final VideoController playerView;

    ScreenClickListener(VideoController playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View v) {
        playerView.setLevelPanelVisible(0, false);
    }
}
