/*
 * Request callback for the splash screen whose success and failure handlers both do nothing, so
 * the result of the request has no effect here.
 */
package net.peltevel.video.ui.activity;

import net.peltevel.lib.request.RequestCallback;

class SplashEmptyCallback implements RequestCallback {
    final SplashActivity activity;

    SplashEmptyCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception error) {
    }

    @Override
    public void onSuccess(Object data) {
    }
}
