/*
 * Reports a statistics event whenever the game list ViewPager selects a page, passing the
 * fragment's activity and that page's adapter title; the scroll and scroll-state callbacks are
 * left empty.
 */
package net.peltevel.video.ui.fragment;

import android.support.v4.view.ViewPager;

import net.peltevel.video.common.StatEvents;

class GameListPageChangeListener implements ViewPager.OnPageChangeListener {
    final GameListFragment fragment;

    GameListPageChangeListener(GameListFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        StatEvents.onEventGameDetail(this.fragment.getActivity(), this.fragment.adapter.getPageTitle(position));
    }
}
