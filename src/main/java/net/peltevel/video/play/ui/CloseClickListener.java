package net.peltevel.video.play.ui;

import android.view.View;

/**
 * Bound to the episodes button: dismisses the popup, then goes back as the back key does.
 */
class CloseClickListener implements View.OnClickListener {

	public void onClick(View view) {
		controller.dismiss();
		controller.mediaPlayer.goBack();
	}

	final VideoController controller;

	CloseClickListener(VideoController controller) {
		this.controller = controller;
	}
}
