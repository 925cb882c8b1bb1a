/*
 * Routes each touch event through three detectors in priority order: the GestureListener detector
 * first, the scale detector only for multi-pointer events, then the TouchGestureListener detector.
 * The first detector that consumes the event ends handling. An unconsumed ACTION_UP ends the
 * gesture and the scroll on the callback, and resets the direction locks that TouchGestureListener
 * sets during a scroll.
 */
package net.peltevel.video.play.ui;

import android.app.Activity;
import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 业务相关的UI控制层。主要用于触摸手势操作。如通过滑动手势进行亮度、音量、进度调节等。
 * 
 */
public class TouchController {

	/**
	 * Null until setListener is called, and while it is null handleTouch consumes nothing.
	 */
	ControlCallback listener;
	Activity activity;
	private GestureDetectorCompat gestureDetector;
	/**
	 * 优先处理的屏幕触摸手势监听器
	 */
	private GestureDetectorCompat secondaryGestureDetector;
	/**
	 * 是否支持手势事件
	 */
	boolean gesturesEnabled;
	/**
	 * These are direction locks: a vertical scroll clears horizontalAllowed and a horizontal one
	 * clears verticalAllowed, so one gesture stays on one axis until ACTION_UP.
	 */
	boolean horizontalAllowed = true, verticalAllowed = true;
	private ScaleGestureDetector scaleDetector;
	/**
	 * 是否支持进度调节
	 */
	boolean seekSupported;

	public TouchController(Activity activity) {
		this(activity, true);
	}

	public TouchController(Activity activity, boolean seek) {
		this.activity = activity;
		seekSupported = seek;
		gestureDetector = new GestureDetectorCompat(this.activity,
				new TouchGestureListener(this));
		secondaryGestureDetector = new GestureDetectorCompat(this.activity,
				new GestureListener(this));
		scaleDetector = new ScaleGestureDetector(this.activity,
				new ScaleListener(this));
	}

	public void setListener(ControlCallback listener, boolean gesturesEnabled) {
		this.listener = listener;
		this.gesturesEnabled = gesturesEnabled;
	}


	public boolean handleTouch(MotionEvent e) {
		if (listener == null)
			return false;
		if (secondaryGestureDetector.onTouchEvent(e))
			return true;
		// 多点触控事件
		if (e.getPointerCount() > 1) {
			// Exceptions from the scale detector are printed, and handling falls through to the
			// main detector.
			try{
				if (scaleDetector != null && scaleDetector.onTouchEvent(e))
					return true;
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		//主要事件处理
		if (gestureDetector.onTouchEvent(e))
			return true;

		switch (e.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP:
			listener.onGestureEnd();
			listener.onScrollEnd();
			horizontalAllowed = true;
			verticalAllowed = true;
			break;
		}

		return false;
	}
}
