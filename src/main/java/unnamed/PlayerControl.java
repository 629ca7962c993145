/*
 * Declares the controls a video player exposes: lifecycle calls (prepare, start, pause, stop,
 * reset, release), state and position queries, and settings for mute, looping, speed, rotation and
 * zoom.
 */
package unnamed;

import android.graphics.Bitmap;

public interface PlayerControl {
    void start();

    void pause();

    void release();

    void reset();

    void stop();

    void prepare();

    int getPlaybackState();

    boolean isPlaying();

    boolean isBuffering();

    long getBufferedPosition();

    long getCurrentPosition();

    long getDuration();

    void seekTo(long position);

    void setMute(boolean mute);

    boolean isMuted();

    boolean isLooping();

    void setLooping(boolean looping);

    void setSpeed(float speed);

    float getSpeed();

    Bitmap captureFrame();

    void setAutoPlay(boolean autoPlay);

    void setRotation(float degree);

    void setZoomLevel(int zoomLevel);

    /**
     * Returns an int array whose length and order are left to each implementation.
     */
    int[] getVideoSize();
}
