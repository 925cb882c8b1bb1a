package net.peltevel.video.play.ui;

import android.view.View;

/**
 * Bound to the episodes button: dismisses the popup, then resumes playback.
 */
class CloseClickListener implements View.OnClickListener {

	public void onClick(View view) {
		controller.dismiss();
		controller.mediaPlayer.start();
	}

	final VideoController controller;

	CloseClickListener(VideoController controller) {
		this.controller = controller;
	}
}
