/*
 * Gives a grid item a span size of 1 when its adapter item's platform is 0, and 2 otherwise.
 */
package net.peltevel.video.common;

import android.support.v7.widget.GridLayoutManager;

import net.peltevel.video.adapter.HomeVideoAdapter;
import net.peltevel.video.bean.BaseVideoBean;

public class VideoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	private HomeVideoAdapter adapter;

	public VideoSpanSizeLookup(HomeVideoAdapter adapter, GridLayoutManager layoutManager) {
		super();
		this.adapter = adapter;
		this.layoutManager = layoutManager;
	}

	/**
	 * 布局管理
	 *
	 */
	protected GridLayoutManager layoutManager = null;

	/**
	 * 当前位置一个item占的列数
	 *
	 * @param position
	 * @return
	 */
	@Override
	public int getSpanSize(int position) {
		int spanCount = 2;
		// Any exception, such as a position outside the item list or an item that is not a
		// BaseVideoBean, is printed and leaves the default span size of 2.
		try {
				BaseVideoBean video = (BaseVideoBean) adapter.getItems().get(position);
				if (video.getPlatform() == 0)
					spanCount = 1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spanCount;
	}


}
