/*
 * Describes one video as both a database row and a response object, since it inherits from
 * ResponseBean. Each field carries a Column annotation, so the database helper can persist the
 * cover, title, counts and playback state. The getters and setters only read and write the fields,
 * with no checks or conversions.
 */
package net.peltevel.video.db.table;

import net.peltevel.lib.basecommon.db.Column;
import net.peltevel.video.bean.ResponseBean;

public class VideoTable extends ResponseBean {
  /**
   * vid is the only column here with constraint value 1, the same value used for vid in
   * OperatTable, which lets the two tables be matched on the video id.
   */
  @Column(constraints = 1)
  private int vid;// 视频id
  @Column(constraints = 0)
  private int gid;// 游戏gid
  @Column(constraints = 0)
  private String apiurl;
  @Column(constraints = 0)
  private String img; // 视频封面图片url
  @Column(constraints = 0)
  private String title;// 视频标题
  /**
   * The playback position is a long, like duration, so it can be compared directly against
   * duration to see how far the video has played.
   */
  @Column(constraints = 0)
  private long play_progress;// 视频播放进度
  @Column(constraints = 0)
  private long duration;// 视频时间长度
  @Column(constraints = 0)
  private String collection;
  @Column(constraints = 0)
  private int msg_count;// 评论数目
  @Column(constraints = 0)
  private String game_name; // 游戏名字
  @Column(constraints = 0)
  private int praise_count;// 点赞数目
  @Column(constraints = 0)
  private int watch_count;// 播放次数
  /**
   * This is a local flag for whether the like was made on this device. It is kept apart from
   * praise_count, which is the count reported for the video.
   */
  @Column(constraints = 0)
  private boolean praise;// 本机是否有过点赞
  /**
   * hasplay is set separately from play_progress, so a video can be marked as played while its
   * progress is still 0.
   */
  @Column(constraints = 0)
  private boolean hasplay;
  /**
   * Stored as a long so it can hold a millisecond timestamp the same way the other time fields do.
   */
  @Column(constraints = 0)
  private long insert_time;

  public String getApiurl() {
    return apiurl;
  }

  public String getCollection() {
    return collection;
  }

  public long getDuration() {
    return duration;
  }

  public String getGame_name() {
    return game_name;
  }

  public int getGid() {
    return gid;
  }

  public String getImg() {
    return img;
  }

  public long getInsert_time() {
    return insert_time;
  }

  public int getMsg_count() {
    return msg_count;
  }

  public long getPlay_progress() {
    return play_progress;
  }

  public int getPraise_count() {
    return praise_count;
  }

  public String getTitle() {
    return title;
  }

  public int getVid() {
    return vid;
  }

  public int getWatch_count() {
    return watch_count;
  }

  public boolean isHasplay() {
    return hasplay;
  }

  public boolean isPraise() {
    return praise;
  }

  public void setApiurl(String apiurl) {
    this.apiurl = apiurl;
  }

  public void setCollection(String collection) {
    this.collection = collection;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setGame_name(String game_name) {
    this.game_name = game_name;
  }

  public void setGid(int gid) {
    this.gid = gid;
  }

  public void setHasplay(boolean hasplay) {
    this.hasplay = hasplay;
  }

  public void setImg(String img) {
    this.img = img;
  }

  public void setInsert_time(long insert_time) {
    this.insert_time = insert_time;
  }

  public void setMsg_count(int msg_count) {
    this.msg_count = msg_count;
  }

  public void setPlay_progress(long play_progress) {
    this.play_progress = play_progress;
  }

  public void setPraise(boolean praise) {
    this.praise = praise;
  }

  public void setPraise_count(int praise_count) {
    this.praise_count = praise_count;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setVid(int vid) {
    this.vid = vid;
  }

  public void setWatch_count(int watch_count) {
    this.watch_count = watch_count;
  }
}
