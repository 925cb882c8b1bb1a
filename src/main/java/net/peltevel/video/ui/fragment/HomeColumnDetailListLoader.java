/*
 * Fetches the column list for HomeColumnDetailFragment, filtered by its labelType, and writes the
 * results straight into the fragment's items, adapter and helpers. getRequest shows the loading
 * view and returns the request. parserResponse handles a returned body and parserVolleyError a
 * failure, and each finishes the page helper's load and stops the refresh indicator.
 */
package net.peltevel.video.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.ColumnListVo;

class HomeColumnDetailListLoader implements ParserRequest {
    final HomeColumnDetailFragment fragment;

    HomeColumnDetailListLoader(HomeColumnDetailFragment owner) {
        super();
        this.fragment = owner;
    }

    @Override
    public ApiRequest getRequest(boolean isRefresh, Response.Listener<String> listener, Response.ErrorListener errorListener, int type) {
        LogUtil.debug(HomeColumnDetailFragment.TAG, "getRequest");
        Map<String, Object> hashmap = new HashMap<>();
        // column_type is the only query parameter this request adds before the URL gets its
        // session data.
        hashmap.put("column_type", fragment.labelType);
        String url = ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v3/gvideo/get_column_list.m", hashmap), true);
        ApiRequest request = new ApiRequest(url, null, listener, errorListener);
        fragment.refreshHelper.showLoading();
        return request;
    }

    @Override
    public Object parserResponse(String response, int type) {
        LogUtil.debug(HomeColumnDetailFragment.TAG, "parserResponse");
        fragment.refreshHelper.showContent();
        fragment.pageHelper.loadFinish(null);
        ColumnListVo columnList = (new Gson()).fromJson(response, new HomeColumnDetailTypeToken(this).getType());
        // A null, unsuccessful or item-less response changes no list data, but the content view
        // has already been shown above and refreshing still stops.
        if (columnList != null && columnList.isSuccess() && columnList.getItems() != null) {
            List<ColumnListVo.Item> items = columnList.getItems();
            if (items != null && !items.isEmpty()) {
                // When page is 1 the new items replace the old ones; on any other page they are
                // appended after them.
                if (fragment.page == 1) {
                    fragment.items.clear();
                }
                fragment.items.addAll(items);
                fragment.adapter.notifyDataSetChanged();
            }
        }
        fragment.setRefreshing(false);
        return null;
    }

    @Override
    public void parserVolleyError(VolleyError error, int type) {
        LogUtil.debug(HomeColumnDetailFragment.TAG, "parserVolleyError");
        fragment.pageHelper.loadFinish(null);
        fragment.setRefreshing(false);
        // The error view appears only when the list is empty, so a failed reload keeps earlier
        // columns on screen.
        if (fragment.items.isEmpty()) {
            fragment.refreshHelper.showError();
        }
    }
}
