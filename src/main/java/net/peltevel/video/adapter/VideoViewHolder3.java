/*
 * Holds one video card and opens the video when either its container or its thumbnail is tapped.
 * Both views get the bean as tag at bind, and both click listeners are this holder, so onClick
 * reads the tag of whichever view fired.
 */
package net.peltevel.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.peltevel.video.R;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.common.Navigator;
import net.peltevel.video.ui.widget.IYNetWorkImageView;

public class VideoViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {
    final VideoListAdapter3 adapter;
    public IYNetWorkImageView thumbnail;
    public TextView title;
    public TextView platform;
    public TextView anchorName;
    public TextView views;
    public RelativeLayout container;

    public VideoViewHolder3(VideoListAdapter3 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        container = (RelativeLayout) itemView.findViewById(R.id.container);
        thumbnail = (IYNetWorkImageView) itemView.findViewById(R.id.thumbnail);
        title = (TextView) itemView.findViewById(R.id.title);
        platform = (TextView) itemView.findViewById(R.id.platform);
        anchorName = (TextView) itemView.findViewById(R.id.anchor_name);
        views = (TextView) itemView.findViewById(R.id.views);

        container.setOnClickListener(this);
        thumbnail.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.container:
            // Both ids share one path; a view with no bean tag is ignored, and other ids fall
            // through the switch unhandled.
            case R.id.thumbnail:

                BaseVideoBean videoBean = (BaseVideoBean) v.getTag();
                if (videoBean != null) {
                    Navigator.openVideo(adapter.context, videoBean);

                }

                break;
        }
    }
}
