package net.peltevel.video.bean;

import net.peltevel.lib.basecommon.db.Column;

public class User extends ResponseBean
{

	@Column(constraints = 1)
	private String session_id;
	private String udid;
	/**
	 * lv, score and type stay 0 until set. No constants for type are defined here.
	 */
	private int lv;
	private int score;
	private String nick_name;
	private String avatar;

	private int type;
	private String signature;

	/**
	 * @return the avatar
	 */
	public String getAvatar()
	{
		return avatar;
	}

	/**
	 * @return the lv
	 */
	public int getLv()
	{
		return lv;
	}

	/**
	 * @return the nick_name
	 */
	public String getNick_name()
	{
		return nick_name;
	}

	/**
	 * @return the score
	 */
	public int getScore()
	{
		return score;
	}

	/**
	 * @return the session_id
	 */
	public String getSession_id()
	{
		return session_id;
	}

	/**
	 * @return the signature
	 */
	public String getSignature()
	{
		return signature;
	}

	public int getType()
	{
		return type;
	}

	/**
	 * @return the udid
	 */
	public String getUdid()
	{
		return udid;
	}

	/**
	 * @param avatar
	 *            the avatar to set
	 */
	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}

	/**
	 * @param lv
	 *            the lv to set
	 */
	public void setLv(int lv)
	{
		this.lv = lv;
	}

	/**
	 * @param nick_name
	 *            the nick_name to set
	 */
	public void setNick_name(String nick_name)
	{
		this.nick_name = nick_name;
	}

	/**
	 * @param score
	 *            the score to set
	 */
	public void setScore(int score)
	{
		this.score = score;
	}

	/**
	 * @param session_id
	 *            the session_id to set
	 */
	public void setSession_id(String session_id)
	{
		this.session_id = session_id;
	}

	/**
	 * @param signature
	 *            the signature to set
	 */
	public void setSignature(String signature)
	{
		this.signature = signature;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	/**
	 * @param udid
	 *            the udid to set
	 */
	public void setUdid(String udid)
	{
		this.udid = udid;
	}

}
