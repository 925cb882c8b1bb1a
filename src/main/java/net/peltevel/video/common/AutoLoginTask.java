/*
 * Posted by SessionManager after it clears login state; fetches the current user and hands the
 * result to AutoLoginCallback.
 */
package net.peltevel.video.common;

import net.peltevel.video.api.VideoApi;

class AutoLoginTask implements Runnable {
    final SessionManager manager;

    AutoLoginTask(SessionManager sessionManager) {
        manager = sessionManager;
    }

    @Override
    public void run() {
        VideoApi.getUser(new AutoLoginCallback(this));
    }
}
