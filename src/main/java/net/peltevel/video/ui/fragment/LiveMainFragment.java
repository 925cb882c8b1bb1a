/*
 * Holds one child container that shows either the live tabs page or the search page, never both.
 * showPage hides whichever of the two already exist and then adds or shows the requested one, so
 * each child is created at most once. EventBus events switch between them: a ShowSearchEvent of
 * type 0 opens search, and a homepage SearchEvent returns to the tabs. It listens only between
 * onStart and onStop.
 */
package net.peltevel.video.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.video.R;
import net.peltevel.video.api.AppSettings;
import net.peltevel.video.bean.SearchEvent;
import net.peltevel.video.bean.event.ShowSearchEvent;

/**
 * 直播
 * 
 */
public class LiveMainFragment extends EsBaseFragment {
    private LiveTabsFragment tabsFragment = null;
    private MySearchFragment searchFragment = null;
    private FragmentManager fragmentManager;

    @Override
    protected void onInitData() {
        super.onInitData();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_main, null);
        // fragmentManager is set in onFragmentAttached, so attachment must come before this view
        // is created.
        showPage(1);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected void onFragmentAttached() {
        super.onFragmentAttached();
        fragmentManager = getChildFragmentManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
    }

    /**
     * Type 1 is the tabs page and type 2 the search page; any other value hides both and shows
     * nothing.
     */
    private void showPage(int type) {
        FragmentTransaction tx = fragmentManager.beginTransaction();
        // Hiding both first keeps only the requested child visible after the commit.
        hideFragments(tx);
        if (type == 1) {
            if (tabsFragment == null) {
                tabsFragment = new LiveTabsFragment();
                tx.add(R.id.main_fragment, tabsFragment);
            } else {
                tx.show(tabsFragment);
            }
        } else if (type == 2) {
            if (searchFragment == null) {
                searchFragment = new MySearchFragment();
                tx.add(R.id.main_fragment, searchFragment);
            } else {
                tx.show(searchFragment);
            }
            // Marks the search as opened from here, so the SearchEvent it later posts brings the
            // tabs back.
            AppSettings.counter = SearchEvent.TYPE_FROM_HOMEPAGE;
        }
        tx.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction tx) {
        if (tabsFragment != null) {
            tx.hide(tabsFragment);
        }
        if (searchFragment != null) {
            tx.hide(searchFragment);
        }
    }

    public void onEventMainThread(SearchEvent event) {
        if (event.getType() == SearchEvent.TYPE_FROM_HOMEPAGE) {
            showPage(1);
            // Clearing the shared marker keeps a later event from being treated as coming from
            // here.
            AppSettings.counter = 0;
        }
    }

    public void onEventMainThread(ShowSearchEvent event) {
        if (event.getType() == 0) {
            showPage(2);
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
    protected void onMainThreadTask() {
        super.onMainThreadTask();
    }
}
