/*
 * Wraps an activity's window, or a window passed directly, in a DefaultWindowHandler; the activity
 * constructor delegates to the window one.
 */
package net.peltevel.lib.basecommon.util.ui;

import android.app.Activity;
import android.view.Window;

public class WindowHelper {
	private final WindowHandler handler;

	public WindowHelper(Activity activity) {
		this(activity.getWindow());
	}

	public WindowHelper(Window window) {


		handler = new DefaultWindowHandler(window);

	}
}
