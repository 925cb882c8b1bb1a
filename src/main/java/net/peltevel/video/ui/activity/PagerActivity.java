/*
 * Base class for pager screens that sends options-menu selections to the fragment supplied by the
 * subclass's FragmentProvider, and uses the superclass only when there is no provider or no
 * fragment.
 */
package net.peltevel.video.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import net.peltevel.video.tab.FragmentProvider;

public abstract class PagerActivity extends DialogFragmentActivity implements
        ViewPager.OnPageChangeListener {
    protected abstract FragmentProvider getFragmentProvider();

    protected Fragment getCurrentFragment() {
        FragmentProvider provider = getFragmentProvider();
        return (provider != null) ? provider.getFragment() : null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment = getCurrentFragment();
        // A fragment that returns false is not passed on to super; its result is returned as is.
        return (fragment != null) ? fragment.onOptionsItemSelected(item)
                : super.onOptionsItemSelected(item);
    }

}
