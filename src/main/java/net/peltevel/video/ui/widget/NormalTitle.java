/*
 * Title bar with a back button and a text title, built by inflating normal_title into this
 * LinearLayout. Both constructors inflate the layout before wiring the listener, because
 * initListener needs title_back already found. Tapping back finishes the hosting Activity when the
 * context is one; otherwise the tap does nothing. A screen attaches the bar by passing its root
 * view to addViewLayout.
 */
package net.peltevel.video.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.peltevel.video.R;

/**
 * 标有返回键和标题的View
 * 标题，标有标签
 */
public class NormalTitle extends LinearLayout implements View.OnClickListener,CustomViewInterface {

	private Context mContext;
	private ImageView title_back;
	private TextView title_text;
	
	public NormalTitle(Context context) {
		super(context);
		mContext = context;
		initView(context);
		initListener();
	}

	public NormalTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView(context);
		initListener();
	}
	/**
	 * The given view must contain a FrameLayout with id fl_title. This title bar must not already
	 * have a parent, or addView throws.
	 */
	public void addViewLayout(View view){
		// The bar fills the frame's width and takes its height from the actionbar_default_height
		// dimension.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.actionbar_default_height));
		FrameLayout fl_title= (FrameLayout) view.findViewById(R.id.fl_title);
		fl_title.setVisibility(View.VISIBLE);
		fl_title.addView(this,lp);
	}

	@Override
	public void initListener() {
		title_back.setOnClickListener(this);
	}

	@Override
	public void initView(Context context) {
		// Inflating with this bar as root attaches the layout's views as its children, so the
		// lookups below find them.
		View ll = LayoutInflater.from(context)
				.inflate(R.layout.normal_title, this);
		title_back = (ImageView) ll.findViewById(R.id.title_back);
		title_text = (TextView) ll.findViewById(R.id.title_text);
	}

	public void setTitle(String text) {
		title_text.setText(text);
	}
	
	public void setTitle(int resid){
	    title_text.setText(resid);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			// With any other kind of context, back does nothing.
			if(mContext instanceof Activity){
				((Activity) mContext).finish();
			}
			
			break;

		default:
			break;
		}
	}
}
