/*
 * ListView that lays out at the full height of all its rows instead of scrolling inside a bounded
 * height.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ListViewShowAll extends ListView {
    public ListViewShowAll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //计算呈现子View需要指定的具体高度值
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        View.MeasureSpec.AT_MOST);
        // The size is Integer.MAX_VALUE >> 2 because a MeasureSpec keeps its mode in the top two
        // bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
