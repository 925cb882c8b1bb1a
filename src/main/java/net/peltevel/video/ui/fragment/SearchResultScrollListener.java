package net.peltevel.video.ui.fragment;

import android.support.v7.widget.RecyclerView;

/**
 * Loads the next page of search results when the list is scrolled near its end.
 */
class SearchResultScrollListener extends RecyclerView.OnScrollListener {
    final SearchResultFragment fragment;

    SearchResultScrollListener(SearchResultFragment searchresultfragment) {
        fragment = searchresultfragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int i) {
        super.onScrollStateChanged(recyclerview, i);
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int i, int j) {
        super.onScrolled(recyclerview, i, j);
        // These fields hold values their names don't suggest: pageSize is the attached child
        // count, offset the adapter item count, totalCount the last visible position.
        fragment.pageSize = fragment.recyclerView.getChildCount();
        fragment.offset = fragment.layoutManager.getItemCount();
        fragment.totalCount = fragment.layoutManager.findLastVisibleItemPosition();
        if(fragment.refreshing)
            return;
        // initialLoad stays set until the item count grows past errorCount, meaning the requested
        // page has arrived. errorCount then records that count.
        if(fragment.initialLoad && fragment.offset > fragment.errorCount)
        {
            fragment.initialLoad = false;
            fragment.errorCount = fragment.offset;
        }
        // Example: 40 items, 8 children, last visible 30, maxRetry 2. Then 32 <= 32, so the next
        // page loads.
        if(!fragment.loading && !fragment.initialLoad && !fragment.noMoreData && fragment.offset - fragment.pageSize <= fragment.totalCount + fragment.maxRetry)
        {
            fragment.pageNum = fragment.pageNum + 1;
            // Set before loading so later scroll callbacks can't start a second request.
            fragment.initialLoad = true;
            fragment.refreshLayout.setRefreshing(true);
            fragment.loadNextPage();
        }
    }
}
