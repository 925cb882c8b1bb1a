/*
 * Checks and sends the feedback form when submit is clicked. The keyboard is hidden first. If
 * there is no network or the message is empty, a toast is shown and nothing is sent. Otherwise one
 * string is built and passed to the activity's feedback service, and the reply goes to
 * activity.feedbackListener.
 */
package net.peltevel.video.ui.activity;

import android.view.View;

import net.peltevel.lib.basecommon.util.data.NetworkType;
import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.video.common.SessionManager;

class FeedbackSubmitListener
    implements View.OnClickListener
{

    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.hideSoftInput(view);
        String networkType = NetworkType.getNetworkType(activity.getApplicationContext());
        if ("none".equals(networkType))
        {
            ToastUtil.showShortText("\u7F51\u7EDC\u5F02\u5E38\uFF01");
            return;
        }
        String content = activity.messageInput.getText().toString();
        String address = activity.addressInput.getText().toString();
        if (content == null || content.length() <= 0)
        {
            ToastUtil.showShortText("\u610F\u89C1\u4E0D\u80FD\u4E3A\u7A7A\uFF01");
        } else
        {
            // The address is not checked, so an empty address is sent as an empty field after its
            // label, next to the session id from SessionManager.
            String message = "Message: " + content + "      Address: " + address + "      SessionID: " + new SessionManager(activity.context).getSession();
            activity.feedbackService.sendFeedback(message, activity.feedbackListener);
        }
    }
}
