/*
 * On any broadcast it receives, resumes playback in VideoActivity, but only when the activity
 * reports a connection.
 */
package net.peltevel.video.play.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityReceiver extends BroadcastReceiver {

    final VideoActivity activity;

    ConnectivityReceiver(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.isConnected())
            activity.resumePlayback();
    }
}
