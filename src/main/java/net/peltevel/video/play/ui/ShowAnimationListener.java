/*
 * Attached to the bottom fade-in animation. When it ends, it makes the top bar visible; show()
 * also sets this before the animation finishes.
 */
package net.peltevel.video.play.ui;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		controller.topBar.setVisibility(View.VISIBLE);
	}

	final VideoController controller;

	ShowAnimationListener(VideoController controller) {
		this.controller = controller;
	}
}
