/*
 * Serializable description of one quality variant of a video: a duration as a double, a size as a
 * long, host, source and a list of URIs, plus the video id.
 */
package net.peltevel.video.bean;

import java.io.Serializable;
import java.util.List;

public class VideoQuality implements Serializable
{

	private double duration;
	private String host;
	private String quality;
	private long size;
	private String source;
	/**
	 * setUris stores the caller's list and getUris returns that same list, so changes made through
	 * either reference show up in this object.
	 */
	private List<String> uris;
	private int video_id;

	public double getDuration()
	{
		return duration;
	}

	public String getHost()
	{
		return host;
	}

	public String getQuality()
	{
		return quality;
	}

	public long getSize()
	{
		return size;
	}

	public String getSource()
	{
		return source;
	}

	public List<String> getUris()
	{
		return uris;
	}

	public int getVideo_id()
	{
		return video_id;
	}

	public void setDuration(double duration)
	{
		this.duration = duration;
	}

	public void setHost(String host)
	{
		this.host = host;
	}

	public void setQuality(String quality)
	{
		this.quality = quality;
	}

	public void setSize(long size)
	{
		this.size = size;
	}

	public void setSource(String source)
	{
		this.source = source;
	}

	public void setUris(List<String> uris)
	{
		this.uris = uris;
	}

	public void setVideo_id(int video_id)
	{
		this.video_id = video_id;
	}

}
