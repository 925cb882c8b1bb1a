/*
 * Operations the UI controller calls on the player: duration and position queries, seeking, play
 * and pause, loading and screenshots, orientation, and video layout or scaling.
 */
package net.peltevel.video.play.ui;

public interface PlayerControl {

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferPercent();

    void goBack();

    void pauseIfPlaying();

    void play();

    void pause();

    void hideLoading();

    void takeScreenshot();

    void setLandscape(boolean landscape);

    void setLayoutMode(int mode);

    /**
     * The returned factor is what GestureController shows as a percentage, so 1.5 appears as 150%.
     */
    float scaleVideo(float rate);

}
