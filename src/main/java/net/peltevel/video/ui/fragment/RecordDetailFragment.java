/*
 * Shows a swipe-refreshable, paged list of recorded videos. The base fragment asks createAdapter
 * for the list adapter, createRequest for each page's request and parseResult to turn a response
 * string into a page. This class supplies those three methods and styles the list in bindListView.
 * The label_type argument read in onCreate is only written to the log in createRequest, and the
 * request parameters are the same for every label.
 */
package net.peltevel.video.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.adapter.BaseListAdapter;
import net.peltevel.lib.basecommon.constants.Limits;
import net.peltevel.lib.basecommon.data.PageData;
import net.peltevel.lib.basecommon.data.PageResult;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseSwipeRefreshFragment;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.adapter.MixedVideoAdapter;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.DataList;
import net.peltevel.video.bean.ItemsBean;

public class RecordDetailFragment extends
        EsBaseSwipeRefreshFragment<BaseVideoBean, PageData<BaseVideoBean>> {
    private static final String TAG = RecordListFragment.class
            .getSimpleName();

    /**
     * Set in createAdapter; it wraps the list that the base fragment passes in.
     */
    private BaseListAdapter<BaseVideoBean> adapter;
    /**
     * Set from the "label_type" argument in onCreate; it stays 0 when there are no arguments or
     * the key is missing.
     */
    public int labelType;

    @Override
    public BaseAdapter createAdapter(List<BaseVideoBean> dataList) {
        adapter = new MixedVideoAdapter(getActivity(), dataList,  R.layout.listitem_mixed_video2);
        return adapter;
    }

    @Override
    protected ApiRequest createRequest(int pageNum, boolean isRefresh,
                                           Response.Listener<String> successListener,
                                           Response.ErrorListener errorListener) {
        Map<String, Object> param = new HashMap<String, Object>();
        LogUtil.d(TAG, "getRequest type:" + this.labelType);
        // The recorded videos (video_type 2), paged as HomeFragment asks for them.
        param.put("sort_type", 2);
        // pageNum comes from the base fragment, and each page holds at most Limits.maxSize items.
        param.put("page_num", pageNum);
        param.put("page_size", Limits.maxSize);
        param.put("video_type", 2);
        // The parameters are appended to the path first, and buildUrlWithSession is then applied
        // to the full URL.
        String url = ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v2/gvideo/get_video_list.m", param), true);
        return new ApiRequest(
                url, null, successListener, errorListener);
    }

    @Override
    protected PageResult<PageData<BaseVideoBean>> parseResult(String result) {
        PageData<BaseVideoBean> page = new DataList<BaseVideoBean>();
        List<BaseVideoBean> items = new ArrayList<BaseVideoBean>();
        Gson gson = new Gson();
        // The type token gives Gson the target type. Malformed JSON makes fromJson throw, and
        // nothing here catches it.
        ItemsBean response = gson.fromJson(result, new RecordDetailTypeToken(this).getType());
        // Only a successful response with at least one item fills the list; a null or failed
        // response gives an empty page.
        if (response != null && response.isSuccess() && response.getItems().size() > 0) {
            items.addAll(response.getItems());
        } else if (response != null && response.isSuccess() && response.getItems().isEmpty()) {
        }
        page.setList(items);
        // Count and page size both equal the number of items parsed, so a response with 12 items
        // gives count 12 and page size 12.
        page.setCount(items.size());
        page.setPageSize(items.size());
        return new PageResult<PageData<BaseVideoBean>>(page);
    }

    @Override
    protected void onViewBound(View view) {
        super.onViewBound(view);
    }

    /**
     * Empty body, so this class adds no handling of its own when a load fails.
     */
    @Override
    protected void onLoadError(VolleyError error) {
    }

    @Override
    protected void bindListView() {
        super.bindListView();
        // Needs an attached activity, because getActivity() supplies the resources.
        Resources res = getActivity().getResources();
        setFooterBackground(R.drawable.shape_list_footer_bg2);
        setFooterTextColor(res.getColor(R.color.title_color));
        // Runs after super.bindListView(), so these settings apply on top of the base styling.
        listView.setDivider(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, labelType keeps its default of 0.
        if (bundle != null) {
            this.labelType = bundle.getInt("label_type", 0);
            LogUtil.d(TAG, "type:" + this.labelType);
        }
    }

    @Override
    protected void onMainThreadTask() {
        super.onMainThreadTask();
    }

    @Override
    protected void onInitData() {
        super.onInitData();
    }
}
