/*
 * Wraps the banner response: the shared ResponseBean fields plus a list of Items, each holding an
 * image URL, a type and a type_id.
 */
package net.peltevel.video.bean;

import java.util.List;

/**
 * The banners from get_banner_list.m. An item's type says what a click opens (2: the subject
 * type_id).
 */
public class BannerListVo extends ResponseBean {

	private List<Item> items;

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	/**
	 * One banner; what type_id identifies depends on type, so the two must be read together.
	 */
	public static class Item {
		private String image_url;
		private int type;
		private int type_id;

		public String getImage_url() {
			return image_url;
		}

		public void setImage_url(String image_url) {
			this.image_url = image_url;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getType_id() {
			return type_id;
		}

		public void setType_id(int type_id) {
			this.type_id = type_id;
		}
	}
}
