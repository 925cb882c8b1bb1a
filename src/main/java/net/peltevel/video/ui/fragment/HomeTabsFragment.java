/*
 * Hosts the home screen in child fragments. HomeFragment2 is placed in fragment_container1 when
 * the view is created. The search and subject pages are overlaid in fragment_container, which is
 * only shown while one of them is open. EventBus events drive the switches: a SubjectEvent stores
 * its id and image and then opens a fresh subject page. A SearchEvent either opens the search page
 * or hides the overlay container. Events are received only between onStart and onStop.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import de.greenrobot.event.EventBus;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.video.R;
import net.peltevel.video.api.AppSettings;
import net.peltevel.video.bean.SearchEvent;
import net.peltevel.video.bean.SubjectEvent;
import net.peltevel.video.common.StatEvents;

public class HomeTabsFragment extends EsBaseFragment implements View.OnClickListener {
	/**
	 * Assigned in onFragmentAttached, which must run before createView, because createView calls
	 * showHomeTab through it.
	 */
	private FragmentManager childFragmentManager;
	private HomeFragment2 homeFragment = null;
	private ListSubjectFragment listSubjectFragment;
	private MySearchFragment searchFragment;
	private FrameLayout container;
	/**
	 * Copied from the latest SubjectEvent just before showFragment(3), which reads both values.
	 */
	private int subjectId;
	private String imageUrl;

	// 1: search page, 3: subject page
	private void showFragment(int type) {
		FragmentTransaction transaction = childFragmentManager.beginTransaction();
		// Hides every overlay page first, so that only the requested one is left visible in the
		// shared container.
		hideFragments(transaction);
		if (type == 1) {
			if (searchFragment == null) {
				searchFragment = new MySearchFragment();
				transaction.add(R.id.fragment_container, searchFragment);
			} else {
				transaction.show(searchFragment);
			}
		}else if(type == 3){
			// A new instance replaces the previous one on every call, so the page always shows the
			// current subjectId and imageUrl.
			if (listSubjectFragment != null) {
				transaction.remove(listSubjectFragment);
			}
			listSubjectFragment = ListSubjectFragment.newInstance(subjectId,imageUrl);
			transaction.add(R.id.fragment_container, listSubjectFragment);
		}
		// Uses commitAllowingStateLoss so that a switch triggered by an event after state has been
		// saved does not throw; such a change may not survive a restore.
		transaction.commitAllowingStateLoss();
		// Records that an overlay was opened from the home page; it is cleared to 0 when a
		// TYPE_FROM_HOMEPAGE SearchEvent closes it.
		AppSettings.counter = SearchEvent.TYPE_FROM_HOMEPAGE;
		container.setVisibility(View.VISIBLE);
	}

	private void hideFragments(FragmentTransaction transaction) {
		if(listSubjectFragment!=null){
			transaction.hide(listSubjectFragment);
		}
		if (searchFragment != null) {
			transaction.hide(searchFragment);
		}
	}

	/**
	 * Only type 0 adds or shows the home fragment; any other type commits an empty transaction.
	 */
	private void showHomeTab(int type) {
		FragmentTransaction transaction = childFragmentManager.beginTransaction();
		if (type == 0) {
			if (homeFragment == null) {
				homeFragment = new HomeFragment2();
				transaction.add(R.id.fragment_container1, homeFragment);
			} else {
				transaction.show(homeFragment);
			}
		}
		transaction.commitAllowingStateLoss();
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hy_fragment_tabs, null);
		view.findViewById(R.id.tabs_top_layout).setVisibility(View.GONE); 
		this.container = (FrameLayout) view.findViewById(R.id.fragment_container);
		showHomeTab(0);
		return view;
	}

	@Override
	protected void onFragmentAttached() {
		childFragmentManager = getChildFragmentManager();
	}

	@Override
	protected void onPostViewCreated() {

	}

	@Override
	protected void onInitData() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		default:
			break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.d("HomeTabsFragment", "onStart");
		// Registration is paired with onStop, so the onEventMainThread handlers run only while the
		// fragment is started.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtil.d("HomeTabsFragment", "onStop");
		EventBus.getDefault().unregister(this);
	}

	/**
	 * TYPE_FROM_HOMEPAGE hides the overlay container but leaves its fragments attached.
	 * SEARCH_NORESULT opens the search page and records a search-start statistic.
	 */
	public void onEventMainThread(SearchEvent event) {
		if (event.getType() == SearchEvent.TYPE_FROM_HOMEPAGE) {
			container.setVisibility(View.GONE);
			AppSettings.counter = 0;
		}else if(event.getType()==SearchEvent.SEARCH_NORESULT){
			showFragment(1);
			StatEvents.onEventSearchStart(getActivity());
		}
	}

	public void onEventMainThread(SubjectEvent event){	
		subjectId = event.getSubject_id();
		imageUrl = event.getImage_url();
		showFragment(3);
	}
}
