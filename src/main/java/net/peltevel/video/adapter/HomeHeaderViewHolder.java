/*
 * Holds the header row built for view type -2 in HomeVideoAdapter; onBindViewHolder binds nothing
 * into it.
 */
package net.peltevel.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomeHeaderViewHolder extends RecyclerView.ViewHolder {
    final HomeVideoAdapter adapter;

    public HomeHeaderViewHolder(HomeVideoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
