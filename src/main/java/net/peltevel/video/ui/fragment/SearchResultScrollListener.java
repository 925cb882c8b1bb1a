package net.peltevel.video.ui.fragment;

import android.support.v7.widget.RecyclerView;

/**
 * Loads the next page of search results when the list is scrolled near its end.
 */
class SearchResultScrollListener extends RecyclerView.OnScrollListener {
    final SearchResultFragment fragment;

    SearchResultScrollListener(SearchResultFragment owner) {
        fragment = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.visibleItemCount = fragment.recyclerView.getChildCount();
        fragment.totalItemCount = fragment.layoutManager.getItemCount();
        fragment.lastVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();
        if(fragment.refreshing)
            return;
        // awaitingPage stays set until the item count grows past previousTotal, meaning the
        // requested page has arrived. previousTotal then records that count.
        if(fragment.awaitingPage && fragment.totalItemCount > fragment.previousTotal)
        {
            fragment.awaitingPage = false;
            fragment.previousTotal = fragment.totalItemCount;
        }
        // Example: 40 items, 8 children, last visible 30, visibleThreshold 2. Then 32 <= 32, so the
        // next page loads.
        if(!fragment.loading && !fragment.awaitingPage && !fragment.noMoreData && fragment.totalItemCount - fragment.visibleItemCount <= fragment.lastVisibleItem + fragment.visibleThreshold)
        {
            fragment.pageNum = fragment.pageNum + 1;
            // Set before loading so later scroll callbacks can't start a second request.
            fragment.awaitingPage = true;
            fragment.refreshLayout.setRefreshing(true);
            fragment.loadNextPage();
        }
    }
}
