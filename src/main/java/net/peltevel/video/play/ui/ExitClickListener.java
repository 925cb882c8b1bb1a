package net.peltevel.video.play.ui;

import android.view.View;

import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.api.ApiUrls;

class ExitClickListener implements View.OnClickListener {

    final VideoActivity.PlayReceiver receiver;

    ExitClickListener(VideoActivity.PlayReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View view) {
        // Stores wifiHintExit under the wifi hint key, then hides the alert and finishes the
        // activity.
        SharedPrefs.putInt(ApiUrls.wifiPlayHintKey, ApiUrls.wifiHintExit);
        receiver.activity.showAlert(false);
        receiver.activity.finish();
    }
}
