/*
 * Opens the bean captured when its row was bound, through Navigator.openVideo with the adapter's
 * context; LiveVideoAdapter attaches it only to live online rows.
 */
package net.peltevel.video.adapter;

import android.view.View;

import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.common.Navigator;

class LiveVideoClickListener implements View.OnClickListener {
    final LiveVideoAdapter adapter;
    final BaseVideoBean bean;

    LiveVideoClickListener(LiveVideoAdapter adapter, BaseVideoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Navigator.openVideo(adapter.context, bean);
    }
}
