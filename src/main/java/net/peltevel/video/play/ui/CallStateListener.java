/*
 * Pauses playback in the bound PlayerService and sets aspect mode 3 when a call rings or goes
 * off-hook, but only if the service is playing at that moment. Any other call state is ignored.
 */
package net.peltevel.video.play.ui;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {

    final PlayerService service;

    CallStateListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                if (service.isPlaying()) {
                    service.pausePlayback();
                    service.setAspectMode(3);
                }
                break;
            default:
                break;
        }
    }
}
