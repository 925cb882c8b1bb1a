/*
 * Lets the user pick interest labels shown in a KeywordsFlow cloud, whose data comes from a
 * LabelRequestHandler run in initListener. Each tap subscribes or unsubscribes the label through
 * SubscribeManager. Selected labels are kept in selectedLabels keyed by tag position, and those
 * positions index labelBeans, so the two must follow the order in which the tags were fed. The
 * title bar acts as the confirm control: it is clickable only while at least one label is
 * selected, and like the back key it opens HomeActivity and finishes this screen.
 */
package net.peltevel.video.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.BaseActivity;
import net.peltevel.lib.request.DataServiceHelper;
import net.peltevel.video.R;
import net.peltevel.video.api.SubscribeCallback;
import net.peltevel.video.api.SubscribeManager;
import net.peltevel.video.bean.LabelBean;
import net.peltevel.video.ui.widget.tagview.KeywordsFlow;
import net.peltevel.video.ui.widget.tagview.OnTagClickListener;
import net.peltevel.video.ui.widget.tagview.OnTagDeleteListener;
import net.peltevel.video.ui.widget.tagview.Tag;

/**
 * 标签界面
 *
 */
public class LabelActivity extends BaseActivity implements View.OnClickListener, SubscribeCallback, OnTagClickListener,OnTagDeleteListener {
    private TextView titleView;
    KeywordsFlow keywordsFlow;
    SubscribeManager labelController;
    /**
     * Keyed by tag position; a key is present exactly while that label has been subscribed from
     * this screen.
     */
    HashMap<Integer, LabelBean> selectedLabels = new HashMap<>();
    List<LabelBean> labelBeans = new ArrayList();
    List<String> labelNames = new ArrayList<>();
    Map<String,Integer> labelCounts = new HashMap<>();
    @Override
    protected void initView() {
        labelController = new SubscribeManager(this, this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_tag_label);
        titleView = (TextView) findViewById(R.id.bar_title);
        keywordsFlow = (KeywordsFlow) findViewById(R.id.tv_label_container);
        keywordsFlow.setDuration(800);
        keywordsFlow.setOnItemClickListener(new LabelClickListener(this));
    }

    @Override
    protected void initListener() {
        DataServiceHelper.execute(new LabelRequestHandler(this));
    }

    /**
     * Feeds only the keys of source, in the map's iteration order; the counts are not used here.
     */
    static void feedKeywords(KeywordsFlow dest, Map<String, Integer> source) {
        for (String name : source.keySet()) {
            dest.feedKeyword(name);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case  R.id.bar_title:
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isExit = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            isExit = true;
        }
        return isExit;
    }

    @Override
    public void onSubOk(int tag) {

    }

    @Override
    public void onSubFailed(int tag) {

    }

    @Override
    public void onCancelOk(int tag) {

    }

    @Override
    public void onCancelFailed(int tag) {

    }

    /**
     * Called after every toggle; setting the listener to null stops the title from navigating
     * while nothing is selected.
     */
    final void updateConfirmButton(){
        if (!selectedLabels.isEmpty() && selectedLabels.size() >0) {
            titleView.setTextColor(getResources().getColor(R.color.text_color_link));
            titleView.setText("进入");
            titleView.setOnClickListener(this);
        } else {
            titleView.setTextColor(getResources().getColor(R.color.gray_light));
            titleView.setText("请至少选择一个标签");
            titleView.setOnClickListener(null);
        }
    }

    @Override
    public void  onTagClick(Tag tag,int position) {
        if (selectedLabels.containsKey(position)) {
            selectedLabels.remove(position);
            labelController.unsubscribe(labelBeans.get(position));
        } else {
            selectedLabels.put(position, labelBeans.get(position));
            labelController.subscribe(labelBeans.get(position));
        }
        updateConfirmButton();
    }

    @Override
    public void onTagDeleted( Tag tag,int position) {
        if (selectedLabels.containsKey(position)) {
            selectedLabels.remove(position);
            labelController.unsubscribe(labelBeans.get(position));
        } else {
            selectedLabels.put(position, labelBeans.get(position));
            labelController.subscribe(labelBeans.get(position));
        }
        updateConfirmButton();
    }
}
