/*
 * Logs ViewPager scroll and selection events for RecordListFragment under its TAG. Each newly
 * selected page index is also reported as a column-filter statistic.
 */
package net.peltevel.video.ui.fragment;

import android.support.v4.view.ViewPager;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.video.common.StatEvents;

class RecordListPageChangeListener implements ViewPager.OnPageChangeListener {
    final RecordListFragment fragment;
    
    RecordListPageChangeListener(RecordListFragment owner) {
        fragment = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtil.log(RecordListFragment.TAG, (new StringBuilder()).
                append("onPageScrollStateChanged:").
                append(state).
                toString());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the position is logged; positionOffset and positionOffsetPixels are not used.
        LogUtil.log(RecordListFragment.TAG, (new StringBuilder()).
                append("onPageScrolled:").
                append(position).
                toString());
    }

    @Override
    public void onPageSelected(int pos) {
        LogUtil.log(RecordListFragment.TAG, (new StringBuilder()).
                append("onPageSelected:").
                append(pos).
                toString());
        // pos is the zero-based index of the selected page, and the fragment's activity is passed
        // to the stats call as context.
        StatEvents.onEventColumnFilter(fragment.getActivity(), pos);
    }
}
