// A stand-in for the Baidu feedback SDK, written for this project: the listener that hears the
// result of a feedback sent through FeedbackManager.
package com.baidu.android.feedback;

import com.baidu.android.feedback.message.FBMessage;

import java.util.List;

public interface FeedbackListener {
    void onFetchResult(int result, List messages, boolean more);

    void onSendResult(int result, FBMessage message);
}
