/*
 * Implements the AutoLoadRecyclerView load-more callback for HomeColumnDetailFragment, keeping a
 * reference to the owning fragment passed in at construction.
 */
package net.peltevel.video.ui.fragment;

import net.peltevel.video.ui.widget.AutoLoadRecyclerView;

class HomeColumnDetailLoadMoreListener implements AutoLoadRecyclerView.onLoadMoreListener {
    final HomeColumnDetailFragment fragment;

    HomeColumnDetailLoadMoreListener(HomeColumnDetailFragment owner) {
        super();
        this.fragment = owner;
    }

    @Override
    public void loadMore() {
    }
}
