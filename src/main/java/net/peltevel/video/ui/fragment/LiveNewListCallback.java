/*
 * Loads one page of the live-stream list for LiveFragment_New, using the same query as
 * LiveListCallback: page_num from the constructor, 20 items, sort type 3 and video type 1.
 * parserResponse decodes the JSON through LiveNewListTypeToken. A page with items goes to the
 * adapter and hides the header view. Otherwise the header is shown with the empty text for that
 * page, and finished is set. Both outcomes clear loading, the flag LiveScrollListener also sets
 * and reads before it asks for another page.
 */
package net.peltevel.video.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.ItemsBean;

class LiveNewListCallback implements ParserRequest {
    final LiveFragment_New fragment;
    /**
     * Page number sent as page_num. LiveScrollListener increments the fragment's page after each
     * request, so each callback carries the page it asked for.
     */
    final int page;

    LiveNewListCallback(LiveFragment_New liveFragment_new, int page) {
        this.fragment = liveFragment_new;
        this.page = page;
    }

    @Override
    public ApiRequest getRequest(boolean isRefresh, Response.Listener<String> listener, Response.ErrorListener errorListener, int type) {

        Map<String, Object> liveStreamMaps = new HashMap<>();
        liveStreamMaps.put("sort_type", 3);
        liveStreamMaps.put("page_num", page);
        liveStreamMaps.put("page_size", 20);
        liveStreamMaps.put("video_type", 1);
        String url = UrlParamUtil.appendParams("/api/v2/gvideo/get_video_list.m", liveStreamMaps);
        url = ApiUrls.buildUrlWithSession(url, true);
        return new ApiRequest(url, null, listener, errorListener);

    }

    @Override
    public Object parserResponse(String response, int type) {

        // The TypeToken subclass carries the full ItemsBean<BaseVideoBean> type through to Gson. A
        // null result falls into the empty branch.
        ItemsBean<BaseVideoBean> itemsBean = new Gson().fromJson(response, new LiveNewListTypeToken(this).getType());
        // An empty or failed page sets finished true, which stops LiveScrollListener from
        // requesting more pages. The header view becomes visible with the empty text for this
        // page.
        if (itemsBean != null && itemsBean.isSuccess() && itemsBean.getItems().size() > 0) {
            // LiveScrollListener makes headerView visible when it requests a page, and a page that
            // brings items hides it again.
            fragment.adapter.addVideos(itemsBean.getItems());
            fragment.headerView.setVisibility(View.INVISIBLE);
        } else {
            fragment.headerView.setVisibility(View.VISIBLE);
            fragment.setEmptyText(page);
            fragment.finished = true;
        }
        // Clearing loading lets LiveScrollListener request the next page on a later scroll, unless
        // finished was set above.
        fragment.loading = false;
        if (page == 1) {
            fragment.showContent();

        }
        // For example, if page 1 returns no items, finished is set above and this shows the
        // no-network view. On later pages, an empty result only sets finished.
        if (page == 1 && fragment.finished) {
            fragment.noNetworkView.setVisibility(View.VISIBLE);
        }
        return null;
    }

    /**
     * An error stops paging, and on page 1 shows the content and no-network views, just as an
     * empty page does, but leaves the header view unchanged.
     */
    @Override
    public void parserVolleyError(VolleyError volleyError, int type) {
        // The empty text is set for the failed page just as it is for an empty one.
        fragment.setEmptyText(page);
        fragment.finished = true;
        fragment.loading = false;
        if (page == 1) {
            fragment.showContent();
            fragment.noNetworkView.setVisibility(View.VISIBLE);
        }

    }
}
