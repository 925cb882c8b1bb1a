/*
 * Adds nothing to the support ViewPager: both constructors only pass through, so it behaves
 * exactly like it and layouts can refer to it by this package's name.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager of TabPagerActivity's layout (tab_pager): the support ViewPager under the widget
 * package's name.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

	public ViewPager(Context context) {
		super(context);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
