/*
 * Reads the span count from the manager passed in at each call, so a later setSpanCount is picked
 * up: with 3 spans, position 0 gets 3 and position 5 gets 1.
 */
package net.peltevel.video.ui.widget;

import android.support.v7.widget.GridLayoutManager;

/**
 * The header row at position 0 spans the whole grid; every other row takes one column.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	protected GridLayoutManager layoutManager;

	public HeaderSpanSizeLookup(GridLayoutManager layoutManager) {
		super();
		this.layoutManager = layoutManager;
	}

	@Override
	public int getSpanSize(int position) {
		return position == 0 ? layoutManager.getSpanCount() : 1;
	}
}
