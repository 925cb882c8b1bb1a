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
        Intent fIntent = new Intent();
        fIntent.setClassName(intent.getStringExtra("package"), intent.getStringExtra("className"));
        fIntent.setData(intent.getData());
        fIntent.putExtras(intent);
        fIntent.putExtra("fromVitamioInitActivity", true);
        activity.startActivity(fIntent);
        activity.finish();
    }
}
