/*
 * A FrameLayout that floats over an activity's content view and opens a menu when tapped.
 * LeftCenterButtonBuilder creates it through the package-private constructor and calls attach to
 * lay it over the activity. LeftCenterMenuBuilder links a menu through setMenu. A tap then calls
 * the menu's toggle, which places the items in the same parent as the button. close hides the menu
 * and removes the button.
 */
package net.peltevel.lib.basecommon.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating button laid over an activity's content at one of eight edge positions. A tap opens
 * or closes the LeftCenterMenu attached to it. Built by LeftCenterButtonBuilder.
 */
public class LeftCenterButton extends FrameLayout implements View.OnClickListener {
    /**
     * Positions handed to the builder; gravityOf turns each into a Gravity combination.
     */
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_CENTER = 2;
    public static final int POSITION_TOP_RIGHT = 3;
    public static final int POSITION_LEFT_CENTER = 4;
    public static final int POSITION_RIGHT_CENTER = 5;
    public static final int POSITION_BOTTOM_LEFT = 6;
    public static final int POSITION_BOTTOM_CENTER = 7;
    public static final int POSITION_BOTTOM_RIGHT = 8;

    /**
     * Set by LeftCenterMenuBuilder.build; taps do nothing while it is null.
     */
    private LeftCenterMenu menu;

    LeftCenterButton(Context context, View contentView, ViewGroup.LayoutParams contentParams,
            int backgroundRes, int position, ViewGroup.LayoutParams layoutParams) {
        super(context);
        if (backgroundRes != 0) {
            // A resource id of 0 means no background.
            setBackgroundResource(backgroundRes);
        }
        if (contentView != null) {
            // Content without params wraps its content.
            addView(contentView, contentParams != null ? new LayoutParams(contentParams)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Only MarginLayoutParams keep their size and margins; any other params are replaced by
        // wrap-content.
        LayoutParams lp = layoutParams instanceof MarginLayoutParams
                ? new LayoutParams((MarginLayoutParams) layoutParams)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The gravity only takes effect while the parent lays children out like a FrameLayout.
        lp.gravity = gravityOf(position);
        setLayoutParams(lp);
        setClickable(true);
        setOnClickListener(this);
    }

    /**
     * Any unknown position falls back to the left-centre gravity.
     */
    static int gravityOf(int position) {
        switch (position) {
        case POSITION_TOP_LEFT:
            return Gravity.TOP | Gravity.LEFT;
        case POSITION_TOP_CENTER:
            return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        case POSITION_TOP_RIGHT:
            return Gravity.TOP | Gravity.RIGHT;
        case POSITION_RIGHT_CENTER:
            return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        case POSITION_BOTTOM_LEFT:
            return Gravity.BOTTOM | Gravity.LEFT;
        case POSITION_BOTTOM_CENTER:
            return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        case POSITION_BOTTOM_RIGHT:
            return Gravity.BOTTOM | Gravity.RIGHT;
        case POSITION_LEFT_CENTER:
        default:
            return Gravity.LEFT | Gravity.CENTER_VERTICAL;
        }
    }

    /**
     * Lays the button over the activity's content.
     */
    void attach() {
        // When the context is not an Activity, the button is never added to any view.
        if (getContext() instanceof Activity) {
            ViewGroup content = (ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content);
            content.addView(this);
        }
    }

    void setMenu(LeftCenterMenu menu) {
        this.menu = menu;
    }

    /**
     * Closes the attached menu at once and takes the button off the screen.
     */
    public void close() {
        if (menu != null && menu.isOpen()) {
            // Closed without animation so no item is left mid-animation after the button is gone.
            menu.close(false);
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (menu != null) {
            menu.toggle(true);
        }
    }
}
