package net.peltevel.video.play.ui;

import net.peltevel.lib.request.RequestCallback;
import net.peltevel.video.bean.BaseVideoBean;

/**
 * get_video.m for a player opened by video id (Navigator.openVideoById, from a push): the video
 * found goes on to be resolved and played; none shows the error and closes.
 */
class VideoByIdCallback implements RequestCallback {
    final VideoActivity activity;

    VideoByIdCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // A null result casts to null and takes the error branch below.
        BaseVideoBean bean = (BaseVideoBean) data;
        // A response that arrives after the activity began finishing is dropped, so it neither
        // prepares playback nor finishes the activity a second time.
        if (activity.isFinishing())
            return;
        if (bean != null && bean.isSuccess()) {
            activity.videoBean = bean;
            activity.title = bean.getName();
            activity.prepareVideo();
        } else {
            // An empty or unsuccessful bean is treated like a failed request: both close with the
            // same result code -7.
            activity.finishWithResult(-7);
        }
    }

    @Override
    public void onFailure(Exception error) {
        if (!activity.isFinishing())
            activity.finishWithResult(-7);
    }
}
