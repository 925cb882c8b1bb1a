/*
 * Turns an anchor live response body into a BaseVideoBean with Gson, which is the same mapping
 * VideoParser uses for single videos.
 */
package net.peltevel.video.api;

import com.google.gson.Gson;

import net.peltevel.lib.request.ResponseParser;
import net.peltevel.video.bean.BaseVideoBean;

final class AnchorLiveParser extends ResponseParser {

    @Override
    public Object parseResponse(String response) {
        return parseAnchorLive(response);
    }

    public BaseVideoBean parseAnchorLive(String response) {
        return new Gson().fromJson(response, BaseVideoBean.class);
    }

}
