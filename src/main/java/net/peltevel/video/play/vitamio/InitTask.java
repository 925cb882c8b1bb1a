/*
 * onPreExecute shows the dialog on the UI thread before doInBackground initializes Vitamio off it.
 * Completion is signaled through activity.handler, which runs InitHandler on the thread that
 * created it, so the dialog is dismissed and the next activity is started there.
 */
package net.peltevel.video.play.vitamio;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import io.vov.vitamio.Vitamio;

import net.peltevel.video.R;

class InitTask extends AsyncTask<Object, Object, Object> {
    final InitActivity activity;

    InitTask(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Vitamio.initialize(activity.getApplicationContext());
        activity.handler.sendEmptyMessage(0);
        return null;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog = new ProgressDialog(activity);
        //进度框不可取消
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setMessage(activity.getText(R.string.video_initializing));
        activity.progressDialog.show();
    }

}
