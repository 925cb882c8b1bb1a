/*
 * Runnable posted to the main looper that hands one stored result to its task's deliverResult.
 */
package net.peltevel.lib.basecommon.task;

class ResultDispatcher implements Runnable {

	final DataRequestThread owner;
	final DataTask task;
	final Object result;

	ResultDispatcher(DataRequestThread owner, DataTask task, Object result) {
		this.owner = owner;
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		this.task.deliverResult(this.result);
	}
}
