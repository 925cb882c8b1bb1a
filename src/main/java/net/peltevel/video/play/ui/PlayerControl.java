package net.peltevel.video.play.ui;

public interface PlayerControl {

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferPercent();

    void start();

    void pauseIfPlaying();

    void reset();

    void stop();

    void resume();

    void destroy();

    void setPaused(boolean state);

    void setState(int state);

    float computeSeekRatio(float p);

}
