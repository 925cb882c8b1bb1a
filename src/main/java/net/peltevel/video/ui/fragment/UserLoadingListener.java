package net.peltevel.video.ui.fragment;

import android.os.Bundle;

import net.peltevel.video.common.RefreshCallback;
import net.peltevel.video.ui.dialog.LoadingInformationDialog;

class UserLoadingListener implements RefreshCallback {
    final UserFragment fragment;

    UserLoadingListener(UserFragment userfragment) {
        fragment = userfragment;
    }

    @Override
    public void onRefresh() {
        Bundle bundle = new Bundle();
        bundle.putString("message", "正在更新用户信息");
        // A new dialog is created on each refresh and shown under the tag
        // "LoadingInformationDialog". The user name and tabs then reload.
        fragment.loadingDialog = new LoadingInformationDialog();
        fragment.loadingDialog.setArguments(bundle);
        fragment.loadingDialog.setStyle(2, 2131296432);
        fragment.loadingDialog.show(fragment.getFragmentManager(), "LoadingInformationDialog");
        fragment.loadUserName();
        fragment.refreshTabs();
    }
}
