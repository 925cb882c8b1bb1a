// A stand-in for the Baidu feedback SDK, written for this project: one feedback message.
package com.baidu.android.feedback.message;

public class FBMessage {
    private final String content;
    private final long time;

    public FBMessage(String content, long time) {
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
