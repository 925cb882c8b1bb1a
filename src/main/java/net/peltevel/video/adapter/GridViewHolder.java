/*
 * Caches the views of one VideoGridAdapter cell so getView can reuse them from the cell's tag
 * without new lookups.
 */
package net.peltevel.video.adapter;

import android.widget.TextView;

import net.peltevel.video.ui.widget.IYNetWorkImageView;

class GridViewHolder {
    public IYNetWorkImageView thumbnail;
    public TextView title;
    public TextView platform;
    public TextView anchorName;
    public TextView views;
}
