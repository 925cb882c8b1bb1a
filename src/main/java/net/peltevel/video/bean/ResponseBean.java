package net.peltevel.video.bean;

import net.peltevel.lib.basecommon.data.BaseItem;

/**
 * Base for response beans: a success flag, false until set, and an error text. Subclasses read
 * both protected fields directly.
 */
public class ResponseBean extends BaseItem
{

	protected boolean success;

	protected String errorlog;

	public String getErrorlog()
	{
		return errorlog;
	}

	public boolean isSuccess()
	{
		return success;
	}

	public void setErrorlog(String errorlog)
	{
		this.errorlog = errorlog;
	}

	public void setSuccess(boolean success)
	{
		this.success = success;
	}

}
