/*
 * Plain holder behind PageData: getList and getPageSize serve the interface, while count travels
 * beside them and is not derived from the list.
 */
package net.peltevel.video.bean;

import java.util.ArrayList;
import java.util.List;

import net.peltevel.lib.basecommon.data.PageData;

/**
 * One page of a list as the list fragments hand it to PageResult: the items, their count and the
 * page size that decides whether more pages follow.
 */
public class DataList<T> implements PageData<T> {

	/**
	 * Starts as an empty list, so getList returns a list even if setList is never called; only
	 * setList(null) can make it null.
	 */
	private List<T> list = new ArrayList<T>();
	private int count;
	private int pageSize;

	@Override
	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
