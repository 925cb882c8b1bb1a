/*
 * Requests the followed videos for LiveFragment and records on the fragment whether that list came
 * back empty. A successful, non-empty response appends its items to concernedVideos. Anything
 * else, including a network failure, marks the list empty. Both paths stop the refresh state and
 * then pass that flag to setNoNetworkState.
 */
package net.peltevel.video.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.peltevel.lib.basecommon.util.data.UrlParamUtil;
import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.bean.event.LiveConcernedEmptyEvent;

class LiveFollowListLoader implements ParserRequest {
    final LiveFragment fragment;

    LiveFollowListLoader(LiveFragment owner) {
        this.fragment = owner;
    }

    @Override
    public ApiRequest getRequest(boolean isRefresh, Response.Listener<String> listener, Response.ErrorListener errorListener, int type) {
        Map<String, Object> hashmap = new HashMap<>();
        // video_type is fixed at 1, and no paging parameters are sent.
        hashmap.put("video_type", 1);
        String url = ApiUrls.buildUrlWithSession(UrlParamUtil.appendParams("/api/v2/gvideo/get_follow_video_list.m", hashmap), true);
        return new ApiRequest(url, null, listener, errorListener);
    }

    @Override
    public Object parserResponse(String response, int type) {
        ItemsBean items = (new Gson()).fromJson(response, new VideoItemsTypeToken(this).getType());
        if (items != null && items.isSuccess() && items.getItems().size() > 0) {
            List list = items.getItems();
            // Items are appended without clearing, so concernedVideos keeps whatever it already
            // held before this response.
            fragment.concernedVideos.addAll(list);
            fragment.adapter.notifyDataSetChanged();
            fragment.concernedEmpty = false;
        } else {
            // Only an empty or unsuccessful response posts LiveConcernedEmptyEvent; a network
            // error in parserVolleyError sets the flag without posting it.
            EventBus.getDefault().post(new LiveConcernedEmptyEvent(0));
            fragment.concernedEmpty = true;
        }
        fragment.setRefreshingState(false);
        fragment.setNoNetworkState(fragment.concernedEmpty);
        return null;
    }

    @Override
    public void parserVolleyError(VolleyError error, int type) {
        fragment.concernedEmpty = true;
        fragment.setRefreshingState(false);
        fragment.setNoNetworkState(fragment.concernedEmpty);
    }
}
