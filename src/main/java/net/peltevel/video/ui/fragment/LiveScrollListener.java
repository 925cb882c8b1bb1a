package net.peltevel.video.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class LiveScrollListener extends RecyclerView.OnScrollListener {
    final LiveFragment_New fragment;

    LiveScrollListener(LiveFragment_New liveFragment_new) {

        this.fragment = liveFragment_new;
    }

    /**
     * loading clears once the item count grows past previousTotal. A page is requested when total
     * minus visible is at most first visible plus visibleThreshold. For example, with 40 items, 8
     * visible, first 12 and visibleThreshold 20, 32 <= 32 loads. Once finished is true, no further
     * requests are made.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.visibleItemCount = fragment.recyclerView.getChildCount();
        fragment.totalItemCount = fragment.layoutManager.getItemCount();
        fragment.firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();
        if (fragment.loading && fragment.totalItemCount > fragment.previousTotal) {
            fragment.loading = false;
            fragment.previousTotal = fragment.totalItemCount;
        }
        if (!fragment.loading && !fragment.finished && (fragment.totalItemCount - fragment.visibleItemCount) <= (fragment.firstVisibleItem + fragment.visibleThreshold)) {
            fragment.headerView.setVisibility(View.VISIBLE);
            fragment.loadPage(fragment.page);
            fragment.page++;
            fragment.loading = true;
        }
    }
}
