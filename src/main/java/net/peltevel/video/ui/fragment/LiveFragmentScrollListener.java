package net.peltevel.video.ui.fragment;

import android.support.v7.widget.RecyclerView;

class LiveFragmentScrollListener extends RecyclerView.OnScrollListener {
    final LiveFragment fragment;

    LiveFragmentScrollListener(LiveFragment owner) {
        super();
        this.fragment = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The counts are refreshed on every scroll event, because the next-page test below reads
        // them.
        fragment.visibleItemCount = fragment.recyclerView.getChildCount();
        fragment.totalItemCount = fragment.layoutManager.getItemCount();
        fragment.firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();
        // a grown item count means the previous page has arrived
        if (fragment.loadingMore && fragment.totalItemCount > fragment.previousTotal) {
            fragment.loadingMore = false;
            // previousTotal records the item count at the last page arrival, so the next load waits
            // until the count grows past it.
            fragment.previousTotal = fragment.totalItemCount;
        }
        // load the next page once the end of the list is within visibleThreshold items
        if (!fragment.loadingMore && !fragment.finished && fragment.totalItemCount - fragment.visibleItemCount <= fragment.firstVisibleItem + fragment.visibleThreshold) {
            // For example, with 40 items, 8 visible, the first visible at 25 and visibleThreshold 10,
            // 40 - 8 = 32 is at most 35, so this load fires.
            fragment.loadData();
            // Set right after starting the load, so the following scroll events skip loading until
            // more items arrive.
            fragment.loadingMore = true;
        }
    }
}
