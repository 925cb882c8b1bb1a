/*
 * Callback through which a finished data load hands back a single untyped result object.
 */
package net.peltevel.video.callback;

/**
 * 数据加载完成回调接口
 */
public interface LoadFinishListener {
	void loadFinish(Object msg);
}
