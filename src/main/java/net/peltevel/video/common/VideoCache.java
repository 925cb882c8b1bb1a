/*
 * Process-wide singleton holding videos in memory, keyed by their numeric vid. Adding a video
 * removes any earlier entry with the same vid and appends the new one at the end, so each vid
 * appears at most once. Updates run under the class lock.
 */
package net.peltevel.video.common;

import java.util.ArrayList;
import java.util.List;

import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.Video;

/**
 * 数据缓存
 */
public class VideoCache {
    private static VideoCache instance = null;
    private List<Video> videos = new ArrayList<Video>();
    private List<BaseVideoBean> beans = new ArrayList<BaseVideoBean>();

    private VideoCache() {
    }

    /**
     * Linear scan that returns the first match or null. Its only caller holds the class lock.
     */
    private Video findByVid(int vid) {
        Video video = null;
        for (int i = 0; i < videos.size(); i++) {
            if (vid == videos.get(i).getVid()) {
                video = videos.get(i);
                break;
            }
        }
        return video;
    }

    /**
     * A static synchronized method locks VideoCache.class, the same monitor addVideo uses.
     */
    public synchronized static VideoCache getInstance() {
        if (instance == null) {
            instance = new VideoCache();
        }
        return instance;
    }

    public void addVideo(Video video) {
        synchronized (VideoCache.class) {
            Video oldVideo = findByVid(video.getVid());
            if (oldVideo != null) {
                videos.remove(oldVideo);
            }
            videos.add(video);
        }
    }

}
