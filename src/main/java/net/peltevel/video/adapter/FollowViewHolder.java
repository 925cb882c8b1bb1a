/*
 * Holds the views of one follow row, found once by id when the holder is created: a container, a
 * circular avatar and an icon, the title, a status image and a follow button.
 */
package net.peltevel.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.peltevel.video.R;
import net.peltevel.video.shapeimageview.CircularImageView;

public class FollowViewHolder extends RecyclerView.ViewHolder{

    public RelativeLayout container;
    public CircularImageView avatar;
    public ImageView icon;
    public TextView title;
    public ImageView status;
    public ImageButton followButton;

    public FollowViewHolder(View view) {
        super(view);

        // findViewById returns null for an id the inflated layout lacks, so each field depends on
        // the layout given to the constructor.
        container = (RelativeLayout) view.findViewById(R.id.follow_container);
        avatar = (CircularImageView) view.findViewById(R.id.follow_avatar);
        icon = (ImageView) view.findViewById(R.id.icon);
        title = (TextView)view.findViewById(R.id.follow_title);
        status = (ImageView) view.findViewById(R.id.status);
        followButton = (ImageButton) view.findViewById(R.id.follow_button);
    }
}
