/*
 * RecyclerView scroll listener that asks the fragment for the next page when a downward scroll
 * reaches the last adapter item; only LinearLayoutManager is checked, so other layout managers
 * never trigger paging.
 */
package net.peltevel.lib.basecommon.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final BaseSwipeRefreshFragment fragment;

    LoadMoreScrollListener(BaseSwipeRefreshFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        boolean loadMore = false;
        if (fragment.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.recyclerView.getLayoutManager();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            // dy > 0 limits this to downward scrolls; with 20 items, a last visible position of 19
            // calls loadNextPage on every further scroll event.
            loadMore = lastPosition >= fragment.adapter.getCount() - 1 && dy > 0;
        }
        if (loadMore) {
            fragment.loadNextPage();
        }
    }
}
