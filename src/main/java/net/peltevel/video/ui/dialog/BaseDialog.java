package net.peltevel.video.ui.dialog;

import android.app.Dialog;

/**
 * Its only constructor is protected, so only subclasses can create instances.
 */
public class BaseDialog extends Dialog {
    protected BaseDialog() {
        super(null);
    }
}
