/*
 * Thread that prepares a Looper and runs it until quit. getLooper blocks callers until run has
 * published the looper. Subclasses can act in onLooperPrepared before the loop starts.
 */
package net.peltevel.lib.basecommon.task;

import android.os.Looper;

public class LooperThread extends Thread {

	int threadId = -1;
	int priority = 0;

	Looper looper;

	public LooperThread(String name) {
		super(name);
	}

	protected void onLooperPrepared() {
	}
	
	public Looper getLooper() {
		if (!isAlive()) {
			return null;
		}

		// If the thread has been started, wait until the looper has been
		// created.
		synchronized (this) {
			// The wait ends when run publishes the looper or when the thread dies, whichever comes
			// first.
			while (isAlive() && this.looper == null) {
				try {
					wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		return this.looper;
	}

	public boolean quit() {
		Looper looper = this.getLooper();
		if (looper != null) {
			looper.quit();
			return true;
		}

		return false;
	}

	@Override
	public void run() {
		this.threadId = android.os.Process.myTid();

		Looper.prepare();

		synchronized (this) {
			// The looper is set and notifyAll is called under the same lock that getLooper waits
			// on.
			this.looper = Looper.myLooper();
			notifyAll();
		}

		android.os.Process.setThreadPriority(this.priority);
		onLooperPrepared();
		Looper.loop();

		// Reached only after the loop returns from quit.
		this.threadId = -1;
	}
}
