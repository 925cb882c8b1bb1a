package net.peltevel.video.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response holding site items in a list that starts empty.
 */
public class SiteListVo extends ResponseBean
{

	private List<Item> items;

	public SiteListVo()
	{
		items = new ArrayList<SiteListVo.Item>();
	}

	public List<Item> getItems()
	{
		return items;
	}

	/**
	 * Item is an inner class with a package-private constructor, so callers outside the package
	 * create items here. The new item is not added to items.
	 */
	public Item newItem()
	{
		return new Item();
	}

	public void setItems(List<Item> items)
	{
		this.items = items;
	}

	public class Item extends SiteVo
	{

		Item()
		{
			super();
		}
	}

}
