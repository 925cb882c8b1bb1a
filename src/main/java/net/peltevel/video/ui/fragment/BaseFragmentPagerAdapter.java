/*
 * An abstract base over the support FragmentPagerAdapter. It only passes the manager up, leaving
 * the page count and page creation to subclasses.
 */
package net.peltevel.video.ui.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Base of the tab pager adapters: the support FragmentPagerAdapter, which keeps each page's
 * fragment in the given manager.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
