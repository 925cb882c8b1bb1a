/*
 * Match record whose equality and hashing rest on id alone. It keeps two parallel field families:
 * the camelCase fields carry @Column annotations, while description and the snake_case fields
 * match_id, game_id, match_name, cover_path and math_year carry none. Each pair is stored
 * separately, so setting gameId leaves game_id untouched, and the reverse.
 */
package net.peltevel.video.bean;

import net.peltevel.lib.basecommon.db.Column;

public class Match extends EnableSubed
{

	/**
	 * id is the only field marked constraints = 1 and the only one that equals and hashCode
	 * compare.
	 */
	@Column(constraints = 1)
	private int id;

	/** 比赛中文名称 */
	@Column(constraints = 0)
	private String name;
	/** 描述内容 */
	protected String description;
	/** 比赛logo */
	protected String cover_path;
	/** 比赛年份 */
	protected String math_year;
	/**
	 * match_id is a separate field from id and equality ignores it, so two matches with the same
	 * match_id but different id are unequal.
	 */
	private int match_id;
	/**
	 * game_id is protected and distinct from gameId; getGame_id and getGameId read different
	 * fields.
	 */
	protected int game_id;
	/** 游戏名称 */
	@Column(constraints = 0)
	private String gameName;
	/** 游戏id */
	@Column(constraints = 0)
	private int gameId;
	/** 关联视频 */
	@Column(constraints = 0)
	private int videoCount;
	/** 关注人数 */
	@Column(constraints = 0)
	private int subPersonCount;
	/** 赛事官网url */
	@Column(constraints = 0)
	private String matchUrl;
	/** 是否推荐 */
	@Column(constraints = 0)
	private boolean rec;
	/**
	 * match_name is independent of name; setName does not fill it.
	 */
	private String match_name;

	public String getCover_path()
	{
		return cover_path;
	}

	public String getDescription()
	{
		return description;
	}

	public int getGameId()
	{
		return gameId;
	}

	public String getGameName()
	{
		return gameName;
	}

	public int getGame_id()
	{
		return game_id;
	}

	public int getId()
	{
		return id;
	}

	public String getMatchUrl()
	{
		return matchUrl;
	}

	public int getMatch_id()
	{
		return match_id;
	}

	public String getMatch_name()
	{
		return match_name;
	}

	public String getMath_year()
	{
		return math_year;
	}

	public String getName()
	{
		return name;
	}

	public int getSubPersonCount()
	{
		return subPersonCount;
	}

	public int getVideoCount()
	{
		return videoCount;
	}

	public boolean isRec()
	{
		return rec;
	}

	public void setCover_path(String coverFile)
	{
		cover_path = coverFile;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setGameId(int gameId)
	{
		this.gameId = gameId;
	}

	public void setGameName(String gameName)
	{
		this.gameName = gameName;
	}

	public void setGame_id(int game_id)
	{
		this.game_id = game_id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setMatchUrl(String matchUrl)
	{
		this.matchUrl = matchUrl;
	}

	public void setMatch_id(int match_id)
	{
		this.match_id = match_id;
	}

	public void setMatch_name(String match_name)
	{
		this.match_name = match_name;
	}

	public void setMath_year(String year)
	{
		math_year = year;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setRec(boolean isRec)
	{
		rec = isRec;
	}

	public void setSubPersonCount(int subPersonCount)
	{
		this.subPersonCount = subPersonCount;
	}

	public void setVideoCount(int videoCount)
	{
		this.videoCount = videoCount;
	}

	@Override
	public int hashCode()
	{
		// For id 7 the hash is 38; equal ids always yield equal hashes.
		return 31 + id;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing runtime classes makes a subclass instance unequal to a plain Match with the
		// same id.
		if (getClass() != obj.getClass())
			return false;
		Match other = (Match) obj;
		if (id != other.id)
			return false;
		return true;
	}

}
