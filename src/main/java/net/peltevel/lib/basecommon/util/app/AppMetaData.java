/*
 * Looks up string values in the application's manifest meta-data. getChannel passes one fixed key
 * to the private lookup, which returns null when the context, package name, meta-data bundle or
 * key is missing.
 */
package net.peltevel.lib.basecommon.util.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppMetaData {
    public static String getChannel(Context context) {
        return getMetaData(context, "BaiduMobAd_CHANNEL");
    }
    
    /**
     * 获取指定Context的MetaData中由key指定的string值。
     * 
     * @param context
     *            目标Context
     * @param key
     *            要获取的MetaData项的key
     * @return 由key指定的string值
     */
    private static String getMetaData(Context context, String key) {
        if (context == null || context.getPackageName() == null)
            return null;

        String value = null;
        try {
            PackageManager manager = context.getPackageManager();
            // GET_META_DATA must be requested, otherwise the returned ApplicationInfo carries no
            // metaData bundle and every lookup gives null.
            ApplicationInfo info = manager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);

            if (info != null && info.metaData != null) {
                value = info.metaData.getString(key);
            }
            return value;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
