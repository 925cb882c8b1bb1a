/*
 * Hosts a MineFragment and a SettingFragment in one frame and flips between them in response to
 * EventBus events rather than clicks. A SettingEvent of type 0 shows settings and sets
 * AppSettings.counter; a SearchEvent of TYPE_FROM_SETTING returns to the mine child and clears the
 * counter. Children are created lazily on first use and afterwards hidden and shown.
 * onFragmentAttached must set childFragmentManager before createView calls switchTab.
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

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseFragment;
import net.peltevel.video.R;
import net.peltevel.video.api.AppSettings;
import net.peltevel.video.bean.SearchEvent;
import net.peltevel.video.bean.event.SettingEvent;

public class UserFragment1 extends EsBaseFragment{
	
	private FragmentManager childFragmentManager;
	private MineFragment mineFragment = null;
	private SettingFragment settingFragment = null;


	@Override
	public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtil.log("UserFragment1","onAttach");
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.log("UserFragment1","onCreate");
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_userview, null);
		// Opens on the mine child.
		switchTab(TAB_ONE);
		return v;
	}
	
	/**
	 * Only these two positions change what is shown; any other value just hides both children.
	 */
	public static final int TAB_ONE = 0x01;
	public static final int TAB_TWO = 0X02;
	
	/***********************用户跳转******************************************/
	public void onEventMainThread(SearchEvent event) {
		if(event.getType() == SearchEvent.TYPE_FROM_SETTING) {
			switchTab(TAB_ONE);
			AppSettings.counter = 0;
		}
	}
	
	public void onEventMainThread(SettingEvent event) {
		if(event.getType() == 0) {
			switchTab(TAB_TWO);
			// Shared marker that settings are open, the same flag the SearchEvent handler resets
			// to 0.
			AppSettings.counter = SearchEvent.TYPE_FROM_SETTING;
		}
	}
	
	 @Override
    public void onStart() {
        super.onStart();
        // Events arrive only between onStart and onStop; anything posted while stopped is missed.
        EventBus.getDefault().register(this);
        LogUtil.log("UserFragment1","onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        LogUtil.log("UserFragment1","onStop");
    }
	
	/**
	 * 切换Tab
	 * @param position
	 */
    private void switchTab(int position) {
        // Hiding first leaves exactly one child visible after commit; SettingFragment gets
        // runOnUiThread each time it is shown again, but not when it is first added.
        FragmentTransaction ft = childFragmentManager.beginTransaction();
        hideFragments(ft);
        if(position == TAB_ONE) {
            if (null == mineFragment) {
            	mineFragment = new MineFragment();
                ft.add(R.id.cache_framelayout, mineFragment);
            } else {
                ft.show(mineFragment);
            }
        } else if (position == TAB_TWO) {
        	 if (null == settingFragment) {
             	settingFragment = new SettingFragment();
                 ft.add(R.id.cache_framelayout, settingFragment);
             } else {
            	 settingFragment.runOnUiThread();
                 ft.show(settingFragment);
             }
        }
        ft.commitAllowingStateLoss();
    }
    
    private void hideFragments(FragmentTransaction ft) {
		if(null != mineFragment) {
			ft.hide(mineFragment);
		}
		
		if(null != settingFragment) {
			ft.hide(settingFragment);
		}
    }

	@Override
	protected void onFragmentAttached() {
		super.onFragmentAttached();
		// switchTab depends on this field, so this hook must run before createView.
		childFragmentManager = getChildFragmentManager();
	}

	@Override
	protected void onPostViewCreated() {
		super.onPostViewCreated();
	}

	@Override
	protected void onMainThreadTask() {
		super.onMainThreadTask();
	}

	@Override
	protected void onInitData() {
		super.onInitData();
	}
}
