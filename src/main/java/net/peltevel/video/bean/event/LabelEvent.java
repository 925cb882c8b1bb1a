/*
 * EventBus message built without arguments; getType reads its int field.
 */
package net.peltevel.video.bean.event;

/**
 * An EventBus event; its int type says which case it reports.
 */
public class LabelEvent {
	private int type;

	public LabelEvent() {
	}

	public int getType() {
		return type;
	}
}
