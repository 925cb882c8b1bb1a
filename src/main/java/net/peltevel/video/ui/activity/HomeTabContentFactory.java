package net.peltevel.video.ui.activity;

import android.view.View;
import android.widget.TabHost;

class HomeTabContentFactory
    implements TabHost.TabContentFactory
{

    final HomeActivity activity;

    HomeTabContentFactory(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public View createTabContent(String tag)
    {
        // Every tab gets an empty View, and the tag is ignored.
        return new View(activity);
    }
}
