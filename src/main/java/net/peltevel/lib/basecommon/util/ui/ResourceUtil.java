package net.peltevel.lib.basecommon.util.ui;

import android.content.Context;
import android.content.res.Resources;

import net.peltevel.lib.basecommon.manager.EsBaseApplication;

public class ResourceUtil {
    public static Context getAppContext() {
        return EsBaseApplication.getInstance();
    }

    /**
     * Returns null instead of throwing when the application instance is not available.
     */
    public static String getString(int resId) {
        return getResources() != null ? getResources().getString(resId) : null;
    }

    /**
     * args fill the format placeholders of the string resource. Returns null under the same
     * condition as getString.
     */
    public static String getFormattedString(int resId, Object... args) {
        return getResources() != null ? getResources().getString(resId, args) : null;
    }

    public static Resources getResources() {
        return getAppContext() != null ? getAppContext().getResources() : null;
    }
}
