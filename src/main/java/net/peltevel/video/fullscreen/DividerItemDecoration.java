/*
 * Draws a thin divider in the divider color after each child of a RecyclerView laid out as a
 * vertical or horizontal list. getItemOffsets reserves dividerSize pixels below or to the right of
 * every item. onDraw then paints a rectangle into that gap, spanning the list's padded width or
 * height. The constructor's orientation selects both steps, and any value other than VERTICAL is
 * treated as horizontal.
 */
package net.peltevel.video.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import net.peltevel.video.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation = LinearLayoutManager.VERTICAL;
    private int dividerSize = 0;
    private Paint dividerPaint;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // dividerSize is still 0 here and is passed as the unit, which is COMPLEX_UNIT_PX. The
        // result is therefore the raw value 1, making dividers one pixel thick.
        dividerSize = (int) TypedValue.applyDimension(dividerSize, 1, context.getResources().getDisplayMetrics());
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(context.getResources().getColor(R.color.divider_color));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The offset is only at the bottom, so the last item also gets a gap.
            outRect.set(0, 0, 0, dividerSize);
        } else {//HORIZONTAL
            outRect.set(0, 0, dividerSize, 0);
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {//HORIZONTAL
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The divider spans the list's width inside its left and right padding.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts just past the child's bottom margin. Example: a child ending at
            // y=200 with margin 0 gets a strip from 200 to 201, filling the space getItemOffsets
            // reserved.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            params.setMargins(8, 0, 8, 0);
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

}
