/*
 * Stand-in written for this project for Vitamio's log helper: formats its arguments and writes to
 * android.util.Log under the tag "Vitamio".
 */
package io.vov.vitamio.utils;


public class Log {
    private static final String TAG = "Vitamio";

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0)
            return msg;
        try {
            return String.format(msg, args);
        } catch (java.util.IllegalFormatException e) {
            return msg;
        }
    }

    public static void i(String msg, Object... args) {
        android.util.Log.i(TAG, format(msg, args));
    }

    public static void d(String msg, Object... args) {
        android.util.Log.d(TAG, format(msg, args));
    }
}
