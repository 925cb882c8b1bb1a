/*
 * A header bar that inflates a fixed layout with a title, a back arrow and a search icon, and
 * starts with a fixed live title. Back finishes the hosting activity when the context is a
 * FragmentActivity. Search posts a ShowSearchEvent on the default EventBus for whichever
 * subscriber shows the search screen.
 */
package net.peltevel.video.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import net.peltevel.video.R;
import net.peltevel.video.bean.event.ShowSearchEvent;

/**
 * 直播..标题
 */

@SuppressLint("InflateParams")
public class TabsHeadView extends FrameLayout implements View.OnClickListener {
	private View headerView;
	private View view;
	private LayoutInflater inflater;
	private Context mContext;
	private TextView title_text;
	private ImageView search;
	private ImageView title_back;

	public TabsHeadView(Context context) {
		super(context);
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
		initView();
		initListener();
	}

	private void initListener() {
		search.setOnClickListener(this);
		title_back.setOnClickListener(this);
	}

	@SuppressLint("InflateParams")
	private void initView() {
		// The view is inflated without a parent, so its root layout_ attributes are dropped;
		// addView then adds it with FrameLayout defaults.
		view = inflater.inflate(R.layout.header_tv, null, false);
		headerView = view.findViewById(R.id.header);
		title_text = (TextView) headerView.findViewById(R.id.header_title);
		title_text.setText("直播");
		search = (ImageView) headerView.findViewById(R.id.header_search);
		title_back = (ImageView) headerView.findViewById(R.id.header_back);
		addView(view);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_back:
				// Back does nothing when the view was built with a context that is not a
				// FragmentActivity.
				if (mContext instanceof FragmentActivity) {
					((FragmentActivity) mContext).finish();
				}
				break;
			case R.id.header_search:
				// The event goes to subscribers registered on the default EventBus, carrying the
				// argument 0.
				EventBus.getDefault().post(new ShowSearchEvent(0));
				break;
		}
	}

	public void setText(String text) {
		if (title_text != null) {
			// A null or empty title falls back to a fixed default label, so the header is never
			// left blank by this method.
			if (TextUtils.isEmpty(text)) {
				text = "游戏";
			}
			title_text.setText(text);
		}
	}

}
