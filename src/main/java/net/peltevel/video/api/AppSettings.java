/*
 * Shared app-wide flags and colours: a debug switch, the text encoding name, a mutable counter,
 * and colour ints parsed once at class load with Color.parseColor.
 */
package net.peltevel.video.api;

import android.graphics.Color;

public class AppSettings {

    public static boolean debug = false;
    public static String encoding = "UTF-8";                                      // 解码类型
    public static int counter = 0;

    /**
     * Parsed once from hex strings into ARGB ints; the four theme colours currently hold the same
     * value.
     */
    public static final int colorWhite = Color.parseColor("#FFFFFF");
    public static final int colorPrimary = Color.parseColor("#4FC396");
    public static final int colorAccent = Color.parseColor("#4FC396");
    public static final int colorTabSelected = Color.parseColor("#4FC396");
    public static final int colorTabNormal = Color.parseColor("#4FC396");

}
