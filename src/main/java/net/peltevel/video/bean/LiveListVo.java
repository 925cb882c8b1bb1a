/*
 * Response carrying one list of video beans; items stays null until setItems is called, since
 * nothing initialises it.
 */
package net.peltevel.video.bean;

import java.util.List;

public class LiveListVo extends ResponseBean
{

	private List<BaseVideoBean> items;

	public List<BaseVideoBean> getItems()
	{
		return items;
	}

	public void setItems(List<BaseVideoBean> items)
	{
		this.items = items;
	}

}
