/*
 * A Dialog whose four constructors each set the content, either from a layout id or from a given
 * view filling the window, and then decide the window size and how cancels behave. An inflate
 * failure is only printed, which leaves the dialog without content instead of failing
 * construction. Back presses are swallowed only when backPressBlocked is true, and only the
 * constructor taking a boolean backPress can set it.
 */
package net.peltevel.video.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import net.peltevel.video.R;

/**
 * 可设置内容视图、窗口尺寸与返回键行为的对话框
 *
 */
public class CustomDialog extends Dialog {
    private boolean backPressBlocked = false;

    /**
     * Size comes from the CustomDialog style, outside taps never cancel, and back still does.
     */
    public CustomDialog(Activity activity, int layoutResId) {
        super(activity, R.style.CustomDialog);
        try {
            setContentView(layoutResId);
        } catch (InflateException e) {
            e.printStackTrace();
        }
        setCanceledOnTouchOutside(false);
    }

    /**
     * width and height set the window's size. Outside taps cancel.
     */
    public CustomDialog(Activity activity, int width, int height,
            int layoutResId, int theme) {
        super(activity, theme);
        try {
            setContentView(layoutResId);
        } catch (InflateException e) {
            e.printStackTrace();
        }
        Window window = getWindow();
        WindowManager.LayoutParams params = window
                .getAttributes();
        // The width and height go straight into the window's layout params, so they may be pixel
        // sizes or the MATCH_PARENT and WRAP_CONTENT constants.
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    public CustomDialog(Activity activity, int resId, boolean backPress) {
        super(activity, R.style.CustomDialog);
        try {
            setContentView(resId);
        } catch (InflateException e) {
            e.printStackTrace();
        }
        Window window = getWindow();
        WindowManager.LayoutParams params = window
                .getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // When backPress is true, outside taps cancel but onBackPressed ignores the back key. When
        // it is false, the reverse holds: outside taps do nothing and back works.
        if (backPress) {
            setCanceledOnTouchOutside(true);
            this.backPressBlocked = backPress;
        } else {
            setCanceledOnTouchOutside(false);
            this.backPressBlocked = backPress;
        }
    }

    public CustomDialog(Activity activity, View view, int theme,
            boolean cancelableTouchOutside) {

        super(activity, theme);
        try {
            // The view fills the dialog in both directions.
            setContentView(view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (InflateException e) {
            e.printStackTrace();
        }
        // Back and other cancels are always allowed. cancelableTouchOutside only controls outside
        // taps.
        setCancelable(true);
        setCanceledOnTouchOutside(cancelableTouchOutside);

    }

    @Override
    public void onBackPressed() {
        // The flag is checked on every press, and while it is set a press does nothing at all.
        if (!backPressBlocked) {
            super.onBackPressed();
        }
    }
}
