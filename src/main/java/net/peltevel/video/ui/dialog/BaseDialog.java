/*
 * A plain Dialog subclass whose protected constructor only passes the context up.
 */
package net.peltevel.video.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    protected BaseDialog(Context context) {
        super(context);
    }
}
