/*
 * An empty onClick; set as a view's click listener, it makes that view clickable, so taps end
 * there instead of reaching views behind it.
 */
package net.peltevel.video.play.ui;

import android.view.View;

/**
 * 空的点击处理，只消费点击事件
 */
class EmptyClickListener implements View.OnClickListener {
    final VideoController playerView;

    EmptyClickListener(VideoController playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View v) {
    }
}
