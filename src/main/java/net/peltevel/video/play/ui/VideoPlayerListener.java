/*
 * Receives player callbacks for VideoActivity and forwards them as messages. Subtitle text and
 * bitmaps go to the subtitle handler as codes 0 and 1, and open, error, buffering and close events
 * go to mainHandler. Buffer start also refreshes progress at once, and buffer complete resumes
 * playback only outside full screen. Completion either loops or finishes the activity.
 */
package net.peltevel.video.play.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import io.vov.vitamio.utils.Log;

class VideoPlayerListener implements PlayerCallback {

    final VideoActivity activity;

    VideoPlayerListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshSurface() {
        // 200ms后再次刷新surface
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB && activity.hwCodec) {
            activity.mainHandler.sendEmptyMessage(4);
            activity.mainHandler.sendEmptyMessageDelayed(4, 200);
        }
    }

    @Override
    public void onDownloadRateChanged(int rate) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (activity.videoView != null)
            activity.updateVideoLayout();
    }

    @Override
    public void onSubtitleText(String text) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("sub_text", text);
        message.setData(bundle);
        message.what = 0;
        // Text goes under code 0 and key sub_text; bitmaps use code 1 with sub_pixels, sub_width
        // and sub_height, the keys SubtitleHandler reads.
        activity.handler.sendMessage(message);
    }

    @Override
    public void onSubtitleBitmap(byte[] pixels, int width, int height) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putByteArray("sub_pixels", pixels);
        bundle.putInt("sub_width", width);
        bundle.putInt("sub_height", height);
        message.setData(bundle);
        message.what = 1;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onOpenStart() {
        activity.mainHandler.sendEmptyMessage(1);
    }

    @Override
    public void onOpenSuccess() {
        activity.mainHandler.sendEmptyMessage(2);
    }

    @Override
    public void onError() {
        activity.mainHandler.sendEmptyMessage(3);
    }

    @Override
    public void onBufferStart() {
        // Message 11 schedules the first per-second progress refresh, and updateProgress shows the
        // current state immediately.
        activity.mainHandler.sendEmptyMessage(11);
        activity.updateProgress();
    }

    @Override
    public void onBufferComplete() {
        Log.i("VideoActivity#onBufferComplete " + (activity.player != null && activity.player.isFullScreen()));
        activity.mainHandler.sendEmptyMessage(13);
        if (activity.player != null && !activity.player.isFullScreen()) {
        	activity.resumePlayback();
		}
    }

    @Override
    public void onCompletion() {
        activity.paused = true;
        // A loopCount of 0 repeats without end; otherwise each completion uses up one play. With 3
        // it restarts leaving 2, restarts leaving 1, then finishes with result -1.
        if (activity.loopCount == 0 || activity.loopCount-- > 1) {
            activity.player.startPlayback();
            activity.player.seekTo(0f);
        } else
            activity.finishWithResult(-1);
    }

    @Override
    public void onCloseStart() {
        activity.mainHandler.sendEmptyMessage(21);
    }

    @Override
    public void onClosed() {
        activity.mainHandler.sendEmptyMessage(22);
    }
}
