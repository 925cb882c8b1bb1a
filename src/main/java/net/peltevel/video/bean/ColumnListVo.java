/*
 * Reply that holds a list of column entries, each an Item with all of ColumnVo's fields.
 */
package net.peltevel.video.bean;

import java.util.List;

public class ColumnListVo extends ResponseBean {
	private List<Item> items;

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	public class Item extends ColumnVo {
		private Item() {
		}
	}

}
