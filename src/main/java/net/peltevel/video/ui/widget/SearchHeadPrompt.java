/*
 * Search header bar that turns taps into navigation. Tapping the prompt text or the bar around it
 * opens SearchPageActivity and records a search-start stat event. The back icon posts a
 * SearchEvent of type TYPE_FROM_HOMEPAGE to the default EventBus. initView inflates the layout and
 * finds the three views before initListener makes this object their click handler, so both
 * constructors call them in that order.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import net.peltevel.video.R;
import net.peltevel.video.bean.SearchEvent;
import net.peltevel.video.common.StatEvents;
import net.peltevel.video.ui.activity.SearchPageActivity;

public class SearchHeadPrompt extends FrameLayout implements View.OnClickListener,CustomViewInterface {
	
    private RelativeLayout search_head_layout;
	private TextView search_head_prompt;
	private ImageView search_head_back;
	private Context mContext;

	public SearchHeadPrompt(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		initListener();
	}
	
	public SearchHeadPrompt(Context context) {
		super(context);
		initView(context);
		initListener();
	}

	@Override
	public void initListener() {
		search_head_layout.setOnClickListener(this);
		search_head_back.setOnClickListener(this);
		search_head_prompt.setOnClickListener(this);
	}

	@Override
	public void initView(Context context) {
		mContext=context;
		// Inflated without a parent and then added as this FrameLayout's child.
		View layout=LayoutInflater.from(context).inflate(R.layout.layout_search_header,null);
		search_head_layout=(RelativeLayout)layout.findViewById(R.id.search_head_layout);
		search_head_prompt=(TextView)layout.findViewById(R.id.search_head_prompt);
		search_head_back=(ImageView)layout.findViewById(R.id.search_head_back);
		addView(layout);
	}	

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The prompt text and the bar share one action, so a tap on either opens the search page.
		case R.id.search_head_prompt:
		case R.id.search_head_layout:
			Intent intent = new Intent();
			intent.setClass(mContext, SearchPageActivity.class);
			mContext.startActivity(intent);
			StatEvents.onEventSearchStart(mContext);
			break;
		case R.id.search_head_back:
			EventBus.getDefault().post(new SearchEvent(SearchEvent.TYPE_FROM_HOMEPAGE));
			break;
		default:
			break;
		}
	}
}
