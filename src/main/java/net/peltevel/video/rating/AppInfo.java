/*
 * Reads the display label, version code and version name of the running app's own package from the
 * PackageManager. The private constructor means fromContext is the only way to get an instance.
 */
package net.peltevel.video.rating;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

public final class AppInfo {
  private int versionCode;
  private String versionName;
  private String appName;

  private AppInfo() {
  }

  /**
   * Queries the package named by the context's own ApplicationInfo with flags 0. The label is
   * turned into a String, and the version fields are copied straight from PackageInfo.
   */
  public static AppInfo fromContext(Context context) {
    PackageManager pm = context.getPackageManager();
    ApplicationInfo ai = null;
    PackageInfo packageInfo = null;
    try {
      ai = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
      packageInfo = pm.getPackageInfo(context.getApplicationInfo().packageName, 0);
    }
    catch (NameNotFoundException ignored) {
    }

    AppInfo info = new AppInfo();
    info.appName = pm.getApplicationLabel(ai).toString();
    info.versionCode = packageInfo.versionCode;
    info.versionName = packageInfo.versionName;

    return info;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public String getVersionName() {
    return versionName;
  }
}
