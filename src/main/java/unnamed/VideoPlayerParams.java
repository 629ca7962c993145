/*
 * Adapts Android's MediaPlayer to the VideoPlayer interface and forwards player callbacks to the
 * inherited playerEventListener. prepare() creates a fresh MediaPlayer and registers this object
 * as all six listeners; most other methods dereference mediaPlayer, so prepare() must come first
 * and again after release(), which nulls the field. Illegal-state and data-source exceptions are
 * caught and reported through playerEventListener.onError() instead of propagating. The preparing
 * flag makes the render-start event reach the listener once per prepareAsync(), and bufferPercent,
 * fed by buffering updates, drives getBufferedPosition().
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

/**
 * 基于 MediaPlayer 的播放器实现
 */
public class VideoPlayerParams extends VideoPlayer implements
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {

    private Context appContext;
    /**
     * Null before prepare() and after release(); calls made in those windows throw
     * NullPointerException.
     */
    public MediaPlayer mediaPlayer;
    /** 当前缓冲百分比 */
    private int bufferPercent;
    /**
     * Set by prepareAsync() and cleared once the first render-start info is forwarded.
     */
    private boolean preparing;

    public VideoPlayerParams(Context context) {
        // Keeps the application context so the player does not hold on to an Activity passed in.
        appContext = context.getApplicationContext();
    }

    private boolean hasVideoTrack() {
        try {
            // Any exception here, for example from calling getTrackInfo in an invalid player
            // state, is swallowed and the method reports no video track.
            MediaPlayer.TrackInfo[] trackInfos = mediaPlayer.getTrackInfo();
            for (MediaPlayer.TrackInfo trackInfo : trackInfos) {
                // Track type 1 is MediaPlayer's video track type; audio-only sources find no match
                // and return false.
                if (trackInfo.getTrackType() == 1) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public void seekTo(long time) {
        try {
            // The cast to int truncates positions beyond Integer.MAX_VALUE milliseconds.
            mediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            playerEventListener.onError();
        }
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            mediaPlayer.setDataSource(appContext, Uri.parse(path), headers);
        } catch (Exception e) {
            e.printStackTrace();
            playerEventListener.onError();
        }
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public void setAssetDataSource(AssetFileDescriptor fd) {
        try {
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            e.printStackTrace();
            playerEventListener.onError();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            mediaPlayer.setSurface(surface);
        } catch (Exception e) {
            playerEventListener.onError();
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        try {
            mediaPlayer.setDisplay(holder);
        } catch (Exception e) {
            e.printStackTrace();
            playerEventListener.onError();
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void setVolume(float v1, float v2) {
        mediaPlayer.setVolume(v1, v2);
    }

    @Override
    public void releaseSurface() {
    }

    @Override
    public void reset() {
        // Stopping first means a stop in an invalid state is reported through onError before the
        // reset proceeds.
        stop();
        mediaPlayer.reset();
        // Clearing surface and display and restoring full volume leaves the reused player without
        // leftovers from the previous source.
        mediaPlayer.setSurface(null);
        mediaPlayer.setDisplay(null);
        mediaPlayer.setVolume(1f, 1f);
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public void prepare() {
        // Creates a new player on each call and routes audio to the music stream.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public void start() {
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            playerEventListener.onError();
        }
    }

    @Override
    public void prepareAsync() {
        try {
            // Set before prepareAsync so a render-start event arriving later is recognised as the
            // first one.
            preparing = true;
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            playerEventListener.onError();
        }
    }

    @Override
    public void stop() {
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            playerEventListener.onError();
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        mediaPlayer.setLooping(isLooping);
    }

    @Override
    public void pause() {
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            playerEventListener.onError();
        }
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        // Speed control needs PlaybackParams from API 23 (M); on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            } catch (Exception e) {
                e.printStackTrace();
                playerEventListener.onError();
            }
        }
    }

    @Override
    public void release() {
        // Detaching listeners first keeps callbacks triggered by stop or release from reaching
        // playerEventListener, though stop() itself may still report onError.
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
        stop();
        // The field is cleared before the background release, so later calls must go through
        // prepare() to get a new player.
        final MediaPlayer oldPlayer = mediaPlayer;
        mediaPlayer = null;
        // MediaPlayer.release() runs on a separate thread so the caller is not blocked; failures
        // there are only printed.
        new Thread() {
            @Override
            public void run() {
                try {
                    oldPlayer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public long getBufferedPosition() {
        // Example: duration 200000 ms with bufferPercent 50 gives 100000; the product is computed
        // as a long, so large durations do not overflow int.
        return getDuration() * bufferPercent / 100;
    }

    @Override
    public float getPlaybackSpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return mediaPlayer.getPlaybackParams().getSpeed();
            } catch (Exception e) {
                e.printStackTrace();
                playerEventListener.onError();
            }
        }
        // Returned below API 23 and when reading the parameters fails, so callers always get a
        // usable speed.
        return 1.0f;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        bufferPercent = percent;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playerEventListener.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        playerEventListener.onError();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // Render-start is forwarded only while preparing is set, so repeats after the first one
        // are dropped; every other info code passes straight through.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (preparing) {
                playerEventListener.onInfo(what, extra);
                preparing = false;
            }
        } else {
            playerEventListener.onInfo(what, extra);
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        playerEventListener.onPrepared();
        // Playback starts automatically as soon as preparation finishes, right after the listener
        // is told.
        start();
        // Audio-only sources never render video, so a render-start info with extra 0 is sent to
        // the listener in their place.
        if (!hasVideoTrack()) {
            playerEventListener.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // The callback's arguments are replaced by the player's current size, and zero width or
        // height is not forwarded.
        width = mediaPlayer.getVideoWidth();
        height = mediaPlayer.getVideoHeight();
        if (width != 0 && height != 0) {
            playerEventListener.onVideoSizeChanged(width, height);
        }
    }
}
