/*
 * Receives gesture events from the touch layer, which GestureListener and ScaleListener send
 * through TouchController.listener. ScaleListener passes scaleState 0 when a pinch begins, 1 while
 * scaling and 2 at the end.
 */
package net.peltevel.video.play.ui;

public interface ControlCallback {
	public abstract void onBrightnessChanged(float percentage);

	public abstract void onScrollEnd();

	public abstract void onGestureEnd();

	public abstract void onGestureStart();

	public abstract void onLongPress();

	public abstract void onScaleStateChanged(float factor, int scaleState);

	public abstract void onDoubleTap();

	public abstract void onSeek(float targetPercentage);

	public abstract void onSingleTap();

	public abstract void onSwipeStart();

	public abstract void onVolumeChanged(float percentage);
}
