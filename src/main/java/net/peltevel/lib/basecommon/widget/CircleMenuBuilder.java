/*
 * Makes the item views for a fanned menu. The caller sets a background, an item size and a content
 * view, then calls build. build wraps the content in a new FrameLayout and gives it its own
 * background drawable. It then clears the content, so each build needs its own view.
 */
package net.peltevel.lib.basecommon.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Builds the round items of a LeftCenterMenu: each is a frame with the set background and size
 * around one content view. The builder can be reused, one build per content view.
 */
public class CircleMenuBuilder {
    private final Context context;
    private Drawable background;
    private ViewGroup.LayoutParams layoutParams;
    private View contentView;
    private ViewGroup.LayoutParams contentParams;

    public CircleMenuBuilder(Context context) {
        this.context = context;
    }

    public CircleMenuBuilder setBackgroundDrawable(Drawable background) {
        this.background = background;
        return this;
    }

    /** The size of each item. */
    public CircleMenuBuilder setLayoutParams(ViewGroup.LayoutParams params) {
        this.layoutParams = params;
        return this;
    }

    public CircleMenuBuilder setContentView(View contentView, ViewGroup.LayoutParams params) {
        this.contentView = contentView;
        this.contentParams = params;
        return this;
    }

    /**
     * Makes one item from the current settings; the background and size settings stay for the next
     * build.
     */
    public View build() {
        FrameLayout item = new FrameLayout(context);
        if (background != null) {
            // Each item gets its own copy, so the items do not share drawable state.
            Drawable.ConstantState state = background.getConstantState();
            item.setBackground(state != null ? state.newDrawable(context.getResources()) : background);
        }
        if (contentView != null) {
            // The content fills the item unless explicit params were given; those are copied into
            // FrameLayout params.
            item.addView(contentView, contentParams != null ? new FrameLayout.LayoutParams(contentParams)
                    : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
        }
        if (layoutParams != null) {
            // Only the width and height are kept; LeftCenterMenu.open reads them when it places
            // the item.
            item.setLayoutParams(new FrameLayout.LayoutParams(layoutParams));
        }
        // Cleared because a view can have only one parent; building again with the same view would
        // fail when it is added to a second item.
        contentView = null;
        contentParams = null;
        return item;
    }
}
