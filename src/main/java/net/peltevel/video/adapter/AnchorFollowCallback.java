/*
 * Receives the live-video lookup started by AnchorFollowClickListener and posts
 * SearchAnchorEvent(1) whether it fails or succeeds, so the SearchAnchorEvent(0) posted on the
 * click gets its partner.
 */
package net.peltevel.video.adapter;

import de.greenrobot.event.EventBus;
import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.lib.request.RequestCallback;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.event.SearchAnchorEvent;
import net.peltevel.video.common.Navigator;

class AnchorFollowCallback implements RequestCallback {

    final AnchorFollowClickListener listener;

    AnchorFollowCallback(AnchorFollowClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception e) {
        EventBus.getDefault().post(new SearchAnchorEvent(1));
        ToastUtil.showShortText("主播暂时不在线！");
    }

    @Override
    public void onSuccess(Object obj) {

        BaseVideoBean video = (BaseVideoBean)obj;
        EventBus.getDefault().post(new SearchAnchorEvent(1));
        // The result's own online flag decides here: a null result or one not live shows the same
        // toast as a failure, and only a live one is opened through the adapter's context.
        if (video != null && video.isLive_online())
        {
            Navigator.openVideo(listener.adapter.context, video);
        }
        else
        {
            ToastUtil.showShortText("主播暂时不在线！");
        }
    }
}
