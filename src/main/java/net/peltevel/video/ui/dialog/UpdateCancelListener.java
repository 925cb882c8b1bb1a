/*
 * No-button listener that calls the dialog's actionCallback onCancel when one is set and otherwise
 * does nothing. It never dismisses the dialog itself.
 */
package net.peltevel.video.ui.dialog;

import android.view.View;

class UpdateCancelListener implements View.OnClickListener {
    final UpdateDialog dialog;

    UpdateCancelListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.actionCallback != null) {
            dialog.actionCallback.onCancel();
        }
    }
}
