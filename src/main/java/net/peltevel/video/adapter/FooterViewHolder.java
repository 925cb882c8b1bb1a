/*
 * Holds the no-data footer row of VideoListAdapter3; it keeps the adapter reference and binds
 * nothing.
 */
package net.peltevel.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    final VideoListAdapter3 adapter;

    public FooterViewHolder(VideoListAdapter3 adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
