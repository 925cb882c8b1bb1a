/*
 * Base list adapter that holds the data list, the inflater and the item layout id; subclasses must
 * still implement getView. Count and item lookups read the public items list directly.
 */
package net.peltevel.lib.basecommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	/**
	 * item layout id
	 */
	protected int layoutId;

	public Context context;
	public List<T> items;
	protected LayoutInflater inflater;

	protected boolean loading = false;

	public BaseListAdapter(Context context, List<T> items, int layoutId) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows.
		return items != null ? items.size() : 0;
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

}
