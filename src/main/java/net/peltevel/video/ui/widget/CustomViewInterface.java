/*
 * HeaderLayout implements it. initListener looks up views that initView inflated, so initView must
 * come first.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;

/**
 * A compound view that builds its children in initView and wires their listeners in initListener;
 * its constructors call the two in that order.
 */
public interface CustomViewInterface {
    void initView(Context context);

    void initListener();
}
