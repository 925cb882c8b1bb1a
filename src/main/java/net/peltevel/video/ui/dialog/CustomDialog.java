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
    /**
     * Only the three-argument constructor sets this. While it is true, Back is swallowed.
     */
    private boolean backPressBlocked = false;

    /**
     * Outside taps never cancel. Back still works because backPressBlocked stays false.
     */
    public CustomDialog(Activity paramActivity, int paramResId) {
        super(paramActivity, R.style.CustomDialog);
        try {
            setContentView(paramResId);
        } catch (InflateException e) {
            e.printStackTrace();
        }
        setCanceledOnTouchOutside(false);
    }

    /**
     * paramInt1 and paramInt2 are the window width and height, paramInt3 the layout and paramInt4
     * the theme. Outside taps cancel.
     */
    public CustomDialog(Activity paramActivity, int paramInt1, int paramInt2,
            int paramInt3, int paramInt4) {
        super(paramActivity, paramInt4);
        try {
            setContentView(paramInt3);
        } catch (InflateException e) {
            e.printStackTrace();
        }
        Window paramActivityWindow = getWindow();
        WindowManager.LayoutParams paramActivitylp = paramActivityWindow
                .getAttributes();
        paramActivitylp.width = paramInt1;
        paramActivitylp.height = paramInt2;
        paramActivitylp.gravity = Gravity.CENTER;
        paramActivityWindow.setAttributes(paramActivitylp);
        setCanceledOnTouchOutside(true);
    }

    public CustomDialog(Activity activity, int resId, boolean backPress) {
        super(activity, R.style.CustomDialog);
        try {
            setContentView(resId);
        } catch (InflateException paramActivity) {
            paramActivity.printStackTrace();
        }
        Window activityWindow = getWindow();
        WindowManager.LayoutParams activityParams = activityWindow
                .getAttributes();
        activityParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        activityParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        activityParams.gravity = Gravity.CENTER;
        activityWindow.setAttributes(activityParams);
        // True lets outside taps cancel and also blocks Back. False disables outside cancelling
        // and leaves Back working.
        if (backPress) {
            setCanceledOnTouchOutside(true);
            this.backPressBlocked = backPress;
        } else {
            setCanceledOnTouchOutside(false);
            this.backPressBlocked = backPress;
        }
    }

    public CustomDialog(Activity activity, View paramView, int paramResId,
            boolean cancleble) {

        super(activity, paramResId);
        try {
            // The view fills the dialog in both directions.
            setContentView(paramView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (InflateException paramActivity) {
            paramActivity.printStackTrace();
        }
        // Back and other cancels are always allowed. cancleble only controls outside taps.
        setCancelable(true);
        setCanceledOnTouchOutside(cancleble);

    }

    @Override
    public void onBackPressed() {
        if (!backPressBlocked) {
            super.onBackPressed();
        }
    }
}
