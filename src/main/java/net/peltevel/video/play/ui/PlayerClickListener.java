/*
 * Toggles orientation: in portrait it asks the player to go landscape, and in landscape it passes
 * false to leave it.
 */
package net.peltevel.video.play.ui;

import android.view.View;

import net.peltevel.lib.basecommon.util.DeviceUtils;

class PlayerClickListener implements View.OnClickListener {
    final VideoController playerView;

    PlayerClickListener(VideoController playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View v) {
        playerView.mediaPlayer.setLandscape(DeviceUtils.isPortrait(playerView.activity));
    }
}
