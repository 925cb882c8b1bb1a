/*
 * Loads one page of the live-stream list for LiveFragment and writes the result straight into the
 * fragment's fields. getRequest asks for page_num page with 20 items, sort type 3 and video type
 * 1, adding the session through ApiUrls. parserResponse decodes the JSON through
 * LiveListTypeToken, then either appends the items to wonderfulVideos and refreshes the adapter or
 * sets finished. On both the success and the error path the refresh indicator stops and
 * loadingMore is cleared, and page 1 also reveals the content view.
 */
package net.peltevel.video.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.ItemsBean;

class LiveListCallback implements ParserRequest {
    final LiveFragment liveFragment;
    /**
     * Sent as page_num. Only page 1 switches the fragment from its loading state to the content
     * view and may show the no-network view.
     */
    final int page;

    LiveListCallback(LiveFragment liveFragment, int page) {
        this.liveFragment = liveFragment;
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
        // The TypeToken subclass supplies the full generic type ItemsBean<BaseVideoBean>, which
        // Gson needs because the class object alone would lose BaseVideoBean. fromJson returns
        // null for a null response, and the null check below covers that case.
        ItemsBean<BaseVideoBean> itemsBean = new Gson().fromJson(response, new LiveListTypeToken(this).getType());
        // When the page is empty or failed, finished is set instead of adding items.
        if (itemsBean != null && itemsBean.isSuccess() && itemsBean.getItems().size() > 0) {
            List<BaseVideoBean> beans = itemsBean.getItems();
            // Items are appended rather than replacing the list, so successive pages accumulate in
            // wonderfulVideos before the adapter is notified.
            liveFragment.wonderfulVideos.addAll(beans);
            liveFragment.adapter.notifyDataSetChanged();
        } else {
            liveFragment.finished = true;
        }
        // Runs on every parsed response, with items or without, so the refresh indicator never
        // stays on after a load.
        liveFragment.setRefreshingState(false);
        if (page == 1) {
            liveFragment.showContent();
        }
        // This reads the fragment's finished field rather than this response, so it is also true
        // if finished was set by an earlier call. For example, a first page with zero items sets
        // finished above, and the no-network view then shows over the content.
        if (page == 1 && liveFragment.finished) {
            liveFragment.noNetworkView.setVisibility(View.VISIBLE);
        }
        // Cleared last, after the list and the views are updated, so loadingMore stays true while
        // this response is applied.
        liveFragment.loadingMore = false;
        return null;
    }

    /**
     * An error ends the load as an empty page does: finished is set, refreshing stops, and page 1
     * shows the content view with the no-network view.
     */
    @Override
    public void parserVolleyError(VolleyError volleyError, int type) {
        liveFragment.finished = true;
        liveFragment.loadingMore = false;
        liveFragment.setRefreshingState(false);
        if (page == 1) {
            liveFragment.showContent();
            liveFragment.noNetworkView.setVisibility(View.VISIBLE);
        }
    }
}
