package net.peltevel.video.common;

/**
 * 完成回调
 */
public interface FinishCallback {
    /**
     * 完成
     */
    public void onFinish();
}
