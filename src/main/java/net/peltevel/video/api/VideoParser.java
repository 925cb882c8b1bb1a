/*
 * Maps a single video response to a BaseVideoBean with Gson, for VideoApi.getVideo.
 */
package net.peltevel.video.api;

import com.google.gson.Gson;

import net.peltevel.lib.request.ResponseParser;
import net.peltevel.video.bean.BaseVideoBean;

final class VideoParser extends ResponseParser {

    @Override
    public Object parseResponse(String response) {
        return parseVideo(response);
    }

    public BaseVideoBean parseVideo(String response) {
        return new Gson().fromJson(response, BaseVideoBean.class);
    }
}
