/*
 * Filled field by field by RemoteApi.getParseJar rather than by a generic mapper.
 */
package net.peltevel.video.bean;

/**
 * The parse plug-in offered by get_parse_jar.m: its version and, when the server has a newer one
 * than the version asked with, the plug-in file (sent base64, kept here decoded).
 */
public class ParseJarBean extends ResponseBean
{
	private int version;

	/**
	 * Null when the response carried an empty or missing data field.
	 */
	public byte[] data;

	public int getVersion()
	{
		return version;
	}

	public void setVersion(int version)
	{
		this.version = version;
	}
}
