/*
 * Builds and handles the paged live-list request for GameDetailsFragment, reading and writing the
 * fragment's page, items, adapter and helper state directly. getRequest builds the URL from the
 * fragment's current page and column settings and switches the view to loading. parserResponse
 * handles a returned body and parserVolleyError a failure; both finish the list helper's load and
 * stop refreshing.
 */
package net.peltevel.video.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.constants.Limits;
import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.ItemsBean;

class GameDetailsListLoader implements ParserRequest {
    final GameDetailsFragment fragment;

    GameDetailsListLoader(GameDetailsFragment owner) {
        this.fragment = owner;
    }

    @Override
    public ApiRequest getRequest(boolean isRefresh, Response.Listener<String> listener, Response.ErrorListener errorListener, int type) {
        LogUtil.debug(GameDetailsFragment.TAG, "getRequest");
        this.fragment.refreshHelper.showLoading();
        Map<String, Object> hashmap = new HashMap<>();
        // page_num comes from fragment.page, so the page must be set before the request is built;
        // in parserResponse, page 1 means a fresh list.
        hashmap.put("page_num", this.fragment.page);
        hashmap.put("page_size", Limits.maxSize);
        hashmap.put("column_id", this.fragment.columnType);
        hashmap.put("host", this.fragment.host);
        return new ApiRequest(ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v3/gvideo/get_column_live_list.m", hashmap), true), null, listener, errorListener);
    }

    @Override
    public Object parserResponse(String response, int type) {
        LogUtil.debug(GameDetailsFragment.TAG, "parserResponse:" + response);
        this.fragment.refreshHelper.showContent();
        // loadFinish runs before parsing, so the list helper leaves its loading state even when
        // the body turns out empty or unsuccessful.
        this.fragment.listHelper.loadFinish(null);
        ItemsBean items = (new Gson()).fromJson(response, new GameDetailsItemsTypeToken(this).getType());
        if (items != null && items.isSuccess() && items.getItems() != null) {
            // An empty page shows the empty view only when nothing was loaded before; a later
            // empty page leaves the existing items on screen.
            if (items.getItems().isEmpty()) {
                if (this.fragment.items.isEmpty()) {
                    this.fragment.refreshHelper.showEmpty();
                }
            } else if (items != null && !items.getItems().isEmpty()) {
                List list = items.getItems();
                if (list != null && !list.isEmpty()) {
                    // Page 1 replaces the list and any later page appends to it; for example, 20
                    // items on page 2 after 20 on page 1 leaves 40.
                    if (this.fragment.page == 1) {
                        this.fragment.items.clear();
                    }
                    this.fragment.items.addAll(list);
                    this.fragment.adapter.notifyDataSetChanged();
                }
            }
        }
        this.fragment.setRefreshing(false);
        return null;
    }

    @Override
    public void parserVolleyError(VolleyError error, int type) {
        LogUtil.debug(GameDetailsFragment.TAG, "parserVolleyError");
        this.fragment.listHelper.loadFinish(null);
        this.fragment.setRefreshing(false);
        // The error view appears only when nothing is displayed, so a failed later page keeps
        // earlier results visible.
        if (this.fragment.items.isEmpty()) {
            this.fragment.refreshHelper.showError();
        }
    }
}
