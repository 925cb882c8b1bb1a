/*
 * One stream within a quality level: its duration, its size and the URIs to fetch it.
 */
package net.peltevel.video.dex.bean;

import java.util.List;

public class StreamDto {

    /**
     * These are int fields, so Gson rejects fractional or out-of-int-range JSON numbers for them
     * and the whole parse fails.
     */
    private int duration;
    private int size;
    private List<String> uris;

    public int getDuration() {
        return duration;
    }

    public int getSize() {
        return size;
    }

    public List<String> getUris() {
        return uris;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUris(List<String> uris) {
        this.uris = uris;
    }
}
