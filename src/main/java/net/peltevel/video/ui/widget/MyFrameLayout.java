/*
 * FrameLayout that calls the registered close listener on each touch event while isShow is true,
 * so a touch anywhere in it can close an open action menu. isShow starts true and is changed
 * through setShow. The event is never consumed here and always continues to normal FrameLayout
 * dispatch. The callback fires for every event of a gesture, so one tap can call onClose several
 * times.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MyFrameLayout extends FrameLayout {
    private static final String TAG = "MyFrameLayout";
    private boolean isShow = true;
    private onCloseActionMenuListener closeActionMenuListener;

    public MyFrameLayout(Context context) {
        super(context);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //拦截touch事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //假如actionMenu处于打开状态，点击任何区域都要关闭actionMenu
        if (isShow) {
            // With no listener registered, touches pass through unchanged.
            if (null != closeActionMenuListener) {
                closeActionMenuListener.onClose();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setCloseActionMenuListener(onCloseActionMenuListener closeActionMenuListener) {
        this.closeActionMenuListener = closeActionMenuListener;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public interface onCloseActionMenuListener {
        public void onClose();
    }
}
