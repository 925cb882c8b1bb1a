/*
 * Lists videos under a header view. Each page asks get_video_list.m for sort_type 2 with 25 items.
 * parseResult turns the reply into a page, which the base swipe-refresh fragment shows through a
 * MixedVideoAdapter. The class uses raw generic types, so the list holds whatever
 * ItemsBean.getItems() returns.
 */
package net.peltevel.video.ui.fragment;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.data.PageData;
import net.peltevel.lib.basecommon.data.PageResult;
import net.peltevel.lib.basecommon.ui.fragment.EsBaseSwipeRefreshFragment;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.R;
import net.peltevel.video.adapter.MixedVideoAdapter;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.DataList;
import net.peltevel.video.bean.ItemsBean;

public class SearchNoResultFragment extends EsBaseSwipeRefreshFragment {

    private MixedVideoAdapter videoAdapter;

    @Override
    protected View createHeaderView(LayoutInflater inflater) {
        // With a null parent, the inflater does not apply the header root's layout parameters from
        // XML.
        return inflater.inflate(R.layout.layout_video_fragment_header, null);
    }

    @Override
    public BaseAdapter createAdapter(List dataList) {
        videoAdapter = new MixedVideoAdapter(getActivity(), dataList, R.layout.listitem_mixed_video2);
        return videoAdapter;
    }

    @Override
    protected ApiRequest createRequest(int pageNum, boolean isRefresh, Response.Listener successListener, Response.ErrorListener errorListener) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("sort_type", 2);
        param.put("page_num", pageNum);
        // Fixed at 25 here rather than taken from Limits.maxSize.
        param.put("page_size", 25);
        String url = ApiUrls.buildUrlWithSession(
                UrlParamUtil.appendParams(
                        "/api/v2/gvideo/get_video_list.m", param), true);
        return new ApiRequest(
                url, null, successListener, errorListener);
    }

    @Override
    protected PageResult parseResult(String result) {
        PageData page = new DataList();
        List items = new ArrayList();
        Gson gson = new Gson();
        // The type token tells Gson what type to build; malformed JSON makes fromJson throw, and
        // nothing here catches it.
        ItemsBean response = gson.fromJson(result, new SearchNoResultItemsToken(this).getType());
        // A null items list, a failed response or a null parse all give an empty page instead of
        // an exception.
        if (response != null && response.isSuccess() && response.getItems() != null) {
            items.addAll(response.getItems());
        }
        page.setList(items);
        // Count and page size both equal the number of items parsed, so 25 items give 25 and 25.
        page.setCount(items.size());
        page.setPageSize(items.size());
        return new PageResult(page);
    }

    @Override
    protected void onViewBound(View view) {
        super.onViewBound(view);
        Resources res = getActivity().getResources();
        setFooterBackground(R.drawable.shape_list_footer_bg2);
        setFooterTextColor(res.getColor(R.color.title_color));
        // The divider is removed and its height set to 0 so rows sit flush. Header dividers are
        // off so no line shows under the header.
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setHeaderDividersEnabled(false);
    }

    /**
     * Empty body, so load failures get no extra handling here.
     */
    @Override
    protected void onLoadError(VolleyError error) {

    }

    @Override
    protected void onFragmentAttached() {
        super.onFragmentAttached();
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
    }

}
