package net.peltevel.video.common;

/**
 * 刷新回调
 */
public interface RefreshCallback {
    /**
     * 刷新
     */
    public void onRefresh();
}
