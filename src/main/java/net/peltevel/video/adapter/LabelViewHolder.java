/*
 * Caches one label row's child views, found once when LabelAdapter inflates the row and stored
 * under R.id.holder for later binds.
 */
package net.peltevel.video.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.peltevel.video.shapeimageview.CircularImageView;

class LabelViewHolder {
    public RelativeLayout root;
    public ImageView placeholderIcon;
    public CircularImageView avatar;
    public TextView nameView;
    public ImageView liveIcon;
    public TextView followCountView;
    public TextView updateTimeView;
    public ImageButton subscribeButton;
}
