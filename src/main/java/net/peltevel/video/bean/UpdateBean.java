/*
 * Serializable update record whose public fields are read and written directly; only toString adds
 * behaviour.
 */
package net.peltevel.video.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable
{
	

	public UpdateBean()
	{
		super();
	}

	private static final long serialVersionUID = 5327232370785224574L;
	public int code;
	public String updateInfo, appUrl;
	public boolean success;
	/**
	 * forceUpdate is a string defaulting to "0" and is separate from the boolean forced.
	 */
	public String forceUpdate = "0";
	public String newVersionName = "";// 版本号 v1.1
	public String newVersionCode;
	public String url;// 下载地址
	public String desc;// 描述
	public boolean forced;// 是否强制更新
	public String publicTime;// 时间
	public String appName;// 名称
	public String extra;
	public String name;
	public String attachInfo;

	@Override
	public String toString()
	{
		// Integer.valueOf throws NumberFormatException when forceUpdate is null or not a decimal
		// integer, so such a value makes toString fail.
		return "UpdateBean [ newVersionName=" + newVersionName + ", appUrl=" + appUrl + ",forceUpdate=" + Integer.valueOf(forceUpdate) + "]";
	}

}
