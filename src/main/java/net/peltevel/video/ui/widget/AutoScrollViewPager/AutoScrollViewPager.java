/*
 * Drives paging with one Runnable on the main-thread Handler. schedule always removes any pending
 * run before posting a new one, so at most one is queued. The attached flag and the touch state
 * gate the cycle: attaching starts it, detaching stops it, and lifting a finger restarts the full
 * interval.
 */
package net.peltevel.video.ui.widget.AutoScrollViewPager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that moves on to the next page every few seconds while it is on screen. A touch
 * holds the scrolling until the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {
    private static final long INTERVAL_MS = 4000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean attached;
    private boolean touching;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1 && !touching) {
                int next = getCurrentItem() + 1;
                // Wraps to page 0 after the last one: with 3 pages, current page 2 gives next 3,
                // so page 0 is shown. With one page, or while touched, the page is left alone but
                // the next run is still scheduled.
                setCurrentItem(next < adapter.getCount() ? next : 0, true);
            }
            schedule();
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void schedule() {
        handler.removeCallbacks(scrollTask);
        if (attached) {
            handler.postDelayed(scrollTask, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag keeps any later schedule call, such as one from a touch release, from
        // posting while detached.
        attached = false;
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            // Rescheduling on release restarts the 4000 ms wait, so the next page comes a full
            // interval after the finger lifts.
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }
}
