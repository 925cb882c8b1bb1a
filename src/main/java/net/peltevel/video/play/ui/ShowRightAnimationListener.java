/*
 * Only the end of the fade matters; start and repeat do nothing. The null check lets the listener
 * run when the controller has no anchorRow.
 */
package net.peltevel.video.play.ui;

import android.view.animation.Animation;

/**
 * The right-hand anchor row's twin of ShowAnimationListener: the row is shown when it has faded
 * in.
 */
class ShowRightAnimationListener implements Animation.AnimationListener {
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (controller.anchorRow != null)
			controller.anchorRow.setVisibility(android.view.View.VISIBLE);
	}

	final VideoController controller;

	ShowRightAnimationListener(VideoController controller) {
		this.controller = controller;
	}
}
