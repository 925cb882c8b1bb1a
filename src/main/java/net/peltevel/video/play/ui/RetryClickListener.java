package net.peltevel.video.play.ui;

import android.view.View;

import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.api.ApiUrls;

class RetryClickListener implements View.OnClickListener {

    final VideoActivity.PlayReceiver receiver;

    RetryClickListener(VideoActivity.PlayReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View view) {
		// Stores wifiHintRetry under the wifi hint key, then hides the alert and resumes playback.
		SharedPrefs.putInt(ApiUrls.wifiPlayHintKey, ApiUrls.wifiHintRetry);
		receiver.activity.showAlert(false);
        receiver.activity.resumePlayback();
    }
}
