/*
 * Receives results from the Baidu feedback library for FeedbackActivity. Fetch results are
 * ignored. A send result of 0 shows a success message, and any other code shows a failure message.
 */
package net.peltevel.video.ui.activity;

import com.baidu.android.feedback.FeedbackListener;
import com.baidu.android.feedback.message.FBMessage;

import java.util.List;

class FeedbackResultListener implements FeedbackListener {
	final FeedbackActivity activity;

	FeedbackResultListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFetchResult(int result, List messages, boolean more) {
	}

	@Override
	public void onSendResult(int result, FBMessage message) {
		if (result == 0) {
			activity.showFeedbackMessage("发送成功，感谢您的反馈！");
		} else {
			activity.showFeedbackMessage("发送失败！");
		}
	}
}
