/*
 * Turns pinch detection into onScaleStateChanged calls: state 0 at begin, 1 with the detector's
 * factor while scaling, and 2 at end. Each call needs a listener and enabled gestures. Returning
 * true from begin keeps the gesture going, and returning true from onScale makes each factor
 * relative to the previous event.
 */
package net.peltevel.video.play.ui;

import android.annotation.SuppressLint;
import android.view.ScaleGestureDetector;

@SuppressLint("NewApi")
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

	ScaleListener(TouchController controller) {
		this.controller = controller;
	}

	public boolean onScale(ScaleGestureDetector detector) {
		if (controller.listener != null && controller.gesturesEnabled)
			controller.listener
					.onScaleStateChanged(detector.getScaleFactor(), 1);
		return true;
	}

	public boolean onScaleBegin(ScaleGestureDetector detector) {
		if (controller.listener != null && controller.gesturesEnabled)
			controller.listener.onScaleStateChanged(0, 0);
		return true;
	}

	public void onScaleEnd(ScaleGestureDetector detector) {
		if (controller.listener != null && controller.gesturesEnabled)
			controller.listener.onScaleStateChanged(0, 2);
	}

	private final TouchController controller;
}
