/*
 * Title-bar widget that inflates a search bar layout into itself and routes its taps. The back
 * icon posts a SearchEvent on the default EventBus, while the bar or its hint text opens
 * SearchPageActivity. Both constructors call initView before initListener, because the listeners
 * attach to the child views that initView looks up. onClick tells the views apart by id, and the
 * open-search path is gated by search_state.
 */
package net.peltevel.video.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import net.peltevel.video.R;
import net.peltevel.video.bean.SearchEvent;
import net.peltevel.video.ui.activity.SearchPageActivity;

/**
 * 搜索标题栏，点击进入搜索页
 */
public class SearchTitleRecommendTag extends FrameLayout implements CustomViewInterface, View.OnClickListener {
    private LinearLayout search_layout;
    private TextView search_textview;
    private ImageView search_back;
    private ColorStateList search_hit_type_color;
    private ColorStateList search_text_color;
    /**
     * Read by onClick: while true, taps on the bar or hint do not open the search page. It starts
     * as false.
     */
    private boolean search_state;// 当前搜索状态
    private InputMethodManager imm;
    private Context mContext;

    public SearchTitleRecommendTag(Context context) {
        super(context);
        // initView must come first; initListener uses the child views it finds.
        initView(context);
        initListener();
    }

    public SearchTitleRecommendTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListener();
    }

    @Override
    public void initListener() {

        // One handler serves all three views; onClick distinguishes them by id.
        search_layout.setOnClickListener(this);
        search_back.setOnClickListener(this);
        search_textview.setOnClickListener(this);
    }

    @Override
    @SuppressLint("InflateParams")
    public void initView(Context context) {
        this.mContext = context;
        Resources resources = context.getResources();
        search_hit_type_color = resources.getColorStateList(R.color.search_hit_type_color);
        search_text_color = resources.getColorStateList(R.color.search_text_color);
        // 找到布局文件
        View content = LayoutInflater.from(context).inflate(R.layout.search_title_bar_item, null);
        search_layout = (LinearLayout) content.findViewById(R.id.search_layout);
        search_textview = (TextView) content.findViewById(R.id.search_textview_hit);
        search_back = (ImageView) content.findViewById(R.id.search_back);
        addView(content);
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                // The event is tagged as coming from the home page, and subscribers decide how to
                // react.
                EventBus.getDefault().post(new SearchEvent(SearchEvent.TYPE_FROM_HOMEPAGE));
                break;
            case R.id.search_layout:
            // The bar and its hint text fall through to the same handling.
            case R.id.search_textview_hit:
                // Guarded so the search page opens only while search_state is false.
                if (!search_state) {
                    Intent search = new Intent();
                    search.setClass(mContext, SearchPageActivity.class);
                    mContext.startActivity(search);
                }
                break;
        }
    }
}
