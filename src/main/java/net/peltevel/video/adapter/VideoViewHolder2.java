/*
 * Holds the card views for VideoListAdapter2, found once by id when the holder is created, for all
 * three card layouts. findViewById returns null for any id a layout lacks, so a field may be null
 * in the label or advertise card; bindHolder only touches the fields for platform 0 items.
 */
package net.peltevel.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.peltevel.video.R;
import net.peltevel.video.ui.widget.IYNetWorkImageView;

public class VideoViewHolder2 extends RecyclerView.ViewHolder{

    public RelativeLayout container;
    public IYNetWorkImageView thumbnail;
    public ImageView liveIcon;
    public TextView title;
    public TextView column;
    public TextView anchorName;
    public TextView views;
    public TextView platform;

    public VideoViewHolder2(View view) {
        super(view);

        container = (RelativeLayout) view.findViewById(R.id.container);
        thumbnail = (IYNetWorkImageView) view.findViewById(R.id.thumbnail);
        liveIcon = (ImageView) view.findViewById(R.id.live);
        title = (TextView)view.findViewById(R.id.video_title);

        column = (TextView)view.findViewById(R.id.column);
        anchorName = (TextView)view.findViewById(R.id.anchor_name);
        views = (TextView)view.findViewById(R.id.views);
        platform = (TextView)view.findViewById(R.id.platform);
    }
}
