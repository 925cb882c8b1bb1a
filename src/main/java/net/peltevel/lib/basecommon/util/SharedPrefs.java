/*
 * Static access to the app's default SharedPreferences, looked up on every call from the
 * EsBaseApplication instance, which must exist before any method runs. Getters return the caller's
 * default for a missing key. Each setter opens an editor, applies one change and commits
 * synchronously, ignoring the returned success flag. setInt and setString just forward to putInt
 * and putString.
 */
package net.peltevel.lib.basecommon.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.peltevel.lib.basecommon.manager.EsBaseApplication;

/**
 * SharePreferences实现的共享数据读写管理
 *
 */
public final class SharedPrefs {

    public static boolean getBoolean(String key, boolean defVal) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(EsBaseApplication.getInstance());
        // Reading a key that was stored with another type throws ClassCastException from
        // SharedPreferences.
        return preferences.getBoolean(key, defVal);
    }

    public static int getInt(String key, int defVal) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(EsBaseApplication.getInstance());
        return preferences.getInt(key, defVal);
    }

    public static String getString(String key, String defVal) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(EsBaseApplication.getInstance());
        return preferences.getString(key, defVal);
    }
    
    public static long getLong(String key, long defVal) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(EsBaseApplication.getInstance());
        return preferences.getLong(key, defVal);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(EsBaseApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // commit runs the disk write on the calling thread, so a call from the main thread can
        // stall the UI.
        editor.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(EsBaseApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putInt(String key, int value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(EsBaseApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void removeKeys(String... keys) {
    	// A null array is ignored. All keys are removed in one editor and written with a single
    	// commit, and absent keys are simply skipped.
    	if(keys == null) return;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(EsBaseApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }
    
    public static void putLong(String key, long value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(EsBaseApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static float getFloat(String key, float defVal) {
    	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(EsBaseApplication.getInstance());
    	return preferences.getFloat(key, defVal);
    }
    
    public static void setInt(String key, int value)
	  {
		  putInt(key, value);
	  }

	  public static void setString(String key, String value)
	  {
		  putString(key, value);
	  }
}
