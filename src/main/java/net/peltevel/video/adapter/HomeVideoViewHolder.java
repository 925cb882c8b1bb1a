/*
 * Shows one home video card and opens the video when its thumbnail is tapped. The adapter puts the
 * bean on the thumbnail's tag at bind; a tap reads it, passes it to Navigator.openVideo with the
 * adapter's context, and logs the bean's column name.
 */
package net.peltevel.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import net.peltevel.video.R;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.common.Navigator;
import net.peltevel.video.common.StatEvents;
import net.peltevel.video.ui.widget.IYNetWorkImageView;

public class HomeVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final HomeVideoAdapter adapter;
    public IYNetWorkImageView thumbnail;
    public TextView title;
    public TextView platform;
    public TextView anchorName;
    public TextView views;

    public HomeVideoViewHolder(HomeVideoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        thumbnail = (IYNetWorkImageView) itemView.findViewById(R.id.thumbnail);
        title = (TextView) itemView.findViewById(R.id.title);
        platform = (TextView) itemView.findViewById(R.id.platform);
        anchorName = (TextView) itemView.findViewById(R.id.anchor_name);
        views = (TextView) itemView.findViewById(R.id.views);

        thumbnail.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        BaseVideoBean videoBean = (BaseVideoBean) v.getTag();
        // A thumbnail with no bean on its tag, as before the first bind, ignores the tap.
        if (videoBean != null) {
            Navigator.openVideo(adapter.context, videoBean);
            StatEvents.onEventMainGame(adapter.context, videoBean.getColumn_name());
        }

    }
}
