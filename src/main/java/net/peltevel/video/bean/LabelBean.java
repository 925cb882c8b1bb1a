/*
 * Label record with an alias list, counters, plate fields and a follow flag. Its identity rests on
 * text alone: equals and hashCode both read only text, so labels with the same text but different
 * counts or flags count as one.
 */
package net.peltevel.video.bean;

import java.util.ArrayList;

import net.peltevel.lib.basecommon.db.Column;

public class LabelBean extends EnableSubed
{

	private ArrayList<String> alias;
	private int anchor_live_flag;
	private int follow_count;
	private String icon;
	/**
	 * text is the only field marked constraints = 1, and it is also the sole key for equality.
	 */
	@Column(constraints = 1)
	private String text;
	private String plate;
	private String plate_id;
	private long update_time;
	private int video_count;
	private boolean follow;

	private String video_type;

	public ArrayList<String> getAlias()
	{
		return alias;
	}

	public int getAnchor_live_flag()
	{
		return anchor_live_flag;
	}

	public int getFollow_count()
	{
		return follow_count;
	}

	public String getIcon()
	{
		return icon;
	}

	public String getPlate()
	{
		return plate;
	}

	public String getPlate_id()
	{
		return plate_id;
	}

	public String getText()
	{
		return text;
	}

	public long getUpdate_time()
	{
		return update_time;
	}

	public int getVideo_count()
	{
		return video_count;
	}

	public String getVideo_type()
	{
		return video_type;
	}

	public boolean isFollow()
	{
		return follow;
	}

	public void setAlias(ArrayList<String> alias)
	{
		this.alias = alias;
	}

	public void setAnchor_live_flag(int anchor_live_flag)
	{
		this.anchor_live_flag = anchor_live_flag;
	}

	/**
	 * The parameter name differs from the field, but the value lands in follow, which isFollow
	 * reads.
	 */
	public void setFollow(boolean if_follow)
	{
		follow = if_follow;
	}

	public void setFollow_count(int follow_count)
	{
		this.follow_count = follow_count;
	}

	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	public void setPlate(String plate)
	{
		this.plate = plate;
	}

	public void setPlate_id(String plate_id)
	{
		this.plate_id = plate_id;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public void setUpdate_time(long update_time)
	{
		this.update_time = update_time;
	}

	public void setVideo_count(int video_count)
	{
		this.video_count = video_count;
	}

	public void setVideo_type(String video_type)
	{
		this.video_type = video_type;
	}

	/**
	 * The hash uses only text, so it agrees with equals. A null text gives 31.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// For text "a" the string hash is 97, giving 31 * 1 + 97 = 128.
		result = prime * result + ((text == null) ? 0 : text.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		final LabelBean labelBean = (LabelBean) o;
		// Because only text is compared, a HashSet given two labels with equal text keeps the
		// first and rejects the second, even if their follow_count differs.
		if (!this.text.equals(labelBean.text))
			return false;
		return true;
	}

}
