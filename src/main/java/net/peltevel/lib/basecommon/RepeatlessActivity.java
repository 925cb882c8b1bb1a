/*
 * Swallows an ACTION_DOWN that ClickGuard reports as a fast double click, returning true so that
 * no view receives that gesture.
 */
package net.peltevel.lib.basecommon;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

import net.peltevel.lib.basecommon.util.ClickGuard;

public class RepeatlessActivity extends FragmentActivity {
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// swallow repeated taps that arrive too quickly
		if (MotionEvent.ACTION_DOWN == ev.getAction()) {
			if (ClickGuard.isFastDoubleClick())
				return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
