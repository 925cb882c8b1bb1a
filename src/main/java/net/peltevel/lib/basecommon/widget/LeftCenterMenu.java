/*
 * Places a list of item views on a circular arc around a LeftCenterButton and takes them away
 * again. open reads the button's current position, works out each item's point on the arc, and
 * adds the item to the button's parent with top-left margins. With animation, each item then
 * slides out from the button and fades in. close removes the items, first sliding them back into
 * the button when animated. open and close both report to the listener.
 */
package net.peltevel.lib.basecommon.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Items fanned out on an arc around a LeftCenterButton; the button's tap opens and closes them.
 * Angles are in degrees and mirrored for a button on the left edge: 0 points left, 90 up, 180
 * right and 270 down, so 100..260 fans the items out to the right of the button.
 */
public class LeftCenterMenu {
    /**
     * Duration of both the open and close animations.
     */
    private static final int ANIMATION_MS = 200;

    private final List<View> items;
    private final int radius;
    private final int startAngle;
    private final int endAngle;
    private final LeftCenterButton button;
    /**
     * Set at the end of open and close, even while items are still animating.
     */
    private boolean open;
    private MenuShowListener stateChangeListener;

    LeftCenterMenu(List<View> items, int radius, int startAngle, int endAngle, LeftCenterButton button) {
        this.items = items;
        this.radius = radius;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.button = button;
    }

    public boolean isOpen() {
        return open;
    }

    public void setStateChangeListener(MenuShowListener listener) {
        this.stateChangeListener = listener;
    }

    public void toggle(boolean animated) {
        if (open) {
            close(animated);
        } else {
            open(animated);
        }
    }

    /**
     * Puts the items on the arc beside the button, in the view the button lies on.
     */
    public void open(boolean animated) {
        // Does nothing until the button is in a view tree.
        if (button == null || !(button.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) button.getParent();
        // Centre of the button in its parent's coordinates; zero until the button has been laid
        // out.
        int centerX = button.getLeft() + button.getWidth() / 2;
        int centerY = button.getTop() + button.getHeight() / 2;
        int count = items.size();
        int span = endAngle - startAngle;
        // A full circle would put the last item on the first, so it is cut into count parts.
        int parts = Math.abs(span) >= 360 || count < 2 ? count : count - 1;
        for (int i = 0; i < count; i++) {
            View item = items.get(i);
            // Cancelling drops a pending close animation, whose end action would otherwise remove
            // the item again.
            item.animate().cancel();
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            double angle = Math.toRadians(startAngle + (parts == 0 ? 0 : span * i / (double) parts));
            // The signs give the mirrored directions. With radius 100, angle 180 gives dx 100, to
            // the right; angle 90 gives dy -100, which is up because screen y grows downward.
            int dx = (int) Math.round(-radius * Math.cos(angle));
            int dy = (int) Math.round(-radius * Math.sin(angle));
            ViewGroup.LayoutParams old = item.getLayoutParams();
            // Items without a fixed size get radius / 2 in each direction, e.g. 50 for radius 100.
            int w = old != null && old.width > 0 ? old.width : radius / 2;
            int h = old != null && old.height > 0 ? old.height : radius / 2;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h, Gravity.TOP | Gravity.LEFT);
            // The margins centre the item on its arc point.
            lp.leftMargin = centerX + dx - w / 2;
            lp.topMargin = centerY + dy - h / 2;
            parent.addView(item, lp);
            if (animated) {
                item.setAlpha(0f);
                // The item starts at the button's centre and slides to its place.
                item.setTranslationX(-dx);
                item.setTranslationY(-dy);
                item.animate().alpha(1f).translationX(0).translationY(0).setDuration(ANIMATION_MS).start();
            } else {
                item.setAlpha(1f);
                item.setTranslationX(0);
                item.setTranslationY(0);
            }
        }
        open = true;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuShow(this);
        }
    }

    /**
     * Takes the items away, drawing them back into the button when animated.
     */
    public void close(boolean animated) {
        for (final View item : items) {
            item.animate().cancel();
            // Items that are not on screen are skipped.
            final ViewGroup parent = (ViewGroup) item.getParent();
            if (parent == null) {
                continue;
            }
            if (animated && button != null) {
                // Offset from the item's centre to the button's centre, so the item slides back
                // into the button.
                int dx = button.getLeft() + button.getWidth() / 2 - (item.getLeft() + item.getWidth() / 2);
                int dy = button.getTop() + button.getHeight() / 2 - (item.getTop() + item.getHeight() / 2);
                item.animate().alpha(0f).translationX(dx).translationY(dy).setDuration(ANIMATION_MS)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                // Removed only when the slide finishes.
                                parent.removeView(item);
                            }
                        }).start();
            } else {
                parent.removeView(item);
            }
        }
        open = false;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuHide(this);
        }
    }
}
