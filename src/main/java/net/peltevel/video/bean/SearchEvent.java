/*
 * Carries one of the constants below as an immutable type; values 1 to 5 name where an overlay was
 * opened, while 6 asks instead for the search to open.
 */
package net.peltevel.video.bean;

/**
 * Posted to close the search or settings overlay that was opened from the screen its type names
 * (AppSettings.counter holds the same value while it is open, 0 when none is), or, with
 * SEARCH_NORESULT, to open the search.
 */
public class SearchEvent {
	public static final int TYPE_FROM_HOMEPAGE = 1;
	public static final int TYPE_FROM_DISCOVER = 2;
	public static final int TYPE_FROM_SETTING = 3;
	public static final int TYPE_FROM_SETTING_FEEDBACK = 4;
	public static final int TYPE_FROM_SETTING_ABOUT = 5;
	public static final int SEARCH_NORESULT = 6;

	private int type;

	public SearchEvent(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
