/*
 * Fetches a page of recommended live videos for SearchResultFragment, using the fragment's pageNum
 * with a fixed page size of 25. A parsed, successful reply is placed in the adapter between top
 * and bottom placeholders and shown; any other reply shows the empty view. parserResponse then
 * clears loading and refreshLoad, turns on hot-recommend mode and stops the refreshing indicator.
 */
package net.peltevel.video.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.ItemsBean;

class SearchRecLiveRequestListener implements ParserRequest {
    final SearchResultFragment fragment;

    SearchRecLiveRequestListener(SearchResultFragment owner) {
        fragment = owner;
    }

    @Override
    public ApiRequest getRequest(boolean isRefresh, Response.Listener<String> listener, Response.ErrorListener errorListener, int type) {
        Map<String, Object> map = new HashMap();
        map.put("sort_type", 2);
        map.put("page_num", fragment.pageNum);
        map.put("page_size", 25);
        String url = UrlParamUtil.appendParams("/api/v3/gvideo/get_search_rec_live_list.m", map);
        url = ApiUrls.buildUrlWithSession(url, true);
        return new ApiRequest(url, null, listener, errorListener);
    }

    @Override
    public Object parserResponse(String response, int type) {
        ItemsBean result = (new Gson()).fromJson(response, (new SearchRecLiveItemsToken(this)).getType());
        // A null item list counts as a failure here, but an empty list passes and only adds the
        // two placeholders.
        if (result != null && result.isSuccess() && result.getItems() != null) {
            // The order matters: the top placeholder, then the videos, then the bottom
            // placeholder.
            fragment.addTopPlaceholder();
            fragment.adapter.addVideos(result.getItems());
            fragment.addBottomPlaceholder();
            fragment.showContent();
        } else {
            fragment.showEmpty();
        }
        fragment.loading = false;
        fragment.refreshLoad = false;
        fragment.setHotRecommend(true);
        fragment.setRefreshingState(false);
        return null;
    }

    @Override
    public void parserVolleyError(VolleyError error, int type) {
        fragment.loading = false;
        fragment.refreshLoad = false;
        // On error, noMoreRefresh is set. Unlike a reply, hot-recommend mode and the refreshing
        // state are left unchanged.
        fragment.noMoreRefresh = true;
        fragment.showEmpty();
    }
}
