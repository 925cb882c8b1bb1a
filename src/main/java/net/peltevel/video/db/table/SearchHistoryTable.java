/*
 * Stores one search-history entry with its text and numeric id, and treats two entries as equal
 * when their history strings match, regardless of id.
 */
package net.peltevel.video.db.table;

import net.peltevel.lib.basecommon.db.Column;

public class SearchHistoryTable {
  @Column(constraints = 0)
  private String history;
  @Column(constraints = 9)
  private int id;

  /**
   * Equality ignores id, so two rows holding the same text but different ids compare equal, which
   * lets collections drop duplicate search terms.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    SearchHistoryTable other = (SearchHistoryTable) obj;
    if (history == null) {
      if (other.history != null)
        return false;
    }
    else if (!history.equals(other.history))
      return false;
    return true;
  }

  public String getHistory() {
    return history;
  }

  public int getId() {
    return id;
  }

  /**
   * Hashes only history, keeping it consistent with equals. A null history contributes 0, giving
   * 31 * 1 + 0 = 31.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((history == null) ? 0 : history.hashCode());
    return result;
  }

  public void setHistory(String history) {
    this.history = history;
  }

  public void setId(int id) {
    this.id = id;
  }
}
