package net.peltevel.video.ui.fragment;

import android.view.View;

/**
 * Click handler that switches UserFragment to TAB_ONE; the clicked view is not inspected.
 */
class UserTabOneClickListener implements View.OnClickListener {
    final UserFragment fragment;

    UserTabOneClickListener(UserFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        fragment.switchTab(UserFragment.TAB_ONE);
    }
}
