package net.peltevel.video.play.ui;

import android.view.View;

import net.peltevel.lib.basecommon.util.SharedPrefs;
import net.peltevel.video.api.ApiUrls;

class ContinueClickListener implements View.OnClickListener {
	final VideoActivity.PlayReceiver receiver;

	ContinueClickListener(VideoActivity.PlayReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onClick(View view) {
		// Stores wifiHintContinue under the wifi hint key, then hides the alert and resumes.
		SharedPrefs.putInt(ApiUrls.wifiPlayHintKey, ApiUrls.wifiHintContinue);
		receiver.activity.showAlert(false);
		receiver.activity.resumePlayback();
	}
}
