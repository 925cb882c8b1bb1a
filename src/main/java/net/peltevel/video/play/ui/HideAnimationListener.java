/*
 * Attached to the bottom fade-out animation that hide() starts. When the animation ends, it
 * removes the top bar from layout, dims the hardware buttons and re-arms the system-UI hide, which
 * completes the hide sequence.
 */
package net.peltevel.video.play.ui;

import android.view.View;
import android.view.animation.Animation;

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
		controller.dimButtons(false);
		controller.handler.removeMessages(VideoController.HIDE_SYSTEM_UI);
		// Schedules HIDE_SYSTEM_UI three seconds out, replacing any pending one.
		controller.handler.sendEmptyMessageDelayed(VideoController.HIDE_SYSTEM_UI, 3000);
	}

	final VideoController controller;

	HideAnimationListener(VideoController controller) {
		this.controller = controller;
	}
}
