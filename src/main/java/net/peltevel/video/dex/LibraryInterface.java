/*
 * Contract for a loaded parser: turns an API URL into playback info and reports its version.
 */
package net.peltevel.video.dex;

/**
 *
 * 方法接口，定义多个方法便于扩展
 */
public interface LibraryInterface {

    /**
     * 通过apiurl请求，获取视频播放信息
     */
    public ParseObject getURL(String apiUrl, int position, int count);

    public int getVersion();


}
