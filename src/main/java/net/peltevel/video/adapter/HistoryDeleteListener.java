package net.peltevel.video.adapter;

import android.view.View;

import de.greenrobot.event.EventBus;

import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.event.DeleteAllEvent;

/**
 * Removes the tapped bean from the adapter's list and its row from the history table, then
 * refreshes the list.
 */
class HistoryDeleteListener implements View.OnClickListener {
     final HistoryVideoAdapter adapter;

    HistoryDeleteListener(HistoryVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        BaseVideoBean videoBean = (BaseVideoBean) v.getTag();
        adapter.items.remove(videoBean);
        DatabaseSession.getInstance(v.getContext()).delete(videoBean);
        // When the last entry is removed, a DeleteAllEvent(0) is posted on the default EventBus
        // before the refresh.
        if (adapter.items.size() == 0) {
            EventBus.getDefault().post(new DeleteAllEvent(0));
        }
        adapter.notifyDataSetChanged();

    }
}
