/*
 * Adapts an ijkplayer IjkMediaPlayer to the VideoPlayer contract. prepare() creates the native
 * player and registers this object as its error, completion, info, buffering, prepared, size and
 * native-invoke listener, and most other calls forward straight to that player. Player callbacks
 * are relayed to playerEventListener, and IllegalStateException from seek, start, pause, stop and
 * prepareAsync, and any exception from setting a data source, is reported as onError instead of
 * being thrown. prepare() must run before any method that touches mediaPlayer, because the field
 * is null until then. The last buffering percentage is kept for getBufferedPosition, and release()
 * detaches listeners and frees the native player on its own thread.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class ContextProvider extends VideoPlayer implements IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener, IjkMediaPlayer.OnNativeInvokeListener {
    private final Context context;
    /**
     * Null until prepare() runs; each prepare() call replaces it with a new instance without
     * releasing the previous one.
     */
    public IjkMediaPlayer mediaPlayer;
    /**
     * Last value from onBufferingUpdate, used as a percentage by getBufferedPosition; it is 0
     * until the first update arrives.
     */
    private int bufferPercent;

    public ContextProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns false both when the player reports no track info (null) and when no track has the
     * video type, so an audio-only stream gives false.
     */
    private boolean hasVideoTrack() {
        IjkTrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
        if (trackInfo == null) {
            return false;
        }
        for (IjkTrackInfo info : trackInfo) {
            if (info.getTrackType() == IjkTrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void seekTo(long time) {
        try {
            // The long time is narrowed to int before it is passed on, so values above
            // Integer.MAX_VALUE milliseconds (about 24.8 days) wrap around.
            mediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            playerEventListener.onError();
        }
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public void setAssetDataSource(AssetFileDescriptor assetFileDescriptor) {
        try {
            // Any exception, not only IllegalStateException, is reported through onError here.
            mediaPlayer.setDataSource(new AssetMediaDataSource(assetFileDescriptor));
        } catch (Exception e) {
            playerEventListener.onError();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        mediaPlayer.setDisplay(surfaceHolder);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public void releaseSurface() {
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
        // Only the size listener is registered again after reset; the other listeners are not
        // touched here.
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            Uri uri = Uri.parse(path);
            // android.resource URIs are read through AssetMediaDataSource and never see the
            // headers; every other scheme goes to the player together with the header map.
            if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())) {
                mediaPlayer.setDataSource(AssetMediaDataSource.fromUri(context, uri));
            } else {
                if (headers != null) {
                    String userAgentKey = "User-Agent";
                    String userAgent = headers.get(userAgentKey);
                    if (!TextUtils.isEmpty(userAgent)) {
                        // ijk 需要通过选项设置 UA,不能放在请求头里
                        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", userAgent);
                        // This removes the key from the caller's own map, so a non-null headers
                        // map must be mutable. For example, {User-Agent: A, Referer: B} becomes
                        // the format option user_agent=A plus headers {Referer: B}.
                        headers.remove(userAgentKey);
                    }
                }
                mediaPlayer.setDataSource(context, uri, headers);
            }
        } catch (Exception e) {
            playerEventListener.onError();
        }
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public long getBufferedPosition() {
        // The arithmetic is done in long, so the multiplication cannot overflow before the
        // division; with a duration of 200000 ms and 25 percent this gives 200000 * 25 / 100 =
        // 50000 ms.
        return getDuration() * bufferPercent / 100;
    }

    @Override
    public void prepare() {
        mediaPlayer = new IjkMediaPlayer();
        // Static call, so the chosen level applies to the native library as a whole and not only
        // to this instance; it depends on the enableLog flag in VideoPlayerManager's config.
        IjkMediaPlayer.native_setLogLevel(VideoPlayerManager.getConfig().enableLog ? 4 : 8);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnNativeInvokeListener(this);
    }

    @Override
    public boolean onNativeInvoke(int what, Bundle args) {
        // Every native invoke event is answered with true, without looking at what or args.
        return true;
    }

    @Override
    public void start() {
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            playerEventListener.onError();
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        bufferPercent = percent;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        playerEventListener.onError();
        // The error is always reported as handled by returning true, after playerEventListener has
        // been told.
        return true;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        playerEventListener.onCompletion();
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        playerEventListener.onInfo(what, extra);
        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        playerEventListener.onPrepared();
        // For media without a video track, info code 3 is sent here right after onPrepared.
        if (!hasVideoTrack()) {
            playerEventListener.onInfo(3, 0);
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        // Dimensions are read back from the player instead of the callback arguments, and a zero
        // width or height is dropped, so the listener never receives a 0 size.
        int videoWidth = iMediaPlayer.getVideoWidth();
        int videoHeight = iMediaPlayer.getVideoHeight();
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        playerEventListener.onVideoSizeChanged(videoWidth, videoHeight);
    }

    @Override
    public void prepareAsync() {
        try {
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            playerEventListener.onError();
        }
    }

    @Override
    public void stop() {
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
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
            playerEventListener.onError();
        }
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        mediaPlayer.setSpeed(speed);
    }

    @Override
    public void release() {
        // Listeners are cleared first, so events the player raises while it is being released no
        // longer reach playerEventListener.
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);

        // 在子线程中释放播放器
        new Thread() {
            @Override
            public void run() {
                // The caller returns without waiting for the native release; any exception is only
                // printed and goes nowhere else.
                try {
                    mediaPlayer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public float getPlaybackSpeed() {
        return mediaPlayer.getSpeed(0.0f);
    }
}
