/*
 * Mirrors the visibility of a LeftCenterMenu onto the detail page's menuView. Showing the menu
 * calls setShow(true), hiding it calls setShow(false), and the menu argument is not read.
 */
package net.peltevel.video.ui.activity;

import net.peltevel.lib.basecommon.widget.LeftCenterMenu;
import net.peltevel.lib.basecommon.widget.MenuShowListener;

class DetailPageVisibilityListener
    implements MenuShowListener
{

    final DetailPageActivity activity;

    DetailPageVisibilityListener(DetailPageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMenuShow(LeftCenterMenu menu)
    {
        activity.menuView.setShow(true);
    }

    @Override
    public void onMenuHide(LeftCenterMenu menu)
    {
        activity.menuView.setShow(false);
    }
}
