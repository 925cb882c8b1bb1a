/*
 * Mirrors the visibility of a LeftCenterMenu onto the home activity's loadMoreLayout:
 * setShow(true) when the menu is shown and setShow(false) when it is hidden. The menu argument is
 * not read.
 */
package net.peltevel.video.ui.activity;

import net.peltevel.lib.basecommon.widget.LeftCenterMenu;
import net.peltevel.lib.basecommon.widget.MenuShowListener;

class HomeVisibilityListener
    implements MenuShowListener
{
    final HomeActivity activity;

    HomeVisibilityListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMenuShow(LeftCenterMenu menu)
    {
        activity.loadMoreLayout.setShow(true);
    }

    @Override
    public void onMenuHide(LeftCenterMenu menu)
    {
        activity.loadMoreLayout.setShow(false);
    }
}
