/*
 * Hosts a tab pager with one tab for each RecordType constant, in declaration order. Each tab's
 * fragment class comes from its RecordType and gets that type's label_type in its arguments
 * bundle. A RecordListPageChangeListener is added to the pager once the pager is ready.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.view.View;

import net.peltevel.video.adapter.TabPagerAdapter;
import net.peltevel.video.ui.RecordType;

public class RecordListFragment extends BaseViewPagerFragment {
    static final String TAG = RecordListFragment.class
            .getSimpleName();
    private TabPagerAdapter tabAdapter;
    @Override
    protected void onPagerReady() {
        super.onPagerReady();
        // Added after super.onPagerReady(), so the viewPager field is already in place.
        this.viewPager.addOnPageChangeListener(new RecordListPageChangeListener(this));
    }

    @Override
    protected void initViews(View parent) {
        this.setType(3);
    }

    @Override
    protected void setupPager(TabPagerAdapter adapter) {
        this.tabAdapter = adapter;
        this.tabStrip.setAllowWidthFull(true);
        for (RecordType type : RecordType.values()) {
            Bundle bundle = new Bundle();
            // Each tab fragment reads this key from its arguments.
            bundle.putInt("label_type", type.getLabelType());
            adapter.addTab(this.getString(type.getTitleResId()), this.getString(type.getTitleResId()),
                    type.getFragmentClass(), bundle);
        }
    }
}
