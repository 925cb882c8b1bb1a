/*
 * Holds the window it is given; it defines no further behaviour.
 */
package net.peltevel.lib.basecommon.util.ui;

import android.view.Window;

/**
 * 默认窗口控制类
 */
class DefaultWindowHandler implements WindowHandler {
	private final Window window;

	DefaultWindowHandler(Window window) {
		this.window = window;

	}

}
