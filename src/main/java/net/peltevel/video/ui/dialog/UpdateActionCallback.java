package net.peltevel.video.ui.dialog;

/**
 * Set on UpdateDialog to receive its confirm and cancel button clicks.
 */
public abstract interface UpdateActionCallback {
    public abstract void onCancel();

    public abstract void onConfirm();
}
