/*
 * On refresh, shows a frameless loading dialog on MineFragment with a message saying that user
 * info is being updated. It stores the dialog in the fragment's loadingDialog field and then
 * reloads the user info and the followed-anchor list.
 */
package net.peltevel.video.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import net.peltevel.video.R;
import net.peltevel.video.common.RefreshCallback;
import net.peltevel.video.ui.dialog.LoadingInformationDialog;

class MineUpdateCallback implements RefreshCallback {
    final MineFragment fragment;

    MineUpdateCallback(MineFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Bundle bundle = new Bundle();
        bundle.putString("message", "正在更新用户信息");
        // The dialog is stored on the fragment before the two loads start, so the fragment's own
        // code can reach it while they run.
        fragment.loadingDialog = new LoadingInformationDialog();
        fragment.loadingDialog.setArguments(bundle);
        // setStyle is called before show so that the frameless style applies when the dialog is
        // created.
        fragment.loadingDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SearchDialog);
        fragment.loadingDialog.show(fragment.getFragmentManager(), "LoadingInformationDialog");
        fragment. showUserInfo();
        fragment.loadConcernedAnchors();
    }
}
