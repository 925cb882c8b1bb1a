package net.peltevel.video.adapter;

import android.view.View;

import net.peltevel.video.R;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.common.Navigator;

/**
 * Handles a tap on a history row. The bean comes from tag_second, set on every bind, and its
 * anchor id goes to Navigator.openAnchor.
 */
class HistoryItemClickListener implements View.OnClickListener {
    final HistoryVideoAdapter adapter;

    HistoryItemClickListener(HistoryVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
            BaseVideoBean videoBean =   (BaseVideoBean)v.getTag(R.id.tag_second);
            Navigator.openAnchor(adapter.context,videoBean.getAnchor_id());

    }
}
