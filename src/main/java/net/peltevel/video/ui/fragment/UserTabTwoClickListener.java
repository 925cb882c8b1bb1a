package net.peltevel.video.ui.fragment;

import android.view.View;

/**
 * Click handler that switches UserFragment to TAB_TWO; the clicked view is not inspected.
 */
class UserTabTwoClickListener implements View.OnClickListener {
    final UserFragment fragment;

    UserTabTwoClickListener(UserFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        fragment.switchTab(UserFragment.TAB_TWO);
    }
}
