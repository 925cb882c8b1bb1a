/*
 * Base activity for screens that pair a TabHost with a pager whose adapter type is both a
 * PagerAdapter and a FragmentProvider. onCreate sets the layout from getLayoutResId, which
 * subclasses may override, then finds the pager and tab host and makes this activity the listener
 * for both.
 */
package net.peltevel.video.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.widget.TabHost;

import net.peltevel.video.R;
import net.peltevel.video.tab.FragmentProvider;
import net.peltevel.video.ui.widget.ViewPager;

public abstract class TabPagerActivity<V extends PagerAdapter & FragmentProvider> extends PagerActivity implements TabHost.OnTabChangeListener, TabHost.TabContentFactory {
	
	protected TabHost tabHost;
	protected ViewPager pager;
	
	protected int getLayoutResId() {
		return R.layout.tab_pager;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(getLayoutResId());
		
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setOnPageChangeListener(this);
		
		tabHost = (TabHost) findViewById(R.id.tabhost);
		// TabHost.setup must run before any tab is added, when the host is not inside a
		// TabActivity.
		tabHost.setup();
		tabHost.setOnTabChangedListener(this);
	}
}
