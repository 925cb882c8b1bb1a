package net.peltevel.lib.basecommon.util;

import android.content.SharedPreferences;

public class PrefsWrapper {

    private SharedPreferences prefs;

    public PrefsWrapper(SharedPreferences prefs) {
       this.prefs = prefs;
    }

    /**
     * A missing key gives 0, so it cannot be told apart from a stored 0.
     */
    public int getInt(String styleKey) {
       return prefs.getInt(styleKey, 0);
    }

    /**
     * commit() blocks until the write finishes.
     */
    public void putInt(String styleKey, int styleValue) {
       prefs.edit().putInt(styleKey, styleValue).commit();
    }

    public void saveValue(String key, String styleValue) {
        prefs.edit().putString(key, styleValue).commit();
     }

    /**
     * A missing key gives "", not null.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

 }
