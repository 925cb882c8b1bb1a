/*
 * Dispatches messages to a CommDetailFragment that it holds only through a weak reference, so a
 * queued message does not keep the fragment alive. Once the fragment has been collected, messages
 * are dropped. A what of 0 passes msg.obj, cast to Commentator, to showCommentator, and a what of
 * 1 forwards the whole message to onMessage.
 */
package net.peltevel.video.ui.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import net.peltevel.video.bean.Commentator;

class CommDetailHandler extends Handler {

    private WeakReference<CommDetailFragment> fragmentRef;

    public CommDetailHandler(CommDetailFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        final CommDetailFragment fragment = fragmentRef.get();
        if (fragment != null) {
            switch (msg.what) {
                case 0:
                    fragment.showCommentator((Commentator) msg.obj);
                    break;
                case 1:
                    fragment.onMessage(msg);
                    break;
            }
        }
    }
}
