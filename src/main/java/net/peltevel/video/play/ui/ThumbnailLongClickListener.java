/*
 * Long-pressing a view whose tag holds a BaseVideoBean toggles the poster image: it loads and
 * shows that video's thumbnail, or hides the image if it is already visible. It always returns
 * true, so the long press is consumed even when the tag is null.
 */
package net.peltevel.video.play.ui;

import android.view.View;

import net.peltevel.video.bean.BaseVideoBean;

class ThumbnailLongClickListener implements View.OnLongClickListener {
    final VideoController playerView;

    ThumbnailLongClickListener(VideoController playerView) {
        this.playerView = playerView;
    }

    @Override
    public boolean onLongClick(View v) {
        BaseVideoBean video = (BaseVideoBean) v.getTag();
        if (video != null) {
            if (playerView.posterImage.getVisibility() != View.VISIBLE) {
                playerView.posterImage.setImageUrl(video.getThumbnail(), playerView.activity.getImageLoader());
                playerView.posterImage.setVisibility(View.VISIBLE);
            } else {
                playerView.posterImage.setVisibility(View.GONE);
            }
        }
        return true;
    }
}
