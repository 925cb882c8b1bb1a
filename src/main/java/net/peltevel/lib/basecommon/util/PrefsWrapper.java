/*
 * Thin wrapper over one SharedPreferences instance supplied by the caller.
 */
package net.peltevel.lib.basecommon.util;

import android.content.SharedPreferences;

public class PrefsWrapper {

    private SharedPreferences prefs;

    public PrefsWrapper(SharedPreferences prefs) {
       this.prefs = prefs;
    }

    public int getInt(String key) {
       // A missing key reads as 0.
       return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
       // commit writes synchronously, and its success result is ignored.
       prefs.edit().putInt(key, value).commit();
    }

    public void saveValue(String key, String value) {
        prefs.edit().putString(key, value).commit();
     }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return prefs.getString(key, "");
    }

 }
