/*
 * Receives Baidu feedback SDK callbacks for FeedbackFragment. Only send results are acted on, and
 * each one is reported to the user as a message.
 */
package net.peltevel.video.ui.fragment;

import com.baidu.android.feedback.FeedbackListener;
import com.baidu.android.feedback.message.FBMessage;

import java.util.List;

class FeedbackSendListener implements FeedbackListener {
    final FeedbackFragment fragment;

    FeedbackSendListener(FeedbackFragment owner) {
        fragment = owner;
    }

    @Override
    public void onFetchResult(int i, List list, boolean flag) {

    }

    @Override
    public void onSendResult(int resultCode, FBMessage fbmessage) {
        // Result code 0 shows the success text; every other code shows the failure text.
        if (resultCode == 0)
            fragment.showMessage("发送成功，感谢您的反馈！");
        else
            fragment.showMessage("发送失败！");
    }
}
