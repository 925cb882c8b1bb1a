/*
 * Receives the update dialog's button taps: onConfirm for yes and onCancel for no.
 */
package net.peltevel.video.ui.dialog;

public interface UpdateActionCallback {
    void onCancel();

    void onConfirm();
}
