/*
 * Mutable holder for an item's url, name, cover url, title, description, page size and state.
 * Every field has a setter, but only pageSize has a getter.
 */
package net.peltevel.lib.basecommon.manager;

public class ItemInfo {

	private String url;
	private String name;
	private String coverUrl;
	private String title;
	private String description;
	private int pageSize;
	private int state;

	public int getPageSize(){
		return pageSize;
	}

	public void setState(int state){
		this.state = state;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setPageSize(int size){
		this.pageSize = size;
	}

	public void setUrl(String url){
		this.url = url;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public void setCoverUrl(String coverUrl){
		this.coverUrl = coverUrl;
	}
}
