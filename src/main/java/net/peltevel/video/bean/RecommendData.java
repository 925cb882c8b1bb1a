/*
 * Video subclass that also carries lists of commentators, games, matches and hot mobile entries,
 * plus a listType selector. The int constants name the possible list kinds.
 */
package net.peltevel.video.bean;

import java.util.List;

public class RecommendData extends Video
{

	/**
	 * The kinds run from 0 through 9, and TYPE_COUNT (10) is one past the highest, so it equals
	 * the number of kinds.
	 */
	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_BLOCK_COMMENTATOR = 1;
	public static final int TYPE_BLOCK_RACE = 2;
	public static final int TYPE_BLOCK_NEWST = 3;
	public static final int TYPE_BLOCK_HOTHANDS = 4;
	public static final int TYPE_HIGHT_PERSON = 5;
	public static final int TYPE_HIGHT_PARISE = 6;
	public static final int TYPE_HIGHT_RAIDER = 7;
	public static final int TYPE_HIGHT_HOTEST = 8;
	public static final int TYPE_VIDEO_CATEGORY = 9;
	public static final int TYPE_COUNT = 10;
	/**
	 * listType is a plain int with no range check; setListType accepts values outside 0 to 9.
	 */
	private int listType;

	private List<Commentator> commentators;// 主播集合
	private List<Game> games;// 游戏集合
	private List<Match> matchs;// 比赛/赛事集合
	private List<HotMobileRec> hotMobileRecs;
	/**
	 * clas_ids is held as a single string, unlike the list fields beside it.
	 */
	private String clas_ids;

	public String getClas_ids()
	{
		return clas_ids;
	}

	public List<Commentator> getCommentators()
	{
		return commentators;
	}

	public List<Game> getGames()
	{
		return games;
	}

	public List<HotMobileRec> getHotMobileRecs()
	{
		return hotMobileRecs;
	}

	public int getListType()
	{
		return listType;
	}

	public List<Match> getMatchs()
	{
		return matchs;
	}

	public void setClas_ids(String clas_ids)
	{
		this.clas_ids = clas_ids;
	}

	/**
	 * Each list setter stores the caller's reference as given; null is kept as null.
	 */
	public void setCommentators(List<Commentator> commentators)
	{
		this.commentators = commentators;
	}

	public void setGames(List<Game> games)
	{
		this.games = games;
	}

	public void setHotMobileRecs(List<HotMobileRec> hotMobileRecs)
	{
		this.hotMobileRecs = hotMobileRecs;
	}

	public void setListType(int listType)
	{
		this.listType = listType;
	}

	public void setMatchs(List<Match> matchs)
	{
		this.matchs = matchs;
	}

	/** 版本号 */
	private static final long serialVersionUID = 2471768435074756041L;
}
