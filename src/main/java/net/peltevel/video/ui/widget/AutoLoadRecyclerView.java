/*
 * The scroll listener added in the constructor checks each downward scroll. On reaching the last
 * row it sets loadingMore and calls loadMore, and further triggers wait until the page loader
 * reports back through loadFinish. A caller that never calls loadFinish stops all further loads.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import net.peltevel.video.callback.LoadFinishListener;

/**
 * A RecyclerView that asks its load-more listener for the next page when it is scrolled down to
 * its last row, once until loadFinish says that load is over.
 */
public class AutoLoadRecyclerView extends RecyclerView implements LoadFinishListener {

    private onLoadMoreListener loadMoreListener;
    /**
     * True from a trigger until loadFinish runs, which blocks repeat calls while a page is
     * loading.
     */
    private boolean loadingMore;

    public AutoLoadRecyclerView(Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new AutoLoadScrollListener());
    }

    public void setLoadMoreListener(onLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void loadFinish(Object msg) {
        loadingMore = false;
    }

    private class AutoLoadScrollListener extends OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // GridLayoutManager is a LinearLayoutManager.
            if (dy <= 0 || loadingMore || loadMoreListener == null
                    || !(getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }
            int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            // With 20 items the last index is 19, so seeing row 19 triggers. The flag is set
            // before loadMore, so scroll events during that call are ignored.
            if (lastVisible >= getAdapter().getItemCount() - 1) {
                loadingMore = true;
                loadMoreListener.loadMore();
            }
        }
    }

    public interface onLoadMoreListener {
        void loadMore();
    }
}
