/*
 * Keeps the screen on while InitTask initializes Vitamio in the background behind a progress
 * dialog, after which InitHandler forwards to the requested activity. The handler is created along
 * with the activity, on its thread.
 */
package net.peltevel.video.play.vitamio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

public class InitActivity extends Activity {

    ProgressDialog progressDialog;
    Handler handler = new InitHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        new InitTask(this).execute();
    }
}
