/*
 * Only the context and span-count constructor exists, so orientation and reverse layout keep
 * GridLayoutManager's defaults: vertical and not reversed.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that measures all its rows, so a RecyclerView using it can sit inside a scrolling parent
 * with wrap_content height (the support GridLayoutManager auto-measures).
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }
}
