/*
 * Cancel-button listener that dismisses the cache dialog's own Dialog and starts no clearing.
 */
package net.peltevel.video.ui.dialog;

import android.view.View;

class CacheDialogDismissListener implements View.OnClickListener {
    final CacheDialog dialog;

    CacheDialogDismissListener(CacheDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.getDialog().dismiss();
    }
}
