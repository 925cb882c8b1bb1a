/*
 * Builds a centered loading dialog from a layout with a message text and a progress bar, and shows
 * or hides it on demand. initDialog, called by the constructor, inflates the layout and wraps the
 * LinearLayout with id dialog_rt in a CustomDialog styled LoadingDialog. show and dismiss act only
 * while the given activity exists and is not finishing, and they print window errors instead of
 * throwing.
 */
package net.peltevel.video.ui.dialog;

import android.app.Activity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.peltevel.video.R;

/**
 * 正在加载对话框工具类
 *
 */
public class LoadingDialogHelper {
    CustomDialog dialog;
    Activity activity;
    TextView messageView;
    ProgressBar progressBar;

    public LoadingDialogHelper(Activity activity) {
        this(activity, true);
    }

    public LoadingDialogHelper(Activity activity,
            boolean cancelableTouchOutside) {
        this.activity = activity;
        initDialog(activity, cancelableTouchOutside);
    }

    /**
     * Both setMessage overloads do nothing while messageView is null, for example after a failed
     * inflation.
     */
    public void setMessage(int stringRes) {
        if (messageView != null)
            messageView.setText(stringRes);
    }

    public void setMessage(String message) {
        if (messageView != null)
            messageView.setText(message);
    }

    public void show(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            // Skipping a dialog that is already showing makes repeated calls harmless. A
            // BadTokenException, thrown when the window token is no longer valid, is only printed.
            if (dialog != null && !dialog.isShowing()) {
                try {
                    dialog.show();
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void dismiss(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                    dialog.cancel();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void initDialog(Activity activity,
            boolean cancelableTouchOutside) {
        View dialogView = null;
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (inflater != null) {
            try {
                dialogView = inflater.inflate(
                        R.layout.dialog_fragment_loading_center, null);
            } catch (InflateException e) {
                e.printStackTrace();
            }
            if (dialogView != null) {
                LinearLayout layout = (LinearLayout) dialogView
                        .findViewById(R.id.dialog_rt);
                messageView = (TextView) dialogView
                        .findViewById(R.id.dialog_loading_tv);
                progressBar = (ProgressBar) dialogView
                        .findViewById(R.id.dialog_loading_pb);
                // Only the first successful call creates the dialog. Later calls refresh
                // messageView and progressBar from a new view but keep the old dialog, whose
                // content is the earlier view.
                if (dialog == null)
                    this.dialog = new CustomDialog(activity, layout,
                            R.style.LoadingDialog, cancelableTouchOutside);
            }
        }
    }
}
