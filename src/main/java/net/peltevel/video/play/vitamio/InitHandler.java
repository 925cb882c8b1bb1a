/*
 * On any message, closes the progress dialog and starts the activity named by the "package" and
 * "className" extras. It carries over the data and all extras, plus a fromVitamioInitActivity
 * flag, then finishes so that back skips this screen.
 */
package net.peltevel.video.play.vitamio;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class InitHandler extends Handler{

    final InitActivity activity;

    InitHandler(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
        Intent intent = activity.getIntent();
        Intent targetIntent = new Intent();
        targetIntent.setClassName(intent.getStringExtra("package"), intent.getStringExtra("className"));
        targetIntent.setData(intent.getData());
        targetIntent.putExtras(intent);
        targetIntent.putExtra("fromVitamioInitActivity", true);
        activity.startActivity(targetIntent);
        activity.finish();
    }
}
