package net.peltevel.lib.basecommon.util.ui;

import android.content.Context;
import android.widget.Toast;

import net.peltevel.lib.basecommon.manager.EsBaseApplication;

public class ToastUtil {
	/**
	 * Shared by showReusable across all calls. It is created on first use with the application
	 * instance.
	 */
	private static Toast toast;

	/**
	 * Shows a resource string in a {@code Toast} message.
	 *
	 * @param context application's context.
	 * @param duration how long to display the message. Either
	 * {@code Toast.LENGTH_SHORT} or {@code Toast.LENGTH_LONG}
	 * @param message resource ID of the string to be displayed.
	 */
	public static void showResource(Context context, int duration, int message) {
		// The resource is resolved through the given context before the toast is built.
		showToast(context, duration, context.getString(message));
	}

	/**
	 * Shows a string message in a {@code Toast}.
	 *
	 * @param context application's context.
	 * @param duration how long to display the message. Either
	 * {@code Toast.LENGTH_SHORT} or {@code Toast.LENGTH_LONG}
	 * @param message the message to be displayed.
	 */
	public static void showToast(Context context, int duration, String message) {
		Toast.makeText(context, message, duration).show();
	}

	/**
	 * Shows a message with short duration in a {@code Toast}.
	 *
	 * @param context application's context.
	 * @param message the message to be displayed.
	 */
	public static void showShortMessage(Context context, String message) {
		showToast(context, Toast.LENGTH_SHORT, message);
	}
	
	/**
	 * Uses the application instance, so callers need no context. The other single-argument methods
	 * below do the same.
	 */
	public static void showShortText(String text){
		showToast(EsBaseApplication.getInstance(),Toast.LENGTH_SHORT,text);
	}

	/**
	 * Shows a resource string in a {@code Toast} message with short duration.
	 *
	 * @param message resource ID of the string to be displayed.
	 */
	public static void showShortResource(int message) {
		showResource(EsBaseApplication.getInstance(), Toast.LENGTH_SHORT, message);
	}

	/**
	 * Shows a resource string in a {@code Toast} message with long duration.
	 *
	 * @param message resource ID of the string to be displayed.
	 */
	public static void showLongResource(int message) {
		showResource(EsBaseApplication.getInstance(), Toast.LENGTH_LONG, message);
	}
	
	public static void showLongText(String text){
		showToast(EsBaseApplication.getInstance(),Toast.LENGTH_LONG,text);
	}
	
	/**
	 * Reuses one Toast instead of creating a new one per call. Text is replaced and duration reset
	 * to short on every reuse.
	 */
	public static void showReusable(String s){
    	if(toast==null){
    		toast = Toast.makeText(EsBaseApplication.getInstance(), s, Toast.LENGTH_SHORT);
    	}else{
    		toast.setText(s);
    		toast.setDuration(Toast.LENGTH_SHORT);
    	}
    	toast.show();
    }
}
