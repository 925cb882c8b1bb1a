/*
 * Callback interface with one no-argument method for a successful load and one for a failed load.
 */
package net.peltevel.lib.basecommon.manager;

public interface LoadCallback {
	void onSuccess();

	void onFailure();
}
