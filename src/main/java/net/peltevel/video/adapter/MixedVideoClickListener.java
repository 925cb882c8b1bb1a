/*
 * Reads the BaseVideoBean stored under R.id.id on the tapped root, opens it through Navigator with
 * the adapter's context, then records a recommend event through StatEvents.
 */
package net.peltevel.video.adapter;

import android.view.View;

import net.peltevel.video.R;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.common.Navigator;
import net.peltevel.video.common.StatEvents;

class MixedVideoClickListener implements View.OnClickListener {
    final MixedVideoAdapter adapter;

    MixedVideoClickListener(MixedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        BaseVideoBean bean = (BaseVideoBean) v.getTag(R.id.id);
        Navigator.openVideo(adapter.context, bean);
        StatEvents.onEventRecommend(adapter.context);
    }
}
