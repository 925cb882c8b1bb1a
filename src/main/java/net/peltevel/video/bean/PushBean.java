/*
 * Holds a push's title and its param string, whose meaning is chosen by type; param stays a String
 * even when type makes it an id.
 */
package net.peltevel.video.bean;

/**
 * The custom content of a push: type 0 a video id, 1 a subject id, 2 a search keyword, in param.
 */
public class PushBean {

	private String title;
	private String param;
	private int type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
