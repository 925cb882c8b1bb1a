/*
 * Extends ResponseBean so the subject's name and description arrive together with the response's
 * success fields.
 */
package net.peltevel.video.bean;

/**
 * A subject (专题) from get_subject.m: its name and description.
 */
public class Subject extends ResponseBean {

	private String name;
	private String description;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
