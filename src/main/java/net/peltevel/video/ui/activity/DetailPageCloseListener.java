/*
 * Forwards the close callback from MyFrameLayout's action menu to DetailPageActivity, which closes
 * the menu in its closeActionMenu method.
 */
package net.peltevel.video.ui.activity;

import net.peltevel.video.ui.widget.MyFrameLayout;

class DetailPageCloseListener implements MyFrameLayout.onCloseActionMenuListener
  {
    final DetailPageActivity activity;

    DetailPageCloseListener (DetailPageActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void onClose()
    {
      activity.closeActionMenu();
    }
  }
