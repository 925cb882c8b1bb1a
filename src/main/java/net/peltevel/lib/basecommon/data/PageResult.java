/*
 * Wraps one page of data and derives pageStatus from it: -1 for null, 0 for page size 0, 2 below
 * Limits.maxSize, otherwise 1.
 */
package net.peltevel.lib.basecommon.data;

import net.peltevel.lib.basecommon.constants.Limits;

public class PageResult<Result extends PageData<?>> {
	public Result result;
	public Exception exception;
	public int pageStatus;

	public PageResult(Result result) {
		if (result != null) {
			int pageSize = result.getPageSize();
			if (pageSize == 0)
				this.pageStatus = 0;
			else if (pageSize < Limits.maxSize)
				this.pageStatus = 2;
			else
				this.pageStatus = 1;
		} else {
			this.pageStatus = -1;
		}

		this.result = result;
		this.exception = null;
	}
}
