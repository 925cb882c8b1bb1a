/*
 * Yes-button listener that calls actionCallback onConfirm when one is set and otherwise does
 * nothing. It never dismisses the dialog itself.
 */
package net.peltevel.video.ui.dialog;

import android.view.View;

class UpdateConfirmListener implements View.OnClickListener {
    final UpdateDialog dialog;

    UpdateConfirmListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.actionCallback != null) {
            dialog.actionCallback.onConfirm();
        }
    }
}
