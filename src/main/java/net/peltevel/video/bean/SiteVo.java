/*
 * Plain holder for one site entry; host and name are both Strings set by whatever parses the list.
 */
package net.peltevel.video.bean;

/**
 * A live platform (site) from get_site_list.m: its host and display name.
 */
public class SiteVo {

	private String host;
	private String name;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
