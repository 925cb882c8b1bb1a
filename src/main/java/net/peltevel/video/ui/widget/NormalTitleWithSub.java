/*
 * Title bar with a back button, a text title and a right-hand follow image that subscribes or
 * unsubscribes the item given through setEnableSubed. The view creates its own SubscribeManager
 * with itself as the SubscribeCallback. Success callbacks switch the image between the followed
 * and follow drawables, while failure callbacks leave it unchanged. setEnableSubed sets the first
 * image from isSubed, and a tap on the image picks unsubscribe or subscribe from the same flag.
 * Back finishes the hosting Activity when the context is one.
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
import net.peltevel.video.api.SubscribeCallback;
import net.peltevel.video.api.SubscribeManager;
import net.peltevel.video.bean.EnableSubed;

/**
 * 标有返回键和图片换成的View
 * 标题，标有标签
 */
public class NormalTitleWithSub extends LinearLayout implements View.OnClickListener, SubscribeCallback,CustomViewInterface {

	private Context mContext;
	private ImageView title_back;
	private TextView title_text;
	private ImageView title_img;
	/**
	 * Both the initial image state and the click handler read isSubed from this item.
	 */
	private EnableSubed enableSubed;
	private SubscribeManager subUtils;
	
	public NormalTitleWithSub(Context context) {
		super(context);
		mContext = context;
		initView(context);
		initListener();
	}

	public NormalTitleWithSub(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView(context);
		initListener();
	}

	public void addViewLayout(View view){
		// As in NormalTitle, the root view must contain a FrameLayout with id fl_title, and the
		// bar takes the action bar height.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.actionbar_default_height));
		FrameLayout fl_title= (FrameLayout) view.findViewById(R.id.fl_title);
		fl_title.setVisibility(View.VISIBLE);
		fl_title.addView(this,lp);
	}

	@Override
	public void initListener() {
		title_back.setOnClickListener(this);
        title_img.setOnClickListener(this);
	}

	@Override
	public void initView(Context context) {
        // Created before inflation. The manager keeps this view as the receiver of subscribe and
        // cancel results.
        subUtils = new SubscribeManager(context,this);

		View ll = LayoutInflater.from(context)
				.inflate(R.layout.normal_title_with_sub, this);
		title_back = (ImageView) ll.findViewById(R.id.title_back);
		title_img = (ImageView) ll.findViewById(R.id.title_img);
		title_text = (TextView) ll.findViewById(R.id.title_text);
	}

    public void setEnableSubed(EnableSubed data){
        enableSubed = data;
        // A null argument clears the stored item but leaves the image as it was.
        if(data!=null){
            if(enableSubed.isSubed()){
                setFollowButton(true);
            } else {
                setFollowButton(false);
            }
        }
    }

	public void setTitle(String text) {
		title_text.setText(text);
	}

    public void setRightImageView(int resid){
        title_img.setImageResource(resid);
    }

    @Override
    public void onCancelFailed(int opid) {

    }

    @Override
    public void onCancelOk(int opid) {
        // The opid argument is not used; a result only changes the image.
        setFollowButton(false);
    }

    @Override
    public void onSubFailed(int opid) {

    }

    @Override
    public void onSubOk(int opid) {
        setFollowButton(true);
    }

    /**
     * true shows bts_followed and false shows bts_follow. An image set through setRightImageView
     * stays until the next state change.
     */
    private void setFollowButton(boolean isfollow){
        if(isfollow) {
            title_img.setImageResource(R.drawable.bts_followed);
        } else {
            title_img.setImageResource(R.drawable.bts_follow);
        }
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			if(mContext instanceof Activity){
				((Activity) mContext).finish();
			}
			
			break;
        case R.id.title_img:
            // Does nothing until setEnableSubed has been given a non-null value.
            if(enableSubed == null) break;
            if(enableSubed.isSubed()){
                subUtils.unsubscribe(enableSubed);
            } else {
                subUtils.subscribe(enableSubed);
            }
            break;
		default:
			break;
		}
	}
}
