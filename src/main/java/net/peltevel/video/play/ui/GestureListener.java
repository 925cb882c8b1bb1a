/*
 * Forwards confirmed single taps and long presses from a GestureDetector to TouchController's
 * listener, skipping a null listener. Long presses also need gestures enabled, while single taps
 * always report consumed.
 */
package net.peltevel.video.play.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {

	GestureListener(TouchController controller) {
		this.controller = controller;
	}

	public void onLongPress(MotionEvent e) {
		if (controller.listener != null && controller.gesturesEnabled)
			controller.listener.onLongPress();
	}

	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (controller.listener != null)
			controller.listener.onSingleTap();
		return true;
	}

	private final TouchController controller;
}
