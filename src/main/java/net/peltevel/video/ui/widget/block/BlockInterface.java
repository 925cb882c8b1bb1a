package net.peltevel.video.ui.widget.block;

import android.content.Context;

import java.util.List;

/**
 * <p>
 * 内容模块接口 </p>
 */
public interface BlockInterface<T> {

	/**
	 * 布局初始化
	 */
	void initView(Context context);

	/**
	 * 设置数据源
	 */
	void setData(List<T> data);

	/**
	 * 设置数量
	 */
	void setNum(int num);
	

}
