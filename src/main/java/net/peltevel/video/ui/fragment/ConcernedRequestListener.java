/*
 * Loads the followed-anchor list for ConcernedFragment. getRequest builds a session URL with no
 * query parameters. parserResponse parses the reply, marks each anchor as followed, writes it to
 * the fragment's local Anchor table and appends it to the fragment's list. A reply or a network
 * error both end by clearing the pull-down flag and posting LoadCompleteEvent(0).
 */
package net.peltevel.video.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.peltevel.lib.request.ParserRequest;
import net.peltevel.lib.volley.ApiRequest;
import net.peltevel.video.api.ApiUrls;
import net.peltevel.video.bean.Anchor;
import net.peltevel.video.bean.ItemsBean;
import net.peltevel.video.bean.event.LoadCompleteEvent;

class ConcernedRequestListener implements ParserRequest {
    final ConcernedFragment fragment;

    ConcernedRequestListener(ConcernedFragment owner) {
        fragment = owner;
    }

    @Override
    public ApiRequest getRequest(boolean isRefresh, Response.Listener<String> listener, Response.ErrorListener errorListener, int type) {
        String url = ApiUrls.buildUrlWithSession("/api/v3/gvideo/get_follow_anchor_list.m", false);
        return new ApiRequest(url, null, listener, errorListener);
    }

    @Override
    public Object parserResponse(String response, int type) {
        ItemsBean result = (new Gson()).fromJson(response, new ConcernedAnchorToken(this).getType());
        // A reply counts only if it parsed, reports success and holds at least one item; otherwise
        // the empty view shows and nothing is stored.
        if (result != null && result.isSuccess() && result.getItems().size() > 0) {
            List items = result.getItems();
            List storedAnchors = new ArrayList();
            // createTable runs before queryAll, so the query has a table to read on first use.
            fragment.dataManager.createTable(Anchor.class);
            storedAnchors.addAll(fragment.dataManager.queryAll(Anchor.class));
            Anchor anchor;
            // mark every followed anchor; already stored ones only get the mark updated
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                anchor = (Anchor) iterator.next();
                anchor.setConcerned_mark(1);
                // contains uses Anchor's equals to match a downloaded anchor against the stored
                // rows. A match rewrites only the concerned_mark column, and a miss inserts the
                // whole row.
                if (storedAnchors.contains(anchor)) {
                    fragment.dataManager.update(anchor, new String[]
                            {
                                    "concerned_mark"
                            });
                } else {
                    fragment.dataManager.insert(anchor);
                }
            }
            // Items are appended to the fragment's anchors list, not swapped in, and the adapter
            // refresh follows only when an adapter exists.
            fragment.anchors.addAll(items);
            if (fragment.adapter != null) {
                fragment.adapter.refreshConcerned();
            }
            fragment.showContent();
        } else {
            fragment.showEmpty();
        }
        // Reached for both filled and empty responses; parserVolleyError does the same on errors.
        fragment.setIsNetPulledDown(false);
        EventBus.getDefault().post(new LoadCompleteEvent(0));
        return null;
    }

    @Override
    public void parserVolleyError(VolleyError error, int type) {
        // A network error shows the empty view, then ends the pull-down as a reply does.
        fragment.showEmpty();
        fragment.setIsNetPulledDown(false);
        EventBus.getDefault().post(new LoadCompleteEvent(0));
    }
}
