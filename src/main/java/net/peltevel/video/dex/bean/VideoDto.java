/*
 * Top-level video in a parse result: the API URL it came from, its duration, a set of labels and
 * one QualityDto per quality.
 */
package net.peltevel.video.dex.bean;

import java.util.List;
import java.util.Set;

public class VideoDto {

    /**
     * Snake-case field name, so Gson maps the api_url key without annotations.
     */
    private String api_url;
    private double duration;
    /**
     * A Set, so Gson drops duplicate labels while reading.
     */
    private Set<String> labels;
    /**
     * Gson maps this only from a JSON key spelled qualitys.
     */
    private List<QualityDto> qualitys;

    public String getApi_url() {
        return api_url;
    }

    public double getDuration() {
        return duration;
    }

    public Set<String> getLabels() {
        return labels;
    }

    public List<QualityDto> getQualitys() {
        return qualitys;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setLabels(Set<String> labels) {
        this.labels = labels;
    }

    public void setQualitys(List<QualityDto> qualitys) {
        this.qualitys = qualitys;
    }
}
