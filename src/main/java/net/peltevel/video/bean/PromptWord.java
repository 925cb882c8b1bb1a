/*
 * Holds only the suggested word's text, under name.
 */
package net.peltevel.video.bean;

/**
 * A search suggestion from get_prompt_word.m.
 */
public class PromptWord {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
