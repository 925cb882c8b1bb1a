/*
 * Runs when the clear button is tapped. It closes the cache dialog, shows a frameless
 * MessageDialog saying the cache is being cleared, and starts a CacheClearTask. It stores both on
 * the CacheDialog so the task can dismiss the message when it ends.
 */
package net.peltevel.video.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import net.peltevel.video.R;

class CacheDialogClearListener implements View.OnClickListener {
    final CacheDialog dialog;

    CacheDialogClearListener(CacheDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        dialog.getDialog().dismiss();
        Bundle args = new Bundle();
        args.putString("message",
                "正在清除缓存...");
        dialog.messageDialog = new MessageDialog();
        // Makes the host activity's window background transparent, and nothing shown here resets
        // it afterwards.
        dialog.getActivity().getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        dialog.messageDialog.setArguments(args);
        dialog.messageDialog.setStyle(
                DialogFragment.STYLE_NO_FRAME,
                R.style.CustomerDialog);
        dialog.messageDialog.show(
                dialog.getFragmentManager(),
                "MessageDialog");
        dialog.clearTask = new CacheClearTask(dialog);
        dialog.clearTask.execute();
    }
}
