/*
 * Builds a ViewPager of fragments with a sliding tab strip. The constructor attaches this adapter
 * and page listener to the pager and the pager to the strip; tabs are then recorded with addTab,
 * and only notifyDataSetChanged makes them show, by updating the pager and creating a tab view in
 * the strip for each new tab.
 */
package net.peltevel.video.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.TextView;

import java.util.ArrayList;

import net.peltevel.video.R;
import net.peltevel.video.ui.fragment.BaseFragmentPagerAdapter;
import net.peltevel.video.ui.widget.PagerSlidingTabStrip;

public class TabPagerAdapter extends BaseFragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    private final Context context;
    public PagerSlidingTabStrip tabStrip;
    private final ViewPager viewPager;
    private final ArrayList<TabInfo> tabs = new ArrayList<>();
    /**
     * Read when tab views are created, so it must be set before the notifyDataSetChanged that
     * builds those tabs; views already made keep their style.
     */
    private int tabStyle;
    /**
     * Holds one view per tab already added to the strip; its size marks where the next
     * notifyDataSetChanged starts.
     */
    private ArrayList<TextView> tabViews = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, PagerSlidingTabStrip tabs, ViewPager pager) {
        super(fm);
        context = pager.getContext();
        tabStrip = tabs;
        viewPager = pager;
        viewPager.setAdapter(this);
        viewPager.setOnPageChangeListener(this);
        tabStrip.setViewPager(viewPager);
    }

    public void setTabStyle(int style)
    {
        tabStyle = style;
    }

    public void addTab(String title, String tag, Class<?> clss, Bundle args) {
        TabInfo info = new TabInfo(title, tag, clss, args);
        // Only records the tab; the pager and the strip see it after notifyDataSetChanged.
        tabs.add(info);
    }

    @Override
    public Fragment getItem(int position) {
        final TabInfo info = tabs.get(position);
        // A new fragment is built from the class name with the tab's Bundle as its arguments.
        return Fragment.instantiate(context, info.fragmentClass.getName(), info.args);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        // Each call inflates a view for every tab added since the last call, in tab order, and
        // appends it to tabViews and the strip, so earlier tabs are not shown twice.
        for (TabInfo tab : tabs.subList(tabViews.size(), tabs.size()))
        {
            TextView tabView = null;
            // Styles 0 to 3 each pick their own tab layout; any other value, such as 5, gets the
            // same layout as 1.
            switch (tabStyle)
            {
                case 0:
                    tabView = (TextView) LayoutInflater.from(context).inflate(R.layout.video_item_tab, null);
                    break;
                case 1:
                    tabView = (TextView) LayoutInflater.from(context).inflate(R.layout.video_item_tab_small, null);
                    break;
                case 2:
                    tabView = (TextView) LayoutInflater.from(context).inflate(R.layout.video_item_tab_big, null);
                    break;
                case 3:
                    tabView = (TextView) LayoutInflater.from(context).inflate(R.layout.video_item_tab_gray, null);
                    break;
                default:
                    tabView = (TextView) LayoutInflater.from(context).inflate(R.layout.video_item_tab_small, null);
                    break;
            }
            tabView.setText(tab.title);
            // With two tabs shown and a third added, the loop runs over subList(2, 3) and builds
            // only the third.
            tabViews.add(tabView);
            tabStrip.addTab(tabView);

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
