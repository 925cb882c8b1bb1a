package net.peltevel.video.adapter;

import android.view.View;

import de.greenrobot.event.EventBus;

import net.peltevel.video.bean.event.HomeTabsEvent;
import net.peltevel.video.ui.HomeTab;

/**
 * Passes a HomeTabsEvent carrying HomeTab.RECORD's value to post on the default EventBus.
 */
class HomeTabsClickListener implements View.OnClickListener {
    final MixedVideoAdapter adapter;

    HomeTabsClickListener(MixedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new HomeTabsEvent(HomeTab.RECORD.getValue()));
    }
}
