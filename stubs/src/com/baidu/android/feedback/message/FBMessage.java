// A stand-in for the Baidu feedback SDK, written for this project: one feedback message.
package com.baidu.android.feedback.message;

public class FBMessage {
}
