/*
 * An abstract contract for a media player. Subclasses wrap an engine and supply source setup, sync
 * or async preparation, playback control, surface binding, and position and size queries. Events
 * go back through the single public playerEventListener.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

public abstract class VideoPlayer {

    public abstract void setDataSource(String url, Map<String, String> headers);

    public abstract void setAssetDataSource(AssetFileDescriptor afd);

    public abstract void prepare();

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void release();

    public abstract void reset();

    public abstract void releaseSurface();

    public abstract void setDisplay(SurfaceHolder sh);

    public abstract void setSurface(Surface surface);

    public abstract void setLooping(boolean isLooping);

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getVideoWidth();

    public abstract void setVolume(float left, float right);

    public abstract void setPlaybackSpeed(float rate);

    public abstract float getPlaybackSpeed();

    public abstract long getBufferedPosition();

    /**
     * Only one listener is held, and setting a new one replaces the old. It is null until
     * setPlayerEventListener is called, so a subclass that calls it earlier would hit null.
     */
    public PlayerEventListener playerEventListener;

    public void setPlayerEventListener(PlayerEventListener listener) {
        playerEventListener = listener;
    }

    public interface PlayerEventListener {
        void onPrepared();

        void onCompletion();

        /**
         * The what argument carries an info code such as the constants below; extra carries a
         * value that goes with that code.
         */
        void onInfo(int what, int extra);

        void onVideoSizeChanged(int width, int height);

        void onError();
    }

    /**
     * The values 3, 701 and 702 match android.media.MediaPlayer's
     * MEDIA_INFO_VIDEO_RENDERING_START, MEDIA_INFO_BUFFERING_START and MEDIA_INFO_BUFFERING_END
     * codes.
     */
    public static final int RENDER_START = 3;

    public static final int BUFFER_START = 701;

    public static final int BUFFER_END = 702;

    public static final int INFO_ROTATION = 10001;

}
