/*
 * Handler bound to the looper given at construction that forwards every message to the fragment's
 * onMessage, so that method runs on that looper's thread.
 */
package net.peltevel.lib.basecommon.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FragmentHandler extends Handler {
    final EsBaseFragment fragment;

    FragmentHandler(EsBaseFragment fragment, Looper mainLooper) {
        super(mainLooper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        fragment.onMessage(message);
    }
}
