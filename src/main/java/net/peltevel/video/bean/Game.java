/*
 * Game record holding a game's identity, category id, display text and three counters. Equality
 * and hashing are keyed only on gid, so two instances describing the same game compare equal
 * whatever their other fields hold.
 */
package net.peltevel.video.bean;

import net.peltevel.lib.basecommon.db.Column;

public class Game extends EnableSubed
{

	/**
	 * gid is the only field given constraints = 1 and the only one that equals and hashCode read,
	 * so any change to those methods must keep gid as the identity.
	 */
	@Column(constraints = 1)
	private int gid;
	@Column(constraints = 0)
	private int classifyId;
	@Column(constraints = 0)
	private String gname;
	@Column(constraints = 0)
	private String gameType;
	@Column(constraints = 0)
	private String gImgUrl;
	@Column(constraints = 0)
	private String description;
	@Column(constraints = 0)
	private String gCtypeName;
	@Column(constraints = 0)
	private int videoCount;
	@Column(constraints = 0)
	private int subCount;
	@Column(constraints = 0)
	private int playerCount;

	public int getClassifyId()
	{
		return classifyId;
	}

	public String getDescription()
	{
		return description;
	}

	public String getGCtypeName()
	{
		return gCtypeName;
	}

	public String getGImgUrl()
	{
		return gImgUrl;
	}

	public String getGameType()
	{
		return gameType;
	}

	public int getGid()
	{
		return gid;
	}

	public String getGname()
	{
		return gname;
	}

	public int getPlayerCount()
	{
		return playerCount;
	}

	public int getSubCount()
	{
		return subCount;
	}

	public int getVideoCount()
	{
		return videoCount;
	}

	public void setClassifyId(int classifyId)
	{
		this.classifyId = classifyId;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setGCtypeName(String cTypeName)
	{
		gCtypeName = cTypeName;
	}

	public void setGImgUrl(String imgUrl)
	{
		gImgUrl = imgUrl;
	}

	public void setGameType(String gameType)
	{
		this.gameType = gameType;
	}

	public void setGid(int gid)
	{
		this.gid = gid;
	}

	public void setGname(String gname)
	{
		this.gname = gname;
	}

	public void setPlayerCount(int playerCount)
	{
		this.playerCount = playerCount;
	}

	public void setSubCount(int subCount)
	{
		this.subCount = subCount;
	}

	public void setVideoCount(int videoCount)
	{
		this.videoCount = videoCount;
	}

	@Override
	public int hashCode()
	{
		// Adding gid to a constant keeps equal gids on equal hashes; for gid 5 the hash is 36.
		// Near Integer.MAX_VALUE the sum wraps, but it stays consistent with equals.
		return 31 + gid;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing runtime classes rather than using instanceof means a subclass instance never
		// equals a plain Game, even with the same gid.
		if (getClass() != obj.getClass())
			return false;
		Game other = (Game) obj;
		if (gid != other.gid)
			return false;
		return true;
	}

}
