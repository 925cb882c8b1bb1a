/*
 * Reports the current connection as "wifi", "gprs" or "none", using the connectivity service.
 */
package net.peltevel.lib.basecommon.util.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型
 */
public class NetworkType {
	
	public static String getNetworkType(Context context){
		String state = "none";
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// Wi-Fi is checked first, so when both Wi-Fi and mobile report CONNECTED the result is
			// "wifi"; a missing service or no connected network leaves "none".
			if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
				state = "wifi";
			} else if (mobNetInfo != null && mobNetInfo.getState() == NetworkInfo.State.CONNECTED) {
				state = "gprs";
			}
		}
		return state;
	}
}
