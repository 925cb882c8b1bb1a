/*
 * Sends one live-status event to the event log endpoint, fire-and-forget through EmptyCallback.
 */
package net.peltevel.video.common;

import java.util.HashMap;

import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.BaseVideoBean;

public class LiveStatReporter {

    public static void reportLiveStatus(BaseVideoBean video, int status) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("type", 1);
        // A null video still sends the event, with empty strings for the four video fields; type
        // and count are fixed at 1, and time is in epoch milliseconds.
        params.put("live_id", video == null ? "" : video.getId());
        params.put("host", video == null ? "" : video.getHost());
        params.put("anchor_id", video == null ? "" : video.getAnchor_id());
        params.put("anchor_name", video == null ? "" : video.getAnchor_name());
        params.put("status", status);
        params.put("count", 1);
        params.put("time", System.currentTimeMillis());

        VideoApi.logEvent(params, new EmptyCallback());
    }
}
