/*
 * Debounces clicks app-wide through one static timestamp shared by all callers.
 */
package net.peltevel.lib.basecommon.util;

public class ClickGuard {
	private static long lastClickTime;
	
	public static boolean isFastDoubleClick() {
    long time = System.currentTimeMillis();
    long timeD = time - lastClickTime;
    // A click within 1000 ms of the last accepted one is rejected without moving the timestamp:
    // clicks at 0, 800 and 1200 ms give false, true, false.
    if ( 0 <= timeD && timeD <= 1000) {
    	LogUtil.log("lq", "isFastDoubleClick:true");
        return true;
    }        
    lastClickTime = time;
    LogUtil.log("lq", "isFastDoubleClick:false");
    return false;        
} 
	}
