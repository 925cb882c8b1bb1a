/*
 * Opens the bean captured when a VideoListAdapter row was bound, through Navigator.openVideo with
 * the adapter's context; each bind gives the row a new listener.
 */
package net.peltevel.video.adapter;

import android.view.View;

import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.common.Navigator;

class VideoClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final BaseVideoBean bean;

    VideoClickListener(VideoListAdapter adapter, BaseVideoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Navigator.openVideo(adapter.context, bean);
    }
}
