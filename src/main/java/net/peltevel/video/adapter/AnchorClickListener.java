/*
 * Handles a tap on an anchor in AnchorAdapter: an anchor flagged offline gets only a toast,
 * otherwise its live video is requested by id and AnchorInfoCallback opens it.
 */
package net.peltevel.video.adapter;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.video.api.VideoApi;
import net.peltevel.video.bean.Anchor;
import net.peltevel.video.bean.event.SearchAnchorEvent;

class AnchorClickListener implements View.OnClickListener {

    final AnchorAdapter adapter;
    final Anchor anchor;

    AnchorClickListener(AnchorAdapter adapter, Anchor anchor)
    {
        this.adapter = adapter;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View v) {

        // Checked before anything is posted, so an offline anchor causes no event and no request;
        // the flag is the one the bean has held since binding.
        if (!anchor.isLive_online())
        {
            ToastUtil.showShortText("主播暂时不在线！");
            return;
        }

        // Paired with the SearchAnchorEvent(1) that AnchorInfoCallback posts on success or
        // failure.
        EventBus.getDefault().post(new SearchAnchorEvent(0));
        Map<String, Object> param = new HashMap<>();
        param.put("anchor_id", anchor.getId());
        VideoApi.getAnchorLive(param, new AnchorInfoCallback(this));
    }
}
