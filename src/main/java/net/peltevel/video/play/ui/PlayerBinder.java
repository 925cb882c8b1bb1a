/*
 * Binder that carries a PlayerService, so a bound client can reach the service instance through
 * getService.
 */
package net.peltevel.video.play.ui;

import android.os.Binder;

public class PlayerBinder extends Binder {

    final PlayerService service;

    public PlayerBinder(PlayerService service) {
        this.service = service;
    }

    public PlayerService getService() {
        return service;
    }
}
