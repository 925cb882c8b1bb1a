/*
 * One quality level in a parse result: its quality label, duration and size, its source and host,
 * the playable URIs, and an optional breakdown into streams.
 */
package net.peltevel.video.dex.bean;

import java.util.List;

public class QualityDto {

    /**
     * A double, unlike StreamDto's int duration, so fractional JSON values keep their precision
     * when Gson maps them.
     */
    private double duration;
    private String host;
    private String quality;
    /**
     * A long here, while StreamDto's per-stream size is an int capped at 2147483647.
     */
    private long size;
    private String source;
    /**
     * Gson leaves a field null when its key is absent, so callers must null-check streams and uris
     * before iterating.
     */
    private List<StreamDto> streams;
    private List<String> uris;

    public double getDuration() {
        return duration;
    }

    public String getHost() {
        return host;
    }

    public String getQuality() {
        return quality;
    }

    public long getSize() {
        return size;
    }

    public String getSource() {
        return source;
    }

    public List<StreamDto> getStreams() {
        return streams;
    }

    public List<String> getUris() {
        return uris;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStreams(List<StreamDto> streams) {
        this.streams = streams;
    }

    public void setUris(List<String> uris) {
        this.uris = uris;
    }
}
