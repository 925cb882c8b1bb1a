/*
 * Hosts a record list with a search bar above it. RecordListFragment is added to
 * fragment_container1 when the view is created. Tapping the search bar overlays MySearchFragment
 * in fragment_container and makes that container visible. A TYPE_FROM_HOMEPAGE SearchEvent,
 * received through EventBus between onStart and onStop, hides the container again. The child
 * fragments are created lazily once and afterwards only shown or hidden.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import de.greenrobot.event.EventBus;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.video.R;
import net.peltevel.video.api.AppSettings;
import net.peltevel.video.bean.SearchEvent;
import net.peltevel.video.bean.SubjectEvent;

public class HomeTabsFragment2 extends EsBaseFragment implements View.OnClickListener {
	/**
	 * Set in onFragmentAttached; createView relies on it already being set when it calls
	 * showRecordList.
	 */
	private FragmentManager fragmentManager;
	private RecordListFragment recordListFragment = null;
	private MySearchFragment searchFragment;
	private RelativeLayout searchLayout;
	private FrameLayout container;

	// 1: search page
	private void showFragment(int type) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Hides the search page first, so that a repeated call re-shows it cleanly within the same
		// transaction.
		hideFragments(transaction);
		if (type==1) {
			if(searchFragment==null){
				searchFragment = new MySearchFragment();
				transaction.add(R.id.fragment_container, searchFragment);
			}else{
				transaction.show(searchFragment);
			}
		}
		transaction.commitAllowingStateLoss();
        // Marks that the overlay is open; the TYPE_FROM_HOMEPAGE handler resets it to 0.
        AppSettings.counter = SearchEvent.TYPE_FROM_HOMEPAGE;
		container.setVisibility(View.VISIBLE);
	}
	private void hideFragments(FragmentTransaction transaction) {
		if (searchFragment != null) {
			transaction.hide(searchFragment);
		}
	}

	/**
	 * Only type 0 adds or shows the record list; any other type commits an empty transaction.
	 */
	private void showRecordList(int type) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (type==0) {
			if(recordListFragment==null){
				recordListFragment = new RecordListFragment();
				transaction.add(R.id.fragment_container1, recordListFragment);
			}else{
				transaction.show(recordListFragment);
			}
		}
		transaction.commitAllowingStateLoss();
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.hy_fragment_tabs, null);
		// The layout is shared with other tab hosts, so this switches it to its search-bar variant
		// by hiding the title bar and showing the search bar.
		view.findViewById(R.id.title_layout).setVisibility(View.GONE);
		view.findViewById(R.id.search_layout).setVisibility(View.VISIBLE);
		searchLayout = (RelativeLayout) view.findViewById(R.id.search_layout);
		this.container = (FrameLayout) view.findViewById(R.id.fragment_container);

		//显示recordList列表页
		showRecordList(0);
		return view;
	}

	@Override
	protected void onFragmentAttached() {
		fragmentManager=getChildFragmentManager();
	}

	@Override
	protected void onPostViewCreated() {

	}

	@Override
	protected void onInitData() {
		// Wires the search bar here rather than in createView, so the click reaches onClick's
		// search_layout case.
		searchLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.search_layout:
				//进入搜索框tab
				showFragment(1);
				break;
            default:
                break;
        }
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.d("HomeTabsFragment", "onStart");
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtil.d("HomeTabsFragment", "onStop");
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Only hides the container; the search fragment stays added and is re-shown on the next tap.
	 */
	public void onEventMainThread(SearchEvent event) {
		if (event.getType() == SearchEvent.TYPE_FROM_HOMEPAGE) {
			container.setVisibility(View.GONE);
			AppSettings.counter = 0;
		}
	}

	public void onEventMainThread(SubjectEvent event){
	}
}
