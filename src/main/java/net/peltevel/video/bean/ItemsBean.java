/*
 * Generic so that one envelope class serves every list endpoint; items holds whatever element type
 * the caller names.
 */
package net.peltevel.video.bean;

import java.util.List;

/**
 * The server's list envelope: success, errorlog and the items of one page.
 */
public class ItemsBean<T> extends ResponseBean {

	private List<T> items;

	public List<T> getItems() {
		return items;
	}

	public void setItems(List<T> items) {
		this.items = items;
	}
}
