/*
 * Only the constructor that takes attributes exists, so the layout is made from XML or with an
 * AttributeSet. mInflater is ready before any subclass constructor body runs.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * A LinearLayout that keeps an inflater for the layout its subclasses inflate into it.
 */
public class CustomLinearLayout extends LinearLayout {

	protected LayoutInflater mInflater;

	public CustomLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mInflater = LayoutInflater.from(context);
	}
}
