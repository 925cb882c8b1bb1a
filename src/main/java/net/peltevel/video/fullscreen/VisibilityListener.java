/*
 * Callback through which fullscreen helpers report the system bars shown or hidden.
 */
package net.peltevel.video.fullscreen;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
