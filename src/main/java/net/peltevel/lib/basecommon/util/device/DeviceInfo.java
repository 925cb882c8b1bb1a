/*
 * Static helpers that read device, build, screen and telephony details for the running app.
 * getSubscriberId and getDeviceId return null for a null context or for any thrown exception,
 * which they log through AppLog. getImsi and getCarrierName are built on getSubscriberId. Screen
 * values come either from the default display or from the application context's display metrics.
 */
package net.peltevel.lib.basecommon.util.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import net.peltevel.lib.basecommon.util.AppLog;
import net.peltevel.lib.basecommon.util.LogUtil;

public class DeviceInfo {
	/**
	 * Return version code of this application.
	 * If the application is not found, return 0.
	 */
	public static int getVersionCode(Context context) 
    {
		// Stays 0 when the package manager is null or this app's own package is not found.
		int versionCode = 0;
		PackageManager pm = context.getPackageManager();
		if (pm != null) 
		{
			try 
			{
				PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
				if (pi != null) 
				{
					versionCode = pi.versionCode;
				}
			} 
			catch (PackageManager.NameNotFoundException e) 
			{
				e.printStackTrace();
				LogUtil.error("DeviceHelper", "getVersionCode error" + e);
			}
		}

		return versionCode;
	}
	
	/**
	 * Converts density independent pixels to device specific pixels.
	 * 
	 * @param context
	 *        application's context.
	 * @param dp
	 *        A value in dp unit. Which we need to convert into px
	 * @return A int value to represent px equivalent to dp value
	 */
	public static int dpToPx(Context context, float dp){
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel for positive results: 3 dp at
		// density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
		return (int) (dp * scale + 0.5f);

	}
	
	public static String getProduct(){
		return android.os.Build.PRODUCT;
	}
	
	public static String getOsVersion(){
		return android.os.Build.VERSION.RELEASE;
	}
	
	public static int[] getScreenSize(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		// Width comes first, then height, both read from the default display.
		int[] size = { wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight() };

		return size;
	}
	

	public static String getBrand(){
		return android.os.Build.BRAND;
	}
	
	public static String getScreenSizeText(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		
		int[] size = { wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight() };
		// Formats the size as width*height, for example 1080*1920.
		return size[0] + "*" + size[1];
	}
	

	public static float getScreenWidth(Context context) {
		// Reads pixels from the application context's resources rather than the passed context's,
		// and widens the int to float.
		return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;

	}
	
	public static String getModel(){
		return android.os.Build.MODEL;
	}
	
	public static float getScreenHeight(Context context) {
		return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;

	}

	

	public static String getSubscriberId(Context context) {
		String subscriberId = null;
		try {
			if (context != null) {
				subscriberId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
						.getSubscriberId();
			}
		} catch (Exception e) {
			AppLog.logThrowable(e);
			subscriberId = null;
		}

		return subscriberId;
	}

	/**
	 * 获取本机号码，获取不到时返回“未知”
	 * @param context 
	 * @return 本机号码
	 */
	public static String getPhoneNumber(Context context) {

		TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); 
		String phoneNumer = tManager.getLine1Number(); 
		// A null or empty number is replaced by the "未知" label.
		if(phoneNumer == null || phoneNumer.length() <=0) phoneNumer = "未知";
		return phoneNumer;
	}

	public static String getImsi(Context context) {
		return getSubscriberId(context);
	}

	public static String getCarrierName(Context context) {
		String carrier = "";

		String subscriberId = getSubscriberId(context);
		try {
			// A null or empty subscriber id yields "未知". This includes the null that
			// getSubscriberId returns on failure.
			if (!TextUtils.isEmpty(subscriberId)) {
				// Matching is by prefix, and the first matching branch wins: an id starting with
				// 46001 reaches the second branch. An id matching none of the listed prefixes gets
				// the "其他服务商:" label followed by the full id.
				if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")
						|| subscriberId.startsWith("46007")) {
					carrier = "中国移动";
				} else if (subscriberId.startsWith("46001")) {
					carrier = "中国联通";
				} else if (subscriberId.startsWith("46003")) {
					carrier = "中国电信";
				} else {
					carrier = "其他服务商:" + subscriberId;
				}
			} else {
				carrier = "未知";
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		return carrier;
	}

	/**
	 * Follows the same null-and-failure rules as getSubscriberId.
	 */
	public static String getDeviceId(Context context) {
		String deviceId = null;
		try {
			if (context != null) {
				deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
						.getDeviceId();
			}
		} catch (Exception e) {
			AppLog.logThrowable(e);
			deviceId = null;
		}

		return deviceId;
	}
}
