/*
 * loadData produces a value; deliverResult receives that value afterwards.
 */
package net.peltevel.lib.basecommon.task;

public interface DataTask<Result> {

	Result loadData();

	void deliverResult(Result result);
}
