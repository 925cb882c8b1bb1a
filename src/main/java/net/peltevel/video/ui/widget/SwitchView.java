/*
 * Draws a two-state switch as a rounded track with a white thumb, and turns taps into requests
 * rather than changes. An ACTION_UP runs performClick, which asks the listener for the opposite of
 * the shown state: toggleToOff when open, toggleToOn when closed. The shown state changes only
 * through toggleSwitch, which stores opened and redraws. A listener that never calls toggleSwitch
 * back leaves the switch as it was; with no listener, performClick flips the switch itself.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 开关控件：点击时通知监听器切换，监听器用 toggleSwitch 设定显示的状态
 */
public class SwitchView extends View {

	public interface OnStateChangedListener {
		void toggleToOn();

		void toggleToOff();
	}

	private static final int COLOR_ON = 0xff4caf50;
	private static final int COLOR_OFF = 0xffbdbdbd;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF track = new RectF();
	private boolean opened;
	private OnStateChangedListener listener;

	public SwitchView(Context context) {
		this(context, null);
	}

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Marks the view clickable; the taps themselves reach performClick through onTouchEvent,
		// which consumes every event.
		setClickable(true);
	}

	public void setOnStateChangedListener(OnStateChangedListener listener) {
		this.listener = listener;
	}

	public boolean isOpened() {
		return opened;
	}

	/**
	 * 设定开关状态
	 */
	public void toggleSwitch(boolean open) {
		opened = open;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the release counts as a tap, wherever it lands, even after moving off the view.
		// Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture
		// coming to this view.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			performClick();
		}
		return true;
	}

	@Override
	public boolean performClick() {
		// The super call runs any OnClickListener and sends the accessibility click event before
		// the state logic below.
		super.performClick();
		// Without a listener the switch simply flips itself.
		if (listener == null) {
			toggleSwitch(!opened);
		} else if (opened) {
			listener.toggleToOff();
		} else {
			listener.toggleToOn();
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Asks for 48 x 28 dp, e.g. 96 x 56 px at density 2; resolveSize keeps that unless the
		// parent's spec is EXACTLY, or AT_MOST with less room.
		setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
				resolveSize((int) (28 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// r is half the height, so both ends of the track are semicircles. The thumb is centred on
		// the right end when open and the left end when closed, 2 dp smaller than the end so a
		// ring of track shows round it. For 96 x 56 px at density 2: r = 28, thumb x = 68 or 28,
		// thumb radius 24.
		float w = getWidth(), h = getHeight(), r = h / 2;
		track.set(0, 0, w, h);
		paint.setColor(opened ? COLOR_ON : COLOR_OFF);
		canvas.drawRoundRect(track, r, r, paint);
		paint.setColor(0xffffffff);
		canvas.drawCircle(opened ? w - r : r, r, r - 2 * getResources().getDisplayMetrics().density, paint);
	}
}
