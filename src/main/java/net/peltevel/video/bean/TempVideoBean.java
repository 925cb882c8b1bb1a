/*
 * Flat record of a cached video's ids, name, API address, view count and two timestamps. It does
 * not extend the other beans and has no equals or hashCode of its own.
 */
package net.peltevel.video.bean;

import net.peltevel.lib.basecommon.db.Column;

/**
 * 用于用户缓存视频使用对象
 */
public class TempVideoBean
{
	private String anchor_id;
	private String api_url;
	/**
	 * column_id and anchor_id are strings, not ints like the ids in Match and Game.
	 */
	private String column_id;
	private long create_time;
	@Column(constraints = 1)
	private String id;
	private String name;
	private long update_time;
	private int views;

	public String getAnchor_id()
	{
		return anchor_id;
	}

	public String getApi_url()
	{
		return api_url;
	}

	public String getColumn_id()
	{
		return column_id;
	}

	public long getCreate_time()
	{
		return create_time;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public long getUpdate_time()
	{
		return update_time;
	}

	public int getViews()
	{
		return views;
	}

	public void setAnchor_id(String anchor_id)
	{
		this.anchor_id = anchor_id;
	}

	public void setApi_url(String api_url)
	{
		this.api_url = api_url;
	}

	public void setColumn_id(String column_id)
	{
		this.column_id = column_id;
	}

	public void setCreate_time(long create_time)
	{
		this.create_time = create_time;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setUpdate_time(long update_time)
	{
		this.update_time = update_time;
	}

	public void setViews(int views)
	{
		this.views = views;
	}
}
