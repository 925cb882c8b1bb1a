/*
 * No-op listener, used as the default so callers never check for null.
 */
package net.peltevel.video.fullscreen;

final class EmptyVisibilityListener implements VisibilityListener {
    @Override
    public void onVisibilityChanged(boolean visible) {

    }
}
