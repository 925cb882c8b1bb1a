/*
 * Implements press-back-twice-to-exit for one activity. The first back press shows a tip toast and
 * arms a flag, and a second press within 2000 ms finishes the activity. An ExitResetTask posted on
 * the main looper clears the flag and cancels the toast when that window lapses.
 */
package net.peltevel.lib.basecommon.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import net.peltevel.video.R;

public class BackPressExitHandler {

	private final Activity activity;
	private Handler handler;
	Toast toast;
	boolean exitPending;

	public BackPressExitHandler(Activity activity) {
		this.activity = activity;
		handler = new Handler(Looper.getMainLooper());
	}
	
	public boolean handleBackKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (exitPending) {
				// Removing the pending reset keeps it from running after the activity is finished.
				handler.removeCallbacks(resetTask);
				if (toast != null) 
					toast.cancel();
				activity.finish();
			} else {
				exitPending = true;
				if (toast == null)
					toast = Toast.makeText(activity, R.string.back_exit_tips, 2000);
				toast.show();
				handler.postDelayed(resetTask, 2000);
			}
			return true;
		}
		return false;
	}

	private Runnable resetTask = new ExitResetTask(this);

	
}
