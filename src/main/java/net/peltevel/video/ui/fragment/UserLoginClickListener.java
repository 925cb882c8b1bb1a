/*
 * Starts social login from the UserFragment it is built with, keeping the SocialLogin helper in
 * that fragment's loginHelper field and giving it the fragment's accountListener.
 */
package net.peltevel.video.ui.fragment;

import android.view.View;

import net.peltevel.video.common.SocialLogin;

class UserLoginClickListener implements View.OnClickListener {
    final UserFragment fragment;

    UserLoginClickListener(UserFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        // Acts only when logged out. The helper is created once and reused, and its account
        // listener is set again before each dialog.
        if (!SocialLogin.isLoggedIn()) {
            if (fragment.loginHelper == null)
                fragment.loginHelper = new SocialLogin(fragment.getActivity(), fragment.getActivity());
            fragment.loginHelper.setListener(fragment.accountListener);
            fragment.loginHelper.showDialog();
        }
    }
}
