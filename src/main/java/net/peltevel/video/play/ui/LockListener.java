/*
 * Toggles the lock by hiding the panels, flipping the state through setLocked, then showing them
 * for three seconds.
 */
package net.peltevel.video.play.ui;

import android.view.View;

class LockListener implements View.OnClickListener {

	public void onClick(View view) {
		controller.hide();
		controller.setLocked(!controller.locked);
		controller.showDefault();
	}

	final VideoController controller;

	LockListener(VideoController controller) {
		this.controller = controller;
	}
}
