/*
 * Seeks from the progress bar, treating its progress as thousandths of the controller's duration,
 * so 500 on a duration of 60000 gives 30000. Drag start disables gestures, keeps the controls up
 * for an hour, stops progress messages and records whether playback was paused. Drag end seeks,
 * pauses again if it was paused, unmutes music and restarts progress messages after one second.
 * While seekEnabled is false, all of this is skipped and drag start shows a toast instead.
 */
package net.peltevel.video.play.ui;

import android.media.AudioManager;
import android.widget.SeekBar;

import net.peltevel.lib.basecommon.util.DateUtils;
import net.peltevel.lib.basecommon.util.ui.ToastUtil;

class SeekListener implements SeekBar.OnSeekBarChangeListener {
	private long position;
	/**
	 * Last user-chosen progress; the stop handler seeks to this value rather than reading the bar.
	 */
	private int progress;

	public void onProgressChanged(SeekBar seekBar, int newProgress,
			boolean fromUser) {
		if (!VideoController.seekEnabled) {
			return;
		}
		if (!fromUser) {
			return;
		}
		progress = newProgress;
		position = (controller.duration * progress) / 1000L;
		controller.showMessage(DateUtils.formatDuration(position), 1500L);
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
		if (VideoController.seekEnabled) {
			controller.gesturesEnabled = false;
			controller.seeking = true;
			controller.show(3600000);
			controller.handler.removeMessages(VideoController.SHOW_PROGRESS);
			controller.wasPaused = !controller.mediaPlayer.isPlaying();
		} else {
			ToastUtil.showReusable("该视频不支持进度调节");
		}

	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		if (VideoController.seekEnabled) {
			if (controller.wasPaused) {
				controller.mediaPlayer.pause();
			}
			long newposition = (controller.duration * progress) / 1000L;
			controller.mediaPlayer.seekTo(newposition);
			controller.show(3000);
			controller.handler.removeMessages(VideoController.SHOW_PROGRESS);
			controller.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			controller.seeking = false;
			controller.handler.sendEmptyMessageDelayed(VideoController.SHOW_PROGRESS, 1000);
		}
	}

	final VideoController controller;

	SeekListener(VideoController controller) {
		this.controller = controller;
	}
}
