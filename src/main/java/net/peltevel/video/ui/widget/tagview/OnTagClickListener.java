package net.peltevel.video.ui.widget.tagview;

/**
 * 标签被点击的监听接口
 */
public interface OnTagClickListener {
	/**
	 * 点击后执行的动作
	 * @param tag 被点击的标签对象
	 * @param position 位置
	 */
	void onTagClick(Tag tag, int position);
}
