/*
 * Turns touch gestures on the player view into player and UI actions by reading and writing
 * VideoController's fields directly. onGestureStart records the current brightness and volume, so
 * later brightness and volume changes are offsets from those values. A horizontal swipe runs
 * onSwipeStart, then onSeek for each move, then onScrollEnd. onSeek only computes a target into
 * playerView.cachedPosition and shows it, and the single real seek happens at the end. The seeking
 * flag set in between stops PlayerHandler from moving the seek bar.
 */
package net.peltevel.video.play.ui;

import android.media.AudioManager;
import android.view.View;

import net.peltevel.lib.basecommon.util.DateUtils;
import net.peltevel.video.R;

class GestureController implements ControlCallback {
    final VideoController playerView;
    /**
     * Swipe fraction from the previous onSeek call; zero means no seek move since the last
     * onScrollEnd, which then skips the seek.
     */
    private float lastDelta;
    /**
     * Position that onSeek offsets; it is reset to the current playback position at the start of
     * each swipe.
     */
    private long seekBase;

    GestureController(VideoController playerView) {
        this.playerView = playerView;
        this.lastDelta = 0;
    }

    @Override
    public void onGestureStart() {
        playerView.screenBrightnessLevel = playerView.activity.getWindow().getAttributes().screenBrightness;
        playerView.savedVolume = playerView.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A value at or below zero (Android uses -1 for "no override") falls back to half
        // brightness; the next check keeps it at least 0.01.
        if (playerView.screenBrightnessLevel <= 0)
            playerView.screenBrightnessLevel = 0.5f;
        if (playerView.screenBrightnessLevel < 0.01f)
            playerView.screenBrightnessLevel = 0.01f;

        if (playerView.savedVolume < 0)
            playerView.savedVolume = 0;
    }

    @Override
    public void onGestureEnd() {
        playerView.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onSingleTap() {
        if (playerView.panel == null || playerView.panel.getVisibility() == View.GONE) {
            if (playerView.showing)
                playerView.hide();
            else {
                playerView.showDefault();
            }
            if (playerView.mediaPlayer.getBufferPercent() >= 100) {
                playerView.mediaPlayer.hideLoading();
            }
        } else {
            playerView.setLevelPanelVisible(0, false);
        }

    }

    @Override
    public void onScrollEnd() {
        // Seeks only when the swipe moved (lastDelta non-zero), a target was computed, and that
        // target differs from the current position.
        if (playerView.mediaPlayer.getCurrentPosition() != playerView.cachedPosition && playerView.cachedPosition != 0 && Math.abs(lastDelta) != 0)
            playerView.mediaPlayer.seekTo(playerView.cachedPosition);
        lastDelta = 0;
        playerView.handler.removeMessages(VideoController.SHOW_PROGRESS);
        playerView.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);

        playerView.seeking = false;
        playerView.handler.sendEmptyMessageDelayed(VideoController.SHOW_PROGRESS, 1000);
    }

    @Override
    public void onLongPress() {
    }

    @Override
    public void onDoubleTap() {
        playerView.mediaPlayer.setLandscape(true);
    }

    @Override
    public void onVolumeChanged(float percent) {
        // Offset from the volume saved at gesture start: with max 15, saved 5 and percent 0.4 this
        // gives 6 + 5 = 11, and the scale shows 11/15. The clamp below affects only the scale
        // value.
        int targetVolume = (int) (playerView.maxVolume * percent) + playerView.savedVolume;
        playerView.setVolume(targetVolume);
        if (targetVolume > playerView.maxVolume) {
            targetVolume = playerView.maxVolume;
        } else if (targetVolume < 0) {
            targetVolume = 0;
        }
        playerView.setVolumeScale((float) targetVolume / playerView.maxVolume);
    }

    @Override
    public void onBrightnessChanged(float percent) {
        playerView.setBrightness(playerView.screenBrightnessLevel + percent);
        float value = playerView.activity.getWindow().getAttributes().screenBrightness;
        playerView.setBrightnessScale(value);
    }

    @Override
    public void onSwipeStart() {
        playerView.autoHide = false;
        playerView.seeking = true;
        playerView.handler.removeMessages(VideoController.SHOW_PROGRESS);
        playerView.wasPaused = !playerView.mediaPlayer.isPlaying();
        seekBase = playerView.mediaPlayer.getCurrentPosition();
    }

    @Override
    public void onSeek(float delta) {
        if (!VideoController.seekEnabled) return;
        // 按滑动方向的变化累加或回退基准位置
        if (delta > 0) {
            if (lastDelta < delta) {
                seekBase += (long) (playerView.duration * delta) / 1000;
            } else {
                seekBase -= (long) (playerView.duration * delta) / 1000;
            }
        } else {
            if (lastDelta < delta) {
                seekBase -= (long) (playerView.duration * delta) / 1000;
            } else {
                seekBase += (long) (playerView.duration * delta) / 1000;
            }
        }
        // Worked example with duration 100000 and a first move of delta 0.5 (lastDelta 0): the
        // cast comes before the division, so each term is 50000 / 1000 = 50. seekBase grows by 50
        // and the target is seekBase + 50. A result below zero becomes 1, and one above duration
        // becomes duration.
        long targetTime = seekBase + (long) (playerView.duration * delta) / 1000;
        if (targetTime < 0)
            targetTime = 1;
        if (targetTime > playerView.duration)
            targetTime = playerView.duration;
        String newText = DateUtils.formatDuration(targetTime);
        playerView.cachedPosition = targetTime;
        playerView.showMessage(newText, 1500);
        lastDelta = delta;
    }

    @Override
    public void onScaleStateChanged(float factor, int state) {
        if (state == 1) {
            factor = playerView.mediaPlayer.scaleVideo(factor);
            // For example, a returned factor of 1.25 shows as "125%" for 500 ms.
            playerView.showMessage((int) (factor * 100) + "%", 500);
        } else if (state == 0) {
            playerView.scaleMode = 4;
            playerView.aspectButton.setImageResource(R.drawable.video_play_ratio_selector);
            playerView.mediaPlayer.setLayoutMode(playerView.scaleMode);
        }
    }
}
