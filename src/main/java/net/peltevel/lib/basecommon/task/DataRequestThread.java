/*
 * Looper thread whose callback runs a DataTask's loadData here, then posts a ResultDispatcher to
 * the main looper, which calls deliverResult.
 */
package net.peltevel.lib.basecommon.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DataRequestThread extends LooperThread implements Handler.Callback {
	private Handler mainHandler;

	public DataRequestThread() {
		super("datarequest_handler");
	}

	@Override
	public boolean handleMessage(Message msg) {
		DataTask task = (DataTask) msg.obj;
		Object result = task.loadData();
		// The main-thread handler is created lazily on the first message.
		if (this.mainHandler == null)
			this.mainHandler = new Handler(Looper.getMainLooper());
		this.mainHandler.post(new ResultDispatcher(this, task, result));
		return true;
	}
}
