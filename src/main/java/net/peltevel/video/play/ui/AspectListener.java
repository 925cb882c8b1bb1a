/*
 * On click, keeps the controls up three seconds and steps the scale mode forward, wrapping after
 * the last.
 */
package net.peltevel.video.play.ui;

import android.view.View;

class AspectListener implements View.OnClickListener {

	public void onClick(View v) {
		controller.show(3000);
		controller.changeScaleMode(true, true);
	}

	final VideoController controller;

	AspectListener(VideoController controller) {
		this.controller = controller;
	}
}
