/*
 * Holds the no-data footer row of ColumnListAdapter; it keeps the adapter reference and binds
 * nothing into its view.
 */
package net.peltevel.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ColumnFooterViewHolder extends RecyclerView.ViewHolder {
    final ColumnListAdapter adapter;

    public ColumnFooterViewHolder(ColumnListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
