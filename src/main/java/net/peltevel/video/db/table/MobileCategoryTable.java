/*
 * Holds one category row: a numeric id plus a game type and a type name, each field marked with a
 * Column annotation for the shared database helper to map.
 */
package net.peltevel.video.db.table;

import net.peltevel.lib.basecommon.db.Column;

public class MobileCategoryTable {
  /**
   * The id is annotated with a different constraint value from the two string columns.
   */
  @Column(constraints = 9)
  private int id;
  @Column(constraints = 0)
  private String gameType;
  @Column(constraints = 0)
  private String gCtypeName;

  public String getGCtypeName() {
    return gCtypeName;
  }

  public String getGameType() {
    return gameType;
  }

  public int getId() {
    return id;
  }

  public void setGCtypeName(String gCtypeName) {
    this.gCtypeName = gCtypeName;
  }

  public void setGameType(String gameType) {
    this.gameType = gameType;
  }

  public void setId(int id) {
    this.id = id;
  }
}
