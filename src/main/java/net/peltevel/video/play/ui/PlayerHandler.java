/*
 * Runs the controller's timed UI work on this handler's thread: hiding controls, a one-second
 * clock tick, seek-bar progress, hiding the loading indicator and system bars, and showing or
 * hiding the level panel. It holds the controller only weakly, so queued messages don't keep it
 * alive, and it drops every message once the controller is gone.
 */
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
                case VideoController.FADE_OUT:
                    playerView.hide();
                    break;
                // Clock tick; it re-posts itself every second only while timeText exists.
                case 4:
                    if (playerView.timeText != null) {
                        playerView.timeText.setText(DateUtils.formatCurrentTime());
                        sendEmptyMessageDelayed(4, 1000);
                    }
                    break;
                case VideoController.SHOW_PROGRESS:
                    // Position on the seek bar (0..1000) while the controls show and no seek is dragged.
                    if (playerView.seekBar != null && playerView.duration > 0 && !playerView.seeking)
                        playerView.seekBar.setProgress((int) (playerView.mediaPlayer.getCurrentPosition() * 1000L / playerView.duration));
                    // Re-posts only while the controls show, so the loop stops once they are
                    // hidden. For example, position 30000 of duration 120000 gives progress 250.
                    if (playerView.showing)
                        sendEmptyMessageDelayed(VideoController.SHOW_PROGRESS, 1000);
                    break;
                case VideoController.HIDE_INDICATOR:
                    playerView.loadingView.setVisibility(View.GONE);
                    break;
                case VideoController.HIDE_SYSTEM_UI:
                    if (!playerView.showing)
                        playerView.setStatusBarVisible(false);
                    break;
                case VideoController.SHOW_LEVEL_PANEL:
                    playerView.panel.setVisibility(View.VISIBLE);
                    playerView.refreshLevels();
                    // While the panel is open, swipes don't seek, because GestureController.onSeek
                    // returns early when this flag is false.
                    VideoController.seekEnabled = false;
                    break;
                case VideoController.HIDE_LEVEL_PANEL:
                    playerView.panel.setVisibility(View.GONE);
                    VideoController.seekEnabled = true;
                    break;
            }
        }
    }

}
