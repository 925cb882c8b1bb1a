/*
 * Base for tabbed fragments. createView inflates the shared pager layout and runs a fixed
 * sequence: initViews, building a TabPagerAdapter, setupPager, notifyDataSetChanged, then
 * onPagerReady. Subclasses fill in the hooks.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.video.R;
import net.peltevel.video.adapter.TabPagerAdapter;
import net.peltevel.video.ui.widget.PagerSlidingTabStrip;

/**
 * A tab strip over a ViewPager. Subclasses fill their head in initViews, add their tabs in
 * setupPager, and act on the built pager in onPagerReady.
 */
public abstract class BaseViewPagerFragment extends EsBaseFragment {

    protected ViewPager viewPager;
    protected PagerSlidingTabStrip tabStrip;
    private TabPagerAdapter tabPagerAdapter;
    /**
     * The tab style handed to TabPagerAdapter.setTabStyle (2 big, 3 gray).
     */
    private int type;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_viewpage_fragment, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.pager_tabstrip);
        initViews(view);
        // The child fragment manager is used, so page fragments belong to this fragment and go
        // away with it.
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabStrip, viewPager);
        // The style is read only here, so setType must be called before the view is created;
        // otherwise 0 is used.
        tabPagerAdapter.setTabStyle(type);
        setupPager(tabPagerAdapter);
        // addTab only records the tabs: the pager and the strip see them now.
        tabPagerAdapter.notifyDataSetChanged();
        onPagerReady();
        return view;
    }

    protected void initViews(View view) {
    }

    protected abstract void setupPager(TabPagerAdapter adapter);

    protected void onPagerReady() {
    }

    protected void setType(int type) {
        this.type = type;
    }

    protected void setCurrentPage(int page) {
        // Valid only after createView has set viewPager.
        viewPager.setCurrentItem(page);
    }
}
