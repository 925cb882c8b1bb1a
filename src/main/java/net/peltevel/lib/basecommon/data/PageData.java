package net.peltevel.lib.basecommon.data;

import java.util.List;

public interface PageData<T> {

	/**
	 * 获取包涵的数据
	 * 
	 * @return 数据
	 */
	List<T> getList();

	/**
	 * 获取包涵数据的个数
	 * 
	 * @return 数据的个数
	 */
	int getPageSize();

	void setList(List<T> list);

	/**
	 * 设置数据总数
	 */
	void setCount(int count);

	void setPageSize(int pageSize);

}
