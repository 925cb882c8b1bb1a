/*
 * Requests one page of search results for SearchResultFragment's query and pageNum, with
 * Limits.maxSize as the page size. When videos arrive they are appended. When page 1 is empty or
 * fails, the listener calls refreshData; when a later page is empty or fails, it adds a bottom
 * placeholder and ends paging. Every reply and every error clears loading and awaitingPage, which
 * SearchResultScrollListener checks before requesting the next page.
 */
package net.peltevel.video.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.constants.Limits;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.SearchResultBean;
import net.peltevel.video.common.StatEvents;

class SearchResultRequestListener implements ParserRequest {
    final SearchResultFragment fragment;

    SearchResultRequestListener(SearchResultFragment owner) {
        fragment = owner;
    }

    @Override
    public ApiRequest getRequest(boolean isRefresh, Response.Listener<String> listener, Response.ErrorListener errorListener, int type) {
        Map<String, Object> map = new HashMap();
        map.put("query", fragment.query);
        map.put("page_num", fragment.pageNum);
        map.put("page_size", Limits.maxSize);
        map.put("search_type", 1);
        map.put("sort_type", 1);
        String url = UrlParamUtil.appendParams("/api/v3/gvideo/search.m", map);
        url = ApiUrls.buildUrlWithSession(url, true);
        return new ApiRequest(url, null, listener, errorListener);
    }

    @Override
    public Object parserResponse(String response, int type) {
        SearchResultBean result = (new Gson()).fromJson(response, new SearchResultBeanToken(this).getType());
        if (result != null && result.isSuccess()) {
            List<BaseVideoBean> videoList = result.getVideo_list();
            // A successful reply with no videos is judged by page. Page 1 falls back to
            // refreshData, while a later page, such as page 3, adds a bottom placeholder and sets
            // noMoreData, so scrolling requests no more pages.
            if (videoList != null && videoList.size() > 0) {
                fragment.adapter.addVideos(videoList);
                fragment.showContent();
                StatEvents.onEventSearch(fragment.getActivity());
            } else if (fragment.pageNum == 1) {
                fragment.refreshData();
            } else {
                fragment.addBottomPlaceholder();
                fragment.noMoreData = true;
            }
        } else {
            // A failed or unparsed reply ends paging on every page. On page 1, refreshLoad is set
            // before refreshData runs.
            fragment.noMoreData = true;
            if (fragment.pageNum == 1) {
                fragment.refreshLoad = true;
                fragment.refreshData();
            } else {
                fragment.addBottomPlaceholder();
            }
        }
        fragment.loading = false;
        fragment.awaitingPage = false;
        // Only a reply resets the refreshing state here; the error path leaves it as it is.
        fragment.setRefreshingState(false);
        return null;
    }

    @Override
    public void parserVolleyError(VolleyError error, int type) {
        fragment.loading = false;
        fragment.awaitingPage = false;
        fragment.noMoreData = true;
        if (fragment.pageNum == 1) {
            fragment.refreshLoad = true;
            fragment.refreshData();
        } else {
            fragment.addBottomPlaceholder();
        }
    }
}
