/*
 * Tracks the pager through one page-change listener. Scrolling updates the position and offset
 * that onDraw uses to slide the underline between tabs. Selecting a page marks its tab, centres it
 * and resets the offset. Tabs are plain views added in page order, and each remembers its index
 * from when it was added. Call setAllowWidthFull and setViewPager before adding tabs, since both
 * are read only when a tab is added.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.peltevel.video.R;

/**
 * A row of tab views over a ViewPager: a tap on a tab shows its page, the tab of the page shown
 * is selected and underlined, and the row scrolls to keep it in view.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager viewPager;
    private boolean allowWidthFull;
    private int currentPosition;
    private float currentOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the strip when the tabs are narrower, which
        // equal-width mode needs to share the full width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this, the strip, being a ViewGroup, would skip onDraw and the underline would
        // never appear.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(getResources().getColor(R.color.home_accent));
        // 3 dp in pixels, truncated; 9 px at density 3.
        indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    /**
     * With allowWidthFull the tabs share the strip's width equally.
     */
    public void setAllowWidthFull(boolean allowWidthFull) {
        this.allowWidthFull = allowWidthFull;
    }

    public void addTab(View tab) {
        // The index is the child count before adding, so the first tab gets 0; tabs must be added
        // in page order.
        final int position = tabsContainer.getChildCount();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        // Equal mode gives each tab weight 1 and zero width; otherwise a tab is as wide as its
        // content.
        LinearLayout.LayoutParams lp = allowWidthFull
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, lp);
        // Only the initial selection; later changes come from selectTab.
        tab.setSelected(viewPager != null && viewPager.getCurrentItem() == position);
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public View getTab(int position) {
        return tabsContainer.getChildAt(position);
    }

    private void selectTab(int position) {
        currentPosition = position;
        currentOffset = 0f;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab: with left 300, strip width 360 and tab width 100, the scroll target
            // is 300 - 130 = 170.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        // With no tab at the current position, for example before any tabs are added, no underline
        // is drawn.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (next != null && currentOffset > 0f) {
            // Moves each edge toward the next tab by the offset: tab 0 spans 0 to 100, the next
            // 100 to 250, and an offset of 0.4 gives 40 to 160.
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        // Drawn along the bottom edge, indicatorHeight px tall, in content coordinates, so it
        // scrolls with the tabs.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
