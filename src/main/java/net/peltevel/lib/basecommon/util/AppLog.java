/*
 * Static logging front end over android.util.Log under one fixed tag. Each method writes only when
 * the static level reaches its threshold: debug 2, info 3, warning 4, error 5. With level at its
 * initial 0, every call is dropped.
 */
package net.peltevel.lib.basecommon.util;

import android.util.Log;

/**
 * 日志类，统一日志输出，
 */
public class AppLog{

    private static String TAG = "peltevel_game";

    private static int level = 0;// 日志级别

    private static long lastLogTime = 0L;
    private static final Object LOCK = new Object();

    public static void logDebug(String msg) {
        if (level >= 2)
            Log.d(TAG, msg);
    }

    public static void logErrorWithThrowable(String msg, Throwable tr) {
        // A null message is skipped here, so the throwable is not logged either.
        if (level >= 5 && msg != null)
            Log.e(TAG, msg, tr);
    }

    public static void logThrowable(Throwable tr) {
        if (level >= 5)
            Log.e(TAG, "", tr);
    }

    public static void logInfo(String msg) {
        if (level >= 3)
            Log.i(TAG, msg);
    }
    
    public static void logWarning(String msg) {
        if (level >= 4)
            Log.w(TAG, msg);
    }

    public static void logError(String msg) {
        if (level >= 5)
            Log.e(TAG, msg);
    }
}
