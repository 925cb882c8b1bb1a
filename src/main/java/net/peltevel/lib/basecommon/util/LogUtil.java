/*
 * Thin wrappers over android.util.Log: d, debug and log write at debug level, i and info at info
 * level, and error at error level.
 */
package net.peltevel.lib.basecommon.util;

import android.util.Log;

/**
 * 日志输出工具类，每个方法带标签和内容两个参数
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        // String.valueOf writes a null message as the text null.
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
