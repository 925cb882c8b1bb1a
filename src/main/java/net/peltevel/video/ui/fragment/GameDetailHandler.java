/*
 * Routes messages to GameDetailFragment. A message with what 0 carries a Game to show, what 1 is
 * passed whole to handleResult, and any other code is ignored.
 */
package net.peltevel.video.ui.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import net.peltevel.video.bean.Game;

class GameDetailHandler extends Handler {
    /**
     * A weak reference does not keep the fragment reachable while messages wait in the queue.
     */
    private WeakReference<GameDetailFragment> fragmentRef;

    public GameDetailHandler(GameDetailFragment owner) {
        fragmentRef = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        GameDetailFragment fragment = fragmentRef.get();
        // If the fragment has already been collected, the message is dropped without effect.
        if (fragment != null)
            switch (message.what) {
                default:
                    break;
                case 0:
                    fragment.showGame((Game) message.obj);
                    break;
                case 1:
                    fragment.handleResult(message);
                    break;
            }
    }
}
