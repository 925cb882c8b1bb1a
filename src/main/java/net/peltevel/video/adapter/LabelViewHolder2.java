/*
 * Holds one label row's views; LabelAdapter2 fills it once per inflated row and stores it under
 * the R.id.viewholder tag for reuse.
 */
package net.peltevel.video.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.peltevel.video.shapeimageview.CircularImageView;

class LabelViewHolder2 {
    public RelativeLayout container;
    public CircularImageView avatar;
    public ImageView icon;
    public TextView title;
    public TextView updateTime;
    public TextView followCount;
    public ImageButton followButton;
}
