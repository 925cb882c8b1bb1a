/*
 * A popup window that shows a caller-supplied view across the full width, with height set by its
 * content and a background from a color resource. It dismisses on an outside touch or on the Menu
 * key while it is showing. A separate private helper can resize it to fixed fractions of the
 * display.
 */
package net.peltevel.video.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import net.peltevel.video.R;

@SuppressWarnings("deprecation")
public class SubDetailPopupWindow extends PopupWindow{
	Context context;
	/**
	 * Static, so all instances share it: a constructor given null reuses whatever view an earlier
	 * instance stored.
	 */
	private static View contentView;

	/**
	 * These fractions of the display width and height are used only by setPopMenuLayout.
	 */
	private final float width_roate=0.45f;
	private final float height_roate=0.60f;
	private final int bg_color=R.color.black_pp;

	public SubDetailPopupWindow(Context context, final View contentView) {
		super(context);
		if (contentView != null) {
			SubDetailPopupWindow.contentView = contentView;
		}
		this.context=context;
		// Passing -1 skips inflation, so the popup shows the view given to the constructor.
		initSelectPopUpMenu(-1);
	}

	/**
	 * 初始化 Popupwindow 视图
	 * @param resLayout
	 */
	private void initSelectPopUpMenu(int resLayout) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(resLayout!=-1){
			contentView = inflater.inflate(resLayout, null);
		}
		setContentView(contentView);
		// 设置宽度 和 高度
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(true);
		setFocusable(true);
		setTouchable(true);
		// The view must be focusable in touch mode to receive the key events that the Menu
		// listener below relies on.
		contentView.setFocusableInTouchMode(true);
		setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(bg_color)));
		update();
		contentView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((keyCode == KeyEvent.KEYCODE_MENU)
						&& (SubDetailPopupWindow.this.isShowing())) {
					SubDetailPopupWindow.this.dismiss();
					// Returning true consumes the Menu key, so nothing else acts on it after the
					// popup closes.
					return true;

				}
				return false;
			}
		});

	}

	@SuppressLint("NewApi")
    private void setPopMenuLayout() {
		int width=0;
		int height=0;
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size=new Point();
		// Newer releases read the size through Display.getSize, and older ones fall back to the
		// deprecated getWidth and getHeight.
		if (Build.VERSION.SDK_INT > 13) {
			display.getSize(size);
			width = size.x;
			height = size.y;
		} else {
			width = display.getWidth();
			height = display.getHeight();
		}
		// Example: on a 1080x1920 display the popup becomes (int)(0.45*1080)=486 wide and
		// (int)(0.60*1920)=1152 high.
		setWidth((int) (width_roate * width));
		setHeight((int) (height_roate * height));
	}
}
