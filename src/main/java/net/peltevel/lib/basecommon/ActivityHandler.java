/*
 * Handler that forwards every message it receives to the owning BaseActivity's handleMessage, on
 * the thread that owns this handler's Looper.
 */
package net.peltevel.lib.basecommon;

import android.os.Handler;
import android.os.Message;

class ActivityHandler extends Handler {

	final BaseActivity activity;

	ActivityHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		this.activity.handleMessage(msg);
	}
}
