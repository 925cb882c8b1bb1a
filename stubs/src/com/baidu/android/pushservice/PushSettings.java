// Stand-in written for this project: the Baidu push SDK is not available here.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushSettings {

    /**
     * Empty in this stub; Baidu's turns the push SDK's debug logging on or off.
     */
    public static void enableDebugMode(Context context, boolean enabled) {
    }
}
