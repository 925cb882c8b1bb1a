/*
 * Turns the server's update-check reply into one UpdateHelper listener call. A successful bean
 * shows the update prompt, an unsuccessful bean reports rejection, and a null bean or a failed
 * request reports a request error. Nothing is called when no listener is set.
 */
package net.peltevel.video.common;

import net.peltevel.lib.request.RequestCallback;
import net.peltevel.video.bean.UpdateBean;

class UpdateRequestCallback implements RequestCallback {
    final UpdateHelper helper;

    UpdateRequestCallback(UpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFailure(Exception exception) {
        if (helper.listener != null) {
            helper.listener.onRequestError();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        UpdateBean updateBean = (UpdateBean) obj;
        if (updateBean != null && updateBean.success) {
            // The prompt is shown only while the Activity is still referenced and not finishing;
            // otherwise a successful reply is dropped without any listener call.
            if (helper.activityRef != null) {
                if (helper.activityRef.get() != null) {
                    if (!helper.activityRef.get().isFinishing()
                            && helper.listener != null) {
                        helper.listener.onShowUpdate(updateBean);
                    }
                }
            }
        } else if (updateBean != null && !updateBean.success) {
            if (helper.listener != null) {
                helper.listener.onServerRejected();
            }
        } else {
            if (helper.listener != null) {
                helper.listener.onRequestError();
            }
        }
    }

}
