/*
 * Submits feedback from FeedbackFragment. After hiding the keyboard it checks connectivity and
 * reads the message and contact fields. It then builds one text that includes the session ID and
 * passes it to the fragment's feedback manager, which reports back through fragment.listener.
 */
package net.peltevel.video.ui.fragment;

import android.view.View;

import net.peltevel.lib.basecommon.util.data.NetworkType;
import net.peltevel.lib.basecommon.util.ui.ToastUtil;
import net.peltevel.video.common.SessionManager;

class FeedbackSubmitClickListener implements View.OnClickListener {
    final FeedbackFragment fragment;

    FeedbackSubmitClickListener(FeedbackFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        fragment.hideKeyboard(v);
        // A network type of "none" stops the send with a toast; any other type goes on to read the
        // inputs.
        if ("none".equals(NetworkType.getNetworkType(fragment.getActivity())))
            ToastUtil.showShortText("网络异常！");
        else {
            String message = fragment.feedbackInput.getText().toString();
            String contact = fragment.contactInput.getText().toString();
            // Only feedbackInput is checked for emptiness. Its text follows "Message:",
            // contactInput follows "Address:", and the session ID is appended.
            if (message != null && message.length() > 0) {
                message = (new StringBuilder()).append("Message:").append(message).append("      Address:").append(contact).append("      SessionID: ").append((new SessionManager(fragment.getActivity())).getSession()).toString();
                // The outcome is not returned here; it reaches fragment.listener, which shows a
                // message for result code 0 or for any other code.
                fragment.feedbackManager.sendFeedback(message, fragment.listener);
            } else {
                ToastUtil.showShortText("意见不能为空！");
            }
        }
    }
}
