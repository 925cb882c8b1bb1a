/*
 * Collects the settings of a floating button and creates it. build both constructs the button and
 * adds it to the activity's content view, so the button is on screen once build returns. A menu is
 * linked afterwards with LeftCenterMenuBuilder.attachTo.
 */
package net.peltevel.lib.basecommon.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds a LeftCenterButton and lays it over the activity given as context.
 */
public class LeftCenterButtonBuilder {
    private final Context context;
    private View contentView;
    private ViewGroup.LayoutParams contentParams;
    private int backgroundRes;
    /**
     * Buttons sit at the left edge, centred vertically, unless setPosition is called.
     */
    private int position = LeftCenterButton.POSITION_LEFT_CENTER;
    private ViewGroup.LayoutParams layoutParams;

    public LeftCenterButtonBuilder(Context context) {
        this.context = context;
    }

    /** The view shown inside the button, with its size in the button. */
    public LeftCenterButtonBuilder setContentView(View contentView, ViewGroup.LayoutParams params) {
        this.contentView = contentView;
        this.contentParams = params;
        return this;
    }

    /** The button's background drawable resource. */
    public LeftCenterButtonBuilder setBackground(int resId) {
        this.backgroundRes = resId;
        return this;
    }

    /** One of LeftCenterButton.POSITION_*. */
    public LeftCenterButtonBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    /** The button's own size and margins. */
    public LeftCenterButtonBuilder setLayoutParams(ViewGroup.LayoutParams params) {
        this.layoutParams = params;
        return this;
    }

    public LeftCenterButton build() {
        LeftCenterButton button = new LeftCenterButton(context, contentView, contentParams,
                backgroundRes, position, layoutParams);
        // Attaching needs the builder's context to be an Activity; otherwise the button is
        // returned without a parent.
        button.attach();
        return button;
    }
}
