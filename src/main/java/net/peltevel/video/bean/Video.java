/*
 * Stored video record: vid is the only field marked constraints = 1, and every other field,
 * including the private play_progress, carries constraints = 0. Counters, flags, names and URLs
 * are plain fields whose setters store values unchecked. Most fields are protected, so subclasses
 * such as RecommendData read them directly, while vid and play_progress are private and reached
 * only through accessors.
 */
package net.peltevel.video.bean;

import net.peltevel.lib.basecommon.db.Column;

/**
 * 视频基础类
 */
public class Video extends ResponseBean
{

	/** 主键 */
	@Column(constraints = 1)
	private int vid;

	/** 视频时长 */
	@Column(constraints = 0)
	protected long duration;
	/**
	 * The annotation stands above the doc comment but still applies to favoritesNum, the next
	 * declaration.
	 */
	@Column(constraints = 0)
	/** 当前收藏数量 */
	protected int favoritesNum;
	/** 当前播放数量 */
	@Column(constraints = 0)
	protected int watchCount;
	/** 当前点赞数量 */
	@Column(constraints = 0)
	protected int praiseCount;
	/** 评论数 */
	@Column(constraints = 0)
	protected int mesCount;
	/** 游戏ID */
	@Column(constraints = 0)
	protected int gameId;
	/**
	 * comm and commName are two separate string fields; setting one leaves the other as it was.
	 */
	@Column(constraints = 0)
	protected String comm;
	/** 播放地址 */
	@Column(constraints = 0)
	protected String playUrl;
	/** 视频分段 */
	@Column(constraints = 0)
	protected boolean seg;
	/** 是否m3u8 */
	@Column(constraints = 0)
	protected boolean m3u8;

	/** 是否下载完成 */
	@Column(constraints = 0)
	protected boolean download;

	/**
	 * matchName and gameName are stored as text beside gameId, and nothing here keeps a name in
	 * step with its id.
	 */
	@Column(constraints = 0)
	protected String matchName;

	@Column(constraints = 0)
	protected String description;

	@Column(constraints = 0)
	protected String gameName;
	@Column(constraints = 0)
	protected String videoImg;
	@Column(constraints = 0)
	protected String commName;
	@Column(constraints = 0)
	protected String title;
	@Column(constraints = 0)
	protected String apiUrl;
	@Column(constraints = 0)
	protected String collection;

	/**
	 * favor and download are independent booleans, so both read false until set.
	 */
	@Column(constraints = 0)
	protected boolean favor;
	/**
	 * 插入时间
	 */
	@Column(constraints = 0)
	protected long insertTime;

	/**
	 * play_progress is a long defaulting to 0, and apart from vid it is the only field subclasses
	 * cannot touch directly.
	 */
	@Column(constraints = 0)
	private long play_progress;

	public String getApiUrl()
	{
		return apiUrl;
	}

	public String getCollection()
	{
		return collection;
	}

	public String getComm()
	{
		return comm;
	}

	public String getCommName()
	{
		return commName;
	}

	public String getDescription()
	{
		return description;
	}

	public long getDuration()
	{
		return duration;
	}

	public int getFavoritesNum()
	{
		return favoritesNum;
	}

	public int getGameId()
	{
		return gameId;
	}

	public String getGameName()
	{
		return gameName;
	}

	public long getInsertTime()
	{
		return insertTime;
	}

	public String getMatchName()
	{
		return matchName;
	}

	public int getMesCount()
	{
		return mesCount;
	}

	public String getPlayUrl()
	{
		return playUrl;
	}
	
	public long getPlay_progress() {
		return play_progress;
	}

	public int getPraiseCount()
	{
		return praiseCount;
	}

	public String getTitle()
	{
		return title;
	}

	public int getVid()
	{
		return vid;
	}

	public String getVideoImg()
	{
		return videoImg;
	}

	public int getWatchCount()
	{
		return watchCount;
	}

	public boolean isDownload()
	{
		return download;
	}

	public boolean isFavor()
	{
		return favor;
	}

	public boolean isM3u8()
	{
		return m3u8;
	}

	public boolean isSeg()
	{
		return seg;
	}

	public void setApiUrl(String apiUrl)
	{
		this.apiUrl = apiUrl;
	}

	public void setCollection(String collection)
	{
		this.collection = collection;
	}

	public void setComm(String comm)
	{
		this.comm = comm;
	}

	public void setCommName(String commName)
	{
		this.commName = commName;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setDownload(boolean download)
	{
		this.download = download;
	}

	/**
	 * duration is taken as given; a negative value is not rejected.
	 */
	public void setDuration(long duration)
	{
		this.duration = duration;
	}

	public void setFavor(boolean favor)
	{
		this.favor = favor;
	}

	public void setFavoritesNum(int favoritesNum)
	{
		this.favoritesNum = favoritesNum;
	}

	public void setGameId(int gameId)
	{
		this.gameId = gameId;
	}

	public void setGameName(String gameName)
	{
		this.gameName = gameName;
	}

	public void setInsertTime(long insertTime)
	{
		this.insertTime = insertTime;
	}

	public void setM3u8(boolean m3u8)
	{
		this.m3u8 = m3u8;
	}

	public void setMatchName(String matchName)
	{
		this.matchName = matchName;
	}

	public void setMesCount(int mesCount)
	{
		this.mesCount = mesCount;
	}

	public void setPlayUrl(String playUrl)
	{
		this.playUrl = playUrl;
	}
	
	public void setPlay_progress(long play_progress) {
		this.play_progress = play_progress;
	}

	public void setPraiseCount(int praiseCount)
	{
		this.praiseCount = praiseCount;
	}

	public void setSeg(boolean seg)
	{
		this.seg = seg;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	/**
	 * vid is private, so subclasses set the annotated key only through this method.
	 */
	public void setVid(int vid)
	{
		this.vid = vid;
	}

	public void setVideoImg(String videoImg)
	{
		this.videoImg = videoImg;
	}

	/**
	 * Counters accept any int, so a negative watchCount is stored as is.
	 */
	public void setWatchCount(int watchCount)
	{
		this.watchCount = watchCount;
	}

}
