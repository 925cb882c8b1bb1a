/*
 * Switches to another live video. The clicked view's tag must hold the BaseVideoBean to open,
 * which is passed to Navigator with 2, and then a live-switch statistics event is recorded.
 */
package net.peltevel.video.play.ui;

import android.view.View;

import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.common.Navigator;
import net.peltevel.video.common.StatEvents;

class LiveSwitchClickListener implements View.OnClickListener {
    final VideoController playerView;

    LiveSwitchClickListener(VideoController playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View v) {
        Navigator.openVideoFrom(playerView.activity, (BaseVideoBean) v.getTag(), 2);
        StatEvents.onEventLiveSwitch(playerView.activity);
    }
}
