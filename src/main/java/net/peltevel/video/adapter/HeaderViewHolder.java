/*
 * Wraps VideoListAdapter's header view as a row holder and keeps the adapter that created it.
 */
package net.peltevel.video.adapter;

import android.view.View;

class HeaderViewHolder extends VideoViewHolder {
    final VideoListAdapter adapter;

    HeaderViewHolder(VideoListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
