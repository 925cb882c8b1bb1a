/*
 * An abstract RelativeLayout base for content blocks: each constructor stores the context and then
 * calls the subclass's initView. interceptView installs a touch listener that stops the app's
 * ViewPager, the swipe refresh layout and its list from taking over a gesture that starts on the
 * given view, and releases them when the finger lifts. setSwipeRefreshLayout should be called
 * before touches arrive, because the listener only reaches the refresh layout and list if those
 * fields are already set.
 */
package net.peltevel.video.ui.widget.block;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import net.peltevel.lib.basecommon.data.BaseItem;
import net.peltevel.video.manager.IYQApplication;

public abstract class BaseBlockView<T> extends RelativeLayout implements BlockInterface<T> {
    protected BlockEventListener iblock;

    protected Context context;

    /**
     * 比赛 ID ，这个直播比赛的ID
     */
    protected int game_id;

    protected SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set only by setSwipeRefreshLayout; stays null otherwise, and the touch listener then skips
     * it.
     */
    ListView listView;

    public BaseBlockView(Context context) {
        super(context);
        this.context = context;
        // initView runs inside the superclass constructor, before subclass field initializers, so
        // any subclass field assigned in initView can be overwritten by that field's initializer.
        initView(context);
    }

    public BaseBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }


    protected void interceptView(View view) {
        // The pager is read once, when interceptView is called. The application context must be an
        // IYQApplication or this cast throws ClassCastException.
        final ViewPager pager = ((IYQApplication) context.getApplicationContext()).getViewPager();
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN and MOVE both block interception, so the parents stay blocked for the whole
                // drag; UP hands the gesture back.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (pager != null)
                            pager.requestDisallowInterceptTouchEvent(true);
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.requestDisallowInterceptTouchEvent(true);

                        if (listView != null)
                            listView.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:

                        if (pager != null)
                            pager.requestDisallowInterceptTouchEvent(true);
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.requestDisallowInterceptTouchEvent(true);
                        if (listView != null)
                            listView.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:

                        if (pager != null)
                            pager.requestDisallowInterceptTouchEvent(false);
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.requestDisallowInterceptTouchEvent(false);
                        if (listView != null)
                            listView.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setIblock(BlockEventListener iblock) {
        this.iblock = iblock;
    }

    public void setSwipeRefreshLayout(
            SwipeRefreshLayout swipeRefreshLayout) {
        this.mSwipeRefreshLayout = swipeRefreshLayout;
        if (mSwipeRefreshLayout != null) {
            // Assumes the list is the refresh layout's second child; getChildAt returns null when
            // there is no child at index 1.
            listView = (ListView) mSwipeRefreshLayout.getChildAt(1);

        }

    }

    public interface BlockEventListener {

        /**
         * 点击事项
         *
         * @param id       比赛ID
         * @param position 点击位置
         * @param item     数据item
         */
        void onItemClick(int id, int position, BaseItem item);

        /**
         * 添加事件
         *
         * @param id     比赛 ID
         * @param source 来源
         */
        void addEvent(int id, int source);

    }

}
