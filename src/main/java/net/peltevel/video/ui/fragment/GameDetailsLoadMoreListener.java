/*
 * Forwards each AutoLoadRecyclerView load-more callback to the owning GameDetailsFragment's
 * loadNextPage, and keeps no paging state of its own.
 */
package net.peltevel.video.ui.fragment;

import net.peltevel.video.ui.widget.AutoLoadRecyclerView;

class GameDetailsLoadMoreListener implements AutoLoadRecyclerView.onLoadMoreListener {
    final GameDetailsFragment fragment;

    GameDetailsLoadMoreListener(GameDetailsFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void loadMore() {
        this.fragment.loadNextPage();
    }
}
