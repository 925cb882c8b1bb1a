package net.peltevel.video.bean;

/**
 * Share response holding a type code plus long and short URL forms, each set on its own with no
 * link checked between them.
 */
public class ShareBean extends ResponseBean
{

	private int type;
	private String url_long;
	private String url_short;

	public int getType()
	{
		return type;
	}

	public String getUrl_long()
	{
		return url_long;
	}

	public String getUrl_short()
	{
		return url_short;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setUrl_long(String urlLong)
	{
		url_long = urlLong;
	}

	public void setUrl_short(String urlShort)
	{
		url_short = urlShort;
	}

}
