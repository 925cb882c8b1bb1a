/*
 * VideoActivity keeps its implementation in the playerListener field. onOpenStart and
 * onOpenSuccess bracket an open, onCloseStart and onClosed bracket a close, and the remaining
 * calls report buffering, errors, completion, size, rate and subtitle changes while a source is
 * open.
 */
package net.peltevel.video.play.ui;

/**
 * What PlayerService reports to the player screen. The screen's listener turns each call into a
 * handler message (VideoPlayerListener).
 */
public interface PlayerCallback {

    /** Opening a source has started. */
    void onOpenStart();

    /** The source is open and ready to play. */
    void onOpenSuccess();

    void onError();

    /** Hardware rendering failed; the surface is to be attached again. */
    void onRefreshSurface();

    void onCompletion();

    /** Closing the player has started. */
    void onCloseStart();

    /** Closing the player is complete. */
    void onClosed();

    void onBufferStart();

    void onBufferComplete();

    /** The download rate changed (kB/s). */
    void onDownloadRateChanged(int rate);

    void onVideoSizeChanged(int width, int height);

    void onSubtitleText(String text);

    void onSubtitleBitmap(byte[] pixels, int width, int height);
}
