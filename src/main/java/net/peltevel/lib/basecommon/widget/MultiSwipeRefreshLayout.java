/*
 * A SwipeRefreshLayout that can be built in code or inflated from XML.
 */
package net.peltevel.lib.basecommon.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新布局，可在XML中使用
 */
public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {

    public MultiSwipeRefreshLayout(Context context) {
        super(context);
    }

    /**
     * Used when the layout is inflated from XML.
     */
    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
