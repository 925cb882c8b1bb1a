/*
 * Turns single-finger scrolls into volume, brightness or seek callbacks on the TouchController's
 * listener, and forwards double taps. The first accepted scroll after each down fires
 * gesture-start and swipe-start once. Whichever axis has moved further from the down point decides
 * the action. The first axis chosen locks out the other until TouchController resets the flags on
 * ACTION_UP.
 */
package net.peltevel.video.play.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import net.peltevel.lib.basecommon.util.DeviceUtils;
import net.peltevel.lib.basecommon.util.device.DeviceInfo;
import net.peltevel.lib.basecommon.util.ui.ToastUtil;

class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
	final TouchController touchController;

	TouchGestureListener(TouchController touchController) {
		this.touchController = touchController;
	}

	private boolean scrollStarted = false;

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// A double tap reaches the listener only when gestures are enabled.
		if (touchController.listener != null && touchController.gesturesEnabled)
			touchController.listener.onDoubleTap();

		return super.onDoubleTap(e);
	}

	@Override
	public boolean onDown(MotionEvent e) {

		// Arms the start notification so that the next accepted scroll reports the beginning of a
		// gesture.
		scrollStarted = true;

		return super.onDown(e);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (touchController.listener == null || !touchController.gesturesEnabled || e1 == null || e2 == null)
			return super.onScroll(e1, e2, distanceX, distanceY);

		if (scrollStarted) {
			touchController.listener.onGestureStart();
			touchController.listener.onSwipeStart();
			scrollStarted = false;
		}

		final float oldX = e1.getX(), oldY = e1.getY();
		int[] screenSize = DeviceInfo.getScreenSize(touchController.activity);
		int width = screenSize[0];
		int height = screenSize[1];
		if (DeviceUtils.isPortrait(touchController.activity)) {
			// In portrait, vertical distances are divided by a fixed 233dp instead of the full
			// screen height.
			height = DeviceInfo.dpToPx(touchController.activity, 233f);
		}
		// 纵向滑动：音量、亮度调节
		if (((Math.abs(e2.getY(0) - oldY)) > (Math.abs(e2.getX(0) - oldX)))
				&& touchController.verticalAllowed) {
			touchController.horizontalAllowed = false;
			// Only the right fifth of the width changes volume and only the left fifth changes
			// brightness; the middle does nothing. In portrait, dragging up half of 233dp from the
			// down point gives 0.5.
			if (oldX > width * 4.0 / 5.0) {// 右侧
				touchController.listener.onVolumeChanged((oldY - e2.getY(0)) / height);
			}
			if (oldX < width * 1.0 / 5.0) {// 左侧
				touchController.listener.onBrightnessChanged((oldY - e2.getY(0)) / height);
			}
		}
		// seek
		else if (((Math.abs(e2.getX(0) - oldX)) > (Math.abs(e2.getY(0) - oldY)))
				&& touchController.horizontalAllowed) {
			touchController.verticalAllowed = false;
			if (touchController.seekSupported) {
				// The fraction of screen width moved is multiplied by ten, so 270 px on a 1080 px
				// wide screen gives 2.5.
				float percent = (e2.getX(0) - oldX) / width * 10.0f;
				touchController.listener.onSeek(percent);
			} else {
				ToastUtil.showReusable("该视频不支持进度调节");
			}
		}

		return super.onScroll(e1, e2, distanceX, distanceY);
	}

}
