/*
 * Device and process queries. API level checks compare against the running SDK, and orientation
 * comes from the current resource configuration. A foreground check for a named process goes
 * through ActivityManager.
 */
package net.peltevel.lib.basecommon.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.List;

public class DeviceUtils {
    public static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isIceCreamSandwichOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static boolean isPortrait(Context context) {
        // Reads the configuration at call time, so the result reflects the orientation after any
        // rotation.
        Configuration conf = context.getResources().getConfiguration();
        
        return conf.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isProcessRunning(Context context, String processName) {
        
        ActivityManager manager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE); 
        
        List<RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        
        // A null or empty process list means the process is not running.
        if (processes == null || processes.size() == 0) {
            return false;
        }
        
        for (RunningAppProcessInfo process : processes) {
            // Only a process at foreground importance whose name matches exactly counts, so a
            // process running in the background gives false.
            if (process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(processName)) { 
                return true; 
            } 
        }
        
        return false;
    }
}
