/*
 * Completes BaiduPushReceiver's video request. A non-null result, cast to BaseVideoBean, becomes a
 * notification using the context stored by onMessage, and failures are ignored.
 */
package net.peltevel.video.receiver;

import net.peltevel.lib.request.RequestCallback;
import net.peltevel.video.bean.BaseVideoBean;

class PushBeanCallback implements RequestCallback {
    final BaiduPushReceiver receiver;

    PushBeanCallback(BaiduPushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(Object result) {
        BaseVideoBean baseVideoBean = (BaseVideoBean) result;
        if (baseVideoBean != null) {
            receiver.showNotification(receiver.getContext(), baseVideoBean);
        }
    }
}
