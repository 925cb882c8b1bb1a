package net.peltevel.video.play.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Runs after the bottom panel fades out.
 */
class HideAnimationListener implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		controller.topBar.setVisibility(View.GONE);
		// Sets button brightness to 0; show() sets it back to -1.
		controller.dimButtons(false);
		controller.handler.removeMessages(VideoController.SHOW_PANEL);
		// Schedules SHOW_PANEL three seconds out, replacing any pending one.
		controller.handler.sendEmptyMessageDelayed(VideoController.SHOW_PANEL, 3000);
	}

	final VideoController controller;

	HideAnimationListener(VideoController controller) {
		this.controller = controller;
	}
}
