package net.peltevel.video.ui.fragment;

import net.peltevel.video.ui.widget.AutoLoadRecyclerView;

/**
 * Scroll-end callback for HomeColumnDetailFragment's AutoLoadRecyclerView.
 */
class HomeColumnDetailLoadMoreListener implements AutoLoadRecyclerView.onLoadMoreListener {
    final HomeColumnDetailFragment fragment;

    HomeColumnDetailLoadMoreListener(HomeColumnDetailFragment homecolumndetailfragment) {
        super();
        this.fragment = homecolumndetailfragment;
    }

    @Override
    public void loadMore() {
    }
}
