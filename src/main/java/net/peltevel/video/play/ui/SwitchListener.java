package net.peltevel.video.play.ui;

import android.view.View;

class SwitchListener implements View.OnClickListener {

	/**
	 * The button is disabled only for the synchronous screenshot call.
	 */
	public void onClick(View v) {
		controller.show(3000);
		controller.switchButton.setEnabled(false);
		controller.mediaPlayer.takeScreenshot();
		controller.switchButton.setEnabled(true);
	}

	final VideoController controller;

	SwitchListener(VideoController controller) {
		this.controller = controller;
	}
}
