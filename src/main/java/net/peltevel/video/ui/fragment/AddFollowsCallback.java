/*
 * Builds the request that follows anchors for MineFragment. getRequest puts anchorIds, as given,
 * into the anchor_ids query parameter of the add-follows path and adds the session through
 * ApiUrls. It then returns an ApiRequest wired to the caller's listeners. parserResponse returns
 * null and parserVolleyError does nothing.
 */
package net.peltevel.video.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.api.ApiUrls;

class AddFollowsCallback implements ParserRequest {
    final MineFragment fragment;
    final String anchorIds;

    AddFollowsCallback(MineFragment mineFragment, String anchorIds) {
        this.fragment = mineFragment;
        this.anchorIds = anchorIds;
    }

    @Override
    public ApiRequest getRequest(boolean isRefresh, Response.Listener<String> listener, Response.ErrorListener errorListener, int type) {
        Map<String, Object> addFollowMaps = new HashMap<>();
        addFollowMaps.put("anchor_ids", anchorIds);
        String url = UrlParamUtil.appendParams("/api/v3/gvideo/add_follows.m", addFollowMaps);
        // The session is added after the parameters are appended, so buildUrlWithSession receives
        // the full query string.
        url = ApiUrls.buildUrlWithSession(url, true);
        return new ApiRequest(url, null, listener, errorListener);
    }

    @Override
    public Object parserResponse(String response, int type) {
        return null;
    }

    @Override
    public void parserVolleyError(VolleyError volleyError, int type) {

    }
}
