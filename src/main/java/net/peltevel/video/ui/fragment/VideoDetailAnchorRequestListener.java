package net.peltevel.video.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.Anchor;

/**
 * Fetches one anchor by the fragment's anchorId for VideoDetailListFragment. The reply is parsed
 * straight into an Anchor, stored as currentAnchor and bound to the view. Network errors are
 * ignored.
 */
class VideoDetailAnchorRequestListener implements ParserRequest {
    final VideoDetailListFragment fragment;

    VideoDetailAnchorRequestListener(VideoDetailListFragment owner) {
        fragment = owner;
    }

    @Override
    public ApiRequest getRequest(boolean isRefresh, Response.Listener<String> listener, Response.ErrorListener errorListener, int type) {
        Map<String, Object> map = new HashMap();
        map.put("anchor_id", fragment.anchorId);
        String url = UrlParamUtil.appendParams("/api/v3/gvideo/get_anchor.m", map);
        url = ApiUrls.buildUrlWithSession(url, true);
        return new ApiRequest(url, null, listener, errorListener);
    }

    @Override
    public Object parserResponse(String response, int type) {
        // The raw reply is logged under the fragment's logTag before parsing.
        LogUtil.log(fragment.logTag, (new StringBuilder()).append("parserResponse getAnchorInfo :").append(response).toString());
        Gson gson = new Gson();
        // The body is parsed as a bare Anchor, not wrapped in ItemsBean. If Gson returns null, as
        // for an empty body, currentAnchor becomes null and bindAnchor receives null.
        fragment.currentAnchor = gson.fromJson(response, Anchor.class);
        fragment.bindAnchor(fragment.currentAnchor);
        return null;
    }

    @Override
    public void parserVolleyError(VolleyError error, int type) {

    }
}
