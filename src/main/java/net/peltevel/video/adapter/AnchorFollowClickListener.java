/*
 * Handles a tap on a card in AnchorListAdapter by posting SearchAnchorEvent(0) and requesting the
 * anchor's live video by id; unlike AnchorClickListener it checks nothing first and leaves the
 * online check to AnchorFollowCallback.
 */
package net.peltevel.video.adapter;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.Anchor;
import net.peltevel.video.bean.event.SearchAnchorEvent;

class AnchorFollowClickListener implements View.OnClickListener {

    final AnchorListAdapter adapter;
    final Anchor anchor;

    AnchorFollowClickListener(AnchorListAdapter adapter, Anchor anchor)
    {
        this.adapter = adapter;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View v) {

        EventBus.getDefault().post(new SearchAnchorEvent(0));
        Map<String, Object> param = new HashMap<>();
        param.put("anchor_id", anchor.getId());
        VideoApi.getAnchorLive(param, new AnchorFollowCallback(this));
    }
}
