/*
 * Carries an immutable int type through EventBus; no other data travels with it.
 */
package net.peltevel.video.bean.event;

/**
 * An EventBus event; its int type says which case it reports.
 */
public class SettingEvent {
	private int type;

	public SettingEvent(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
