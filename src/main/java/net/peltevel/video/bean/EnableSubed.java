/*
 * Abstract base that holds the subed flag shared by subscribable beans. Cancel requests clear it
 * on success.
 */
package net.peltevel.video.bean;

import net.peltevel.lib.basecommon.db.Column;

public abstract class EnableSubed extends ResponseBean {
	@Column(constraints = 0)
	private boolean subed;

	public boolean isSubed() {
		return subed;
	}

	public void setSubed(boolean subed) {
		this.subed = subed;
	}
}
