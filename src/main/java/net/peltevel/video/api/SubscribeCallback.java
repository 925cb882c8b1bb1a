/*
 * Reports subscribe and cancel outcomes, each tagged with the subject type.
 */
package net.peltevel.video.api;

public interface SubscribeCallback {
	void onSubOk(int type);
	void onCancelOk(int type);
	void onSubFailed(int type);
	void onCancelFailed(int type);
}
