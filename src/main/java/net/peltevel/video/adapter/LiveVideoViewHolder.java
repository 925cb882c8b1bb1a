/*
 * Looks up a video row's thumbnail, overlay and text views once when the holder is created, so
 * LiveVideoAdapter binds without searching the view tree.
 */
package net.peltevel.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import net.peltevel.video.R;

public class LiveVideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Hides RecyclerView.ViewHolder's own itemView field; the constructor sets it to the same
     * view.
     */
    public View itemView;
    public NetworkImageView thumbnail;
    public FrameLayout overlay;
    public TextView nameView;
    public TextView dateView;
    public TextView viewsView;

    public LiveVideoViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        thumbnail = (NetworkImageView) itemView.findViewById(R.id.thumbnail);
        overlay = (FrameLayout) itemView.findViewById(R.id.overlay);
        nameView = (TextView) itemView.findViewById(R.id.name_view);
        dateView = (TextView) itemView.findViewById(R.id.date_view);
        viewsView = (TextView) itemView.findViewById(R.id.views_view);
    }
}
