package net.peltevel.video.ui.widget.tagview;

/**
 * 标签删除监听接口
 */
public interface OnTagDeleteListener {

    /**
     * 标签删除时的回调
     * @param tag 被删除的标签对象
     * @param position 位置
     */
    void onTagDeleted(Tag tag, int position);
}
