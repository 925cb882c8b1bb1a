/*
 * EventBus message whose int type, given at construction, subscribers read with getType.
 */
package net.peltevel.video.bean.event;

/**
 * An EventBus event; its int type says which case it reports.
 */
public class SearchAnchorEvent {
	private int type;

	public SearchAnchorEvent(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
