// Stand-in written for this project: the Baidu kirin update SDK is not available here. It reaches
// no service and always answers, on the main thread, that there is no newer version, so the app
// goes on to its own update check.
package com.baidu.kirin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.kirin.objects.KirinCheckState;

import java.util.HashMap;

public class StatUpdateAgent {

    public static void checkUpdate(Context context, boolean autoUpdate, final CheckUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.checkUpdateResponse(KirinCheckState.ALREADY_UP_TO_DATE, new HashMap<String, String>());
            }
        });
    }
}
