/*
 * One parsed media entry: its quality label, byte size and play URL.
 */
package net.peltevel.video.dex;

/**
 * 解析出来的视频信息
 */
public class MediaObject {
    /**
     * 清晰度
     */
    public String defination;

    public long size;

    public String url;

}
