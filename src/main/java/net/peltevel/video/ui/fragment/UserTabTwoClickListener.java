package net.peltevel.video.ui.fragment;

import android.view.View;

/**
 * Selects tab 2 of UserFragment. UserTabOneClickListener selects tab 1.
 */
class UserTabTwoClickListener implements View.OnClickListener {
    final UserFragment fragment;

    UserTabTwoClickListener(UserFragment userfragment) {
        fragment = userfragment;
    }

    @Override
    public void onClick(View v) {
        fragment.switchTab(UserFragment.TAB_TWO);
    }
}
