/*
 * Searches videos for the query given through setQuery and shows the results as pages in a
 * swipe-refreshable list. createRequest sends the query, page number and page size to search.m
 * with search_type 1 and sort_type 1. parseResult reads video_list from a SearchResultBean. When a
 * reply holds no videos, parseResult posts a SearchEvent with SEARCH_NORESULT on the default
 * EventBus and returns null instead of a page. onMainThreadTask starts loading by calling
 * refresh().
 */
package net.peltevel.video.ui.fragment;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.view.View;
import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.constants.Limits;
import net.peltevel.lib.basecommon.data.PageData;
import net.peltevel.lib.basecommon.data.PageResult;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseSwipeRefreshFragment;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.adapter.MixedVideoAdapter;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.DataList;
import net.peltevel.video.bean.SearchEvent;
import net.peltevel.video.bean.SearchResultBean;

public class SearchedFragment
        extends EsBaseSwipeRefreshFragment<BaseVideoBean, PageData<BaseVideoBean>> {

    private MixedVideoAdapter videoAdapter;
    /**
     * Read on every createRequest call, so it must be set before the first load; a change takes
     * effect with the next request only.
     */
    private String query;

    @Override
    public BaseAdapter createAdapter(List<BaseVideoBean> dataList) {
        videoAdapter = new MixedVideoAdapter(getActivity(), dataList,  R.layout.listitem_mixed_video2);
        return videoAdapter;
    }

    @Override
    protected ApiRequest createRequest(int pageNum, boolean isRefresh,
                                           Response.Listener<String> successListener,
                                           Response.ErrorListener errorListener) {
        Map<String, Object> param = new HashMap<>();
        param.put("query", this.query);
        param.put("page_num", pageNum);
        // Each page holds up to Limits.maxSize results.
        param.put("page_size", Limits.maxSize);
        param.put("search_type", 1);
        param.put("sort_type", 1);
        String url = ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v3/gvideo/search.m", param), true);
        return new ApiRequest(url, null, successListener, errorListener);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    protected PageResult<PageData<BaseVideoBean>> parseResult(String result) {
        // Stays null, and is returned as null, when no videos were parsed.
        PageResult<PageData<BaseVideoBean>> pageResult = null;
        PageData<BaseVideoBean> page = new DataList<BaseVideoBean>();
        List<BaseVideoBean> items = new ArrayList<BaseVideoBean>();
        Gson gson = new Gson();
        SearchResultBean response = gson.fromJson(result, new SearchedResultBeanToken(this).getType());
        // A failed response, a null parse, or a null or empty video_list all leave items empty.
        if (response != null && response.isSuccess()) {
            List<BaseVideoBean> videos =  response.getVideo_list();
            if (videos != null && videos.size() > 0) {
                items.addAll(videos);
            }
        }
        // An empty search is reported as an event and yields no page
        if(items.isEmpty() ||(items.size()<=0)){
            // Subscribers registered on the default EventBus for SearchEvent receive it.
            EventBus.getDefault().post(new SearchEvent(SearchEvent.SEARCH_NORESULT));
        }else {
            page.setList(items);
            page.setCount(items.size());
            page.setPageSize(items.size());
            // Count and page size equal the number of videos, so 10 results give 10 and 10.
            pageResult  = new PageResult<PageData<BaseVideoBean>>(page);
        }
        return pageResult;
    }

    @Override
    protected void onViewBound(View view) {
        super.onViewBound(view);
        listView.setHeaderDividersEnabled(false);
    }

    @Override
    protected void onLoadError(VolleyError error) {

    }

    @Override
    protected void bindListView() {
        super.bindListView();
        Resources res = getActivity().getResources();
        setFooterBackground(R.drawable.shape_list_footer_bg2);
        setFooterTextColor(res.getColor(R.color.title_color));
        listView.setDividerHeight(0);
        listView.setDivider(null);
        // Sets the list's empty state, using the error_hint string.
        setEmptyState(0, R.string.error_hint, -1);
    }

    @Override
    @TargetApi(value = 21)
    protected void onFragmentAttached() {
        super.onFragmentAttached();
    }

    @Override
    protected void onMainThreadTask() {
        super.onMainThreadTask();
        // Starts the first search load after the base task has run.
        refresh();
    }

    @Override
    protected void onInitData() {
        super.onInitData();
    }
}
