/*
 * Builds a two-tab pager of LiveFragment pages, followed and featured, under a custom tab header.
 * The tab bar is built in initViews and the tabs are added in setupPager; onPagerReady then
 * selects tab 0. While started, it listens on EventBus and jumps to the featured tab when a
 * LiveConcernedEmptyEvent of type 0 arrives.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import de.greenrobot.event.EventBus;
import net.peltevel.video.R;
import net.peltevel.video.adapter.TabPagerAdapter;
import net.peltevel.video.bean.event.LiveConcernedEmptyEvent;
import net.peltevel.video.ui.widget.TabsHeadView;

/**
 * 直播频道Tab页面
 * 
 */
public class LiveTabsFragment extends BaseViewPagerFragment {

    private String tag;
    private TabsHeadView tabsHead;
    private int currentTab;

    public LiveTabsFragment() {
        tag = LiveTabsFragment.class.getSimpleName();
    }

    @Override
    protected void onPagerReady() {
        setCurrentPage(currentTab);
    }

    @Override
    protected void initViews(View view) {
        // Reset on every view build, so the pager always opens on the followed tab.
        currentTab = 0;
        setType(2);
        tabsHead = new TabsHeadView(getActivity());
        FrameLayout headLayout = (FrameLayout) view.findViewById(R.id.tab_container);
        headLayout.setVisibility(View.VISIBLE);
        headLayout.addView(tabsHead);
    }

    @Override
    protected void setupPager(TabPagerAdapter adapter) {
        // The array must have at least two entries, or indexing titles[1] throws.
        String[] titles = getResources().getStringArray(R.array.live_channels);
        Bundle concernedArgs = new Bundle();
        concernedArgs.putInt("type", 0);
        // Both tabs use the same fragment class; only the "type" argument, 0 or 1, sets which list
        // each one loads.
        adapter.addTab(titles[0], "live_concerned", LiveFragment.class, concernedArgs);
        Bundle wonderfulArgs = new Bundle();
        wonderfulArgs.putInt("type", 1);
        adapter.addTab(titles[1], "live_wonderful", LiveFragment.class, wonderfulArgs);
    }

    public void onEventMainThread(LiveConcernedEmptyEvent event) {
        // Switching to index 1 moves the user to the featured tab when the followed list is empty.
        if (event.getType() == 0) {
            setCurrentPage(1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFragmentAttached() {
        super.onFragmentAttached();
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
    }

}
