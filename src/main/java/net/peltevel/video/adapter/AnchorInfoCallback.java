/*
 * Finishes the lookup started by AnchorClickListener: either outcome posts SearchAnchorEvent(1) to
 * pair with the click's SearchAnchorEvent(0), a failure adds a toast, and a non-null result opens
 * the video.
 */
package net.peltevel.video.adapter;

import de.greenrobot.event.EventBus;
import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.lib.request.RequestCallback;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.event.SearchAnchorEvent;
import net.peltevel.video.common.Navigator;

class AnchorInfoCallback implements RequestCallback {

    final AnchorClickListener listener;

    AnchorInfoCallback(AnchorClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception e) {
        EventBus.getDefault().post(new SearchAnchorEvent(1));
        ToastUtil.showShortText("获取主播错误！");
    }

    @Override
    public void onSuccess(Object obj) {

        BaseVideoBean video = (BaseVideoBean)obj;
        EventBus.getDefault().post(new SearchAnchorEvent(1));
        // No online check here, since AnchorClickListener already refused anchors flagged offline;
        // a null result ends silently after the event.
        if (video != null)
        {
            Navigator.openVideo(listener.adapter.context, video);
        }
    }
}
