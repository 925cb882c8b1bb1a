/*
 * Holds the views of one anchor card, found once by id when the holder is created, so
 * AnchorListAdapter.bindHolder can set them on each bind without searching again.
 */
package net.peltevel.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.peltevel.video.R;
import net.peltevel.video.shapeimageview.CircularImageView;

public class AnchorViewHolder extends RecyclerView.ViewHolder{

    public RelativeLayout container;
    /**
     * Only one of avatar and placeholder is visible at a time: avatar when the anchor has a
     * thumbnail, placeholder otherwise.
     */
    public CircularImageView avatar;
    public ImageView placeholder;
    public TextView title;
    public TextView saveTime;

    public AnchorViewHolder(View view) {
        super(view);

        container = (RelativeLayout) view.findViewById(R.id.anchor_container);
        avatar = (CircularImageView) view.findViewById(R.id.avatar);
        placeholder = (ImageView) view.findViewById(R.id.placeholder);
        title = (TextView)view.findViewById(R.id.anchor_title);

        saveTime = (TextView)view.findViewById(R.id.save_time);
    }
}
