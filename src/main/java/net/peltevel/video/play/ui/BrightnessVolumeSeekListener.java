/*
 * One listener serves both the brightness and the volume bar and tells them apart by view id; only
 * user drags are applied. Brightness progress is divided by 1000, so 250 gives 0.25, and volume
 * progress is passed on unchanged as a stream level. Touching a bar cancels the pending panel
 * hide, and releasing it schedules the hide one second later.
 */
package net.peltevel.video.play.ui;

import android.widget.SeekBar;

import net.peltevel.video.R;

class BrightnessVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser)
			if (seekBar.getId() == R.id.seekbar_brightness)
				controller.setBrightness((float) progress/ 1000f);
			else if (seekBar.getId() == R.id.seekbar_volume)
				controller.setVolume(progress);
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
		controller.handler.removeMessages(VideoController.HIDE_LEVEL_PANEL);
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		controller.handler.removeMessages(VideoController.HIDE_LEVEL_PANEL);
		controller.setLevelPanelVisible(1000, false);
	}

	final VideoController controller;

	BrightnessVolumeSeekListener(VideoController controller) {
		this.controller = controller;
	}
}
