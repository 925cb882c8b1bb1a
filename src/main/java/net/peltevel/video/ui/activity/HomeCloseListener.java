/*
 * Forwards the close callback from MyFrameLayout's action menu to HomeActivity, which closes the
 * menu in closeActionMenu.
 */
package net.peltevel.video.ui.activity;

import net.peltevel.video.ui.widget.MyFrameLayout;

class HomeCloseListener implements MyFrameLayout.onCloseActionMenuListener
  {
    final HomeActivity activity;

    HomeCloseListener (HomeActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void onClose()
    {
      activity.closeActionMenu();
    }
  }
