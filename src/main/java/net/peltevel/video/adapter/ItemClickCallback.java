/*
 * Receives the list position of a clicked item, as SearchHistoryClickListener reports it.
 */
package net.peltevel.video.adapter;

public interface ItemClickCallback {
    public void onItemClick(int position);
}
