// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (native code, not served): no decoding.
// It keeps the player state: prepareAsync answers onPrepared (and a 1x1 video size) on the main looper,
// start (then onInfo 3, rendering start)/pause/seekTo move a position clock; the data source is only remembered.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnNativeInvokeListener onNativeInvokeListener;
    private Object dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private float speed = 1f;
    private long position;
    private long startedAt;

    public static void native_setLogLevel(int level) {
    }

    /**
     * Options are ignored in this stub, unlike ijkplayer, which hands each one to the native
     * player.
     */
    public void setOption(int category, String name, String value) {
    }

    public void setOption(int category, String name, long value) {
    }

    public void setDataSource(IMediaDataSource source) {
        dataSource = source;
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        dataSource = uri;
    }

    public void setSurface(Surface surface) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void prepareAsync() {
        if (dataSource == null) throw new IllegalStateException("no data source");
        handler.post(() -> {
            prepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
            if (onVideoSizeChangedListener != null) onVideoSizeChangedListener.onVideoSizeChanged(this, 1, 1, 1, 1);
            if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(this, 100);
        });
    }

    public void start() {
        if (!prepared) throw new IllegalStateException("not prepared");
        if (!playing) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
            handler.post(() -> {
                if (onInfoListener != null) onInfoListener.onInfo(this, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            });
        }
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
        }
    }

    public void stop() {
        pause();
    }

    public void reset() {
        playing = false;
        prepared = false;
        position = 0;
        dataSource = null;
    }

    public void release() {
        reset();
        handler.removeCallbacksAndMessages(null);
    }

    public void seekTo(long msec) {
        position = msec;
        startedAt = SystemClock.uptimeMillis();
    }

    public long getCurrentPosition() {
        return playing ? position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed) : position;
    }

    /**
     * Duration is always 0 in this stub, whereas ijkplayer reports the media's length once it is
     * prepared.
     */
    public long getDuration() {
        return 0;
    }

    public float getSpeed(float defaultSpeed) {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float left, float right) {
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * This stub always gives one video track whatever the source, unlike ijkplayer, which lists
     * the tracks found in the loaded media.
     */
    public IjkTrackInfo[] getTrackInfo() {
        return new IjkTrackInfo[]{new IjkTrackInfo(IjkTrackInfo.MEDIA_TRACK_TYPE_VIDEO)};
    }

    @Override
    public int getVideoWidth() {
        return prepared ? 1 : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared ? 1 : 0;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    /**
     * Completion is never reported in this stub, since the position clock has no end, whereas
     * ijkplayer calls this listener when playback ends.
     */
    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        onBufferingUpdateListener = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        onVideoSizeChangedListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener l) {
        onNativeInvokeListener = l;
    }
}
