/*
 * Response grouping video beans under a type code that is fixed at construction, since there is no
 * setter for type.
 */
package net.peltevel.video.bean;

import java.util.ArrayList;

public class VideoTypeBean extends ResponseBean
{
	private ArrayList<BaseVideoBean> list;// 视频集合
	private int type;
	public static final int TYPE_VIDEO_LOL = 1;
	public static final int TYPE_VIDEO_DOTA2 = 2;
	public static final int TYPE_VIDEO_STONE = 3;

	public VideoTypeBean(int type)
	{
		super();
		this.type = type;
		// Capacity 4 is only the starting size; add grows the list past it.
		list = new ArrayList<BaseVideoBean>(4);
	}

	public void add(BaseVideoBean v)
	{
		list.add(v);
	}

	public ArrayList<BaseVideoBean> getList()
	{
		return list;
	}

	public int getType()
	{
		return type;
	}

	/**
	 * After setList, add appends to the new list.
	 */
	public void setList(ArrayList<BaseVideoBean> list)
	{
		this.list = list;
	}
}
