/*
 * Caches a video row's child views for MixedVideoAdapter, found once per inflated row and kept
 * under the R.id.holder tag.
 */
package net.peltevel.video.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import net.peltevel.video.ui.widget.IYNetWorkImageView;

class MixedVideoViewHolder {
    public RelativeLayout root;
    public IYNetWorkImageView thumbnail;
    public TextView titleView;
    public TextView columnView;
    public TextView anchorView;
    public TextView viewsView;
    public TextView platformView;
}
