package net.peltevel.video.play.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

import net.peltevel.lib.basecommon.util.DateUtils;

class PlayerHandler extends Handler{

    private WeakReference<VideoController> playerRef;

    public PlayerHandler(VideoController playerView) {
        playerRef = new WeakReference<>(playerView);
    }

    @Override
    public void handleMessage(Message msg) {
        VideoController playerView = playerRef.get();
        if (playerView != null) {
            switch (msg.what) {
                case 1:
                    playerView.hide();
                    break;
                case 4:
                    if (playerView.timeText != null) {
                        playerView.timeText.setText(DateUtils.formatCurrentTime());
                        sendEmptyMessageDelayed(4, 1000);
                    }
                    break;
                case 2:
                    // Position on the seek bar (0..1000) while the controls show and no seek is dragged.
                    if (playerView.seekBar != null && playerView.duration > 0 && !playerView.seeking)
                        playerView.seekBar.setProgress((int) (playerView.mediaPlayer.getCurrentPosition() * 1000L / playerView.duration));
                    if (playerView.showing)
                        sendEmptyMessageDelayed(2, 1000);
                    break;
                case 6:
                    playerView.loadingView.setVisibility(View.GONE);
                    break;
                case 3:
                    if (!playerView.showing)
                        playerView.setStatusBarVisible(false);
                    break;
                case 7:
                    playerView.panel.setVisibility(View.VISIBLE);
                    playerView.refreshLevels();
                    VideoController.seekEnabled = false;
                    break;
                case 8:
                    playerView.panel.setVisibility(View.GONE);
                    VideoController.seekEnabled = true;
                    break;
            }
        }
    }

}
