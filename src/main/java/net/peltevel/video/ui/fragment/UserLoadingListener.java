package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import net.peltevel.video.R;
import net.peltevel.video.common.RefreshCallback;
import net.peltevel.video.ui.dialog.LoadingInformationDialog;

/**
 * On refresh, shows a frameless loading dialog with an update message over UserFragment, then
 * reloads the user name and the tabs.
 */
class UserLoadingListener implements RefreshCallback {
    final UserFragment fragment;

    UserLoadingListener(UserFragment owner) {
        fragment = owner;
    }

    @Override
    public void onRefresh() {
        Bundle bundle = new Bundle();
        bundle.putString("message", "正在更新用户信息");
        // A new dialog replaces fragment.loadingDialog on each refresh, and it is kept there after
        // being shown under the tag "LoadingInformationDialog".
        fragment.loadingDialog = new LoadingInformationDialog();
        fragment.loadingDialog.setArguments(bundle);
        fragment.loadingDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LoadingInfoDialog);
        fragment.loadingDialog.show(fragment.getFragmentManager(), "LoadingInformationDialog");
        fragment.loadUserName();
        fragment.refreshTabs();
    }
}
