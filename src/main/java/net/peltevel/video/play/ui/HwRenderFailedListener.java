/*
 * When Vitamio reports that hardware rendering failed, asks the service's callback, if one is set,
 * to refresh the video surface.
 */
package net.peltevel.video.play.ui;

import io.vov.vitamio.MediaPlayer;

class HwRenderFailedListener implements MediaPlayer.OnHWRenderFailedListener{
    final PlayerService service;

    HwRenderFailedListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onFailed() {
        if (service.callback != null) {
            this.service.callback.onRefreshSurface();
        }
    }
}
