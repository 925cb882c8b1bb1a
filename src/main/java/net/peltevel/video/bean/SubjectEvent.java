/*
 * Event value carrying a type with either a numeric subject id, optionally with an image URL, or a
 * subject text, chosen by which constructor is used.
 */
package net.peltevel.video.bean;

/**
 * 通用订阅事件模型
 */
public class SubjectEvent
{
	private int type;
	private String image_url;
	private int subject_id;
	private String subject_text;

	public SubjectEvent(int type, int subject_id)
	{
		this.type = type;
		this.subject_id = subject_id;
	}

	public SubjectEvent(int type, int subject_id, String image_url)
	{
		this.type = type;
		this.subject_id = subject_id;
		this.image_url = image_url;
	}

	/**
	 * This form leaves subject_id at 0 and image_url null, while the id forms leave subject_text
	 * null, so a subject_id of 0 can mean the text form was used.
	 */
	public SubjectEvent(int type, String subject_text)
	{
		this.type = type;
		this.subject_text = subject_text;
	}

	public String getImage_url()
	{
		return image_url;
	}

	public int getSubject_id()
	{
		return subject_id;
	}

	public String getSubject_text()
	{
		return subject_text;
	}

	public int getType()
	{
		return type;
	}

	public void setImage_url(String image_url)
	{
		this.image_url = image_url;
	}

	public void setSubject_id(int subject_id)
	{
		this.subject_id = subject_id;
	}

	public void setSubject_text(String subject_text)
	{
		this.subject_text = subject_text;
	}

	public void setType(int type)
	{
		this.type = type;
	}
}
