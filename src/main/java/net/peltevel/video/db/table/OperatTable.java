/*
 * Maps a row linking a game id to a video id for the database helper, through plain getters and
 * setters.
 */
package net.peltevel.video.db.table;

import net.peltevel.lib.basecommon.db.Column;

public class OperatTable {
  @Column(constraints = 0)
  private int game_id;// 对应的游戏gid
  /**
   * Only the video id carries constraint value 1, the same value VideoTable puts on its own vid
   * column.
   */
  @Column(constraints = 1)
  private int vid;// 视频id

  public int getGame_id() {
    return game_id;
  }

  public int getVid() {
    return vid;
  }

  public void setGame_id(int game_id) {
    this.game_id = game_id;
  }

  public void setVid(int vid) {
    this.vid = vid;
  }
}
