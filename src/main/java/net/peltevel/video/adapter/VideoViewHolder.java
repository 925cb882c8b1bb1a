/*
 * Looks up a video row's thumbnail and text views once, when the holder is created.
 * HeaderViewHolder runs this same constructor on the header view.
 */
package net.peltevel.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import net.peltevel.video.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Hides RecyclerView.ViewHolder's own itemView field; both refer to the view passed in.
     */
    public View itemView;
    public NetworkImageView thumbnail;
    public TextView nameView;
    public TextView dateView;
    public TextView viewsView;

    public VideoViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        thumbnail = (NetworkImageView) itemView.findViewById(R.id.thumbnail);
        nameView = (TextView) itemView.findViewById(R.id.name_view);
        dateView = (TextView) itemView.findViewById(R.id.date_view);
        viewsView = (TextView) itemView.findViewById(R.id.views_view);
    }
}
