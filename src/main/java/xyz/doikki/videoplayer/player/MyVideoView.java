/*
 * Wraps one player at a time in a FrameLayout: play builds a fresh player from
 * VideoPlayerManager's config, adds a render view when the config has a factory, and starts async
 * preparation. The player's callbacks then move a single play-state value that every added
 * listener hears. Mute and scale type are remembered on the view, so each new player and render
 * view gets them.
 */
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlayerConfig;
import unnamed.PreviewSurface;
import unnamed.VideoPlayer;
import unnamed.VideoPlayerManager;

/**
 * 答题视频的播放控件：播放器由 VideoPlayerManager 的配置创建，画面由其渲染视图工厂创建
 */
public class MyVideoView<P extends VideoPlayer> extends FrameLayout implements VideoPlayer.PlayerEventListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * 播放状态监听
     */
    public interface OnPlayStateChangeListener {
        void onPlayStateChanged(int playState);
    }

    /**
     * 屏幕方向监听
     */
    public interface OnScreenOrientationChangeListener {
        void onScreenOrientationChanged(int screenOrientation);
    }

    protected P mediaPlayer;
    protected PreviewSurface renderView;
    private String url;
    /**
     * The last state set; start, pause and isPlaying read it instead of asking the player.
     */
    private int currentPlayState = STATE_IDLE;
    private int screenScaleType;
    private boolean mute;
    private final List<OnPlayStateChangeListener> playStateListeners = new ArrayList<>();
    private final List<OnScreenOrientationChangeListener> orientationListeners = new ArrayList<>();

    public MyVideoView(Context context) {
        this(context, null);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 设置画面缩放类型
    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
        if (renderView != null) {
            renderView.setZoom(screenScaleType);
        }
    }

    // 设置静音
    public void setMute(boolean mute) {
        this.mute = mute;
        if (mediaPlayer != null) {
            float volume = mute ? 0.0f : 1.0f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    // 是否静音
    public boolean isMute() {
        return mute;
    }

    public void setVolume(float left, float right) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    public void addOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        playStateListeners.add(listener);
    }

    public void addOnScreenOrientationChangeListener(OnScreenOrientationChangeListener listener) {
        orientationListeners.add(listener);
    }

    // 当前播放地址
    public String getUrl() {
        return url;
    }

    // 设置地址（有缓存文件时播放缓存）并开始播放
    public void play(String path, String url) {
        this.url = url;
        // The previous player and render view are released first, so this view holds at most one
        // of each.
        releasePlayer();
        PlayerConfig config = VideoPlayerManager.getConfig();
        mediaPlayer = (P) config.playerFactory.createPlayer(getContext());
        mediaPlayer.setPlayerEventListener(this);
        mediaPlayer.prepare();
        // Reapplies the remembered mute flag to the new player: volume 0 on both channels when
        // muted, 1 otherwise.
        setMute(mute);
        if (config.renderViewFactory != null) {
            renderView = config.renderViewFactory.createManager(getContext());
            // The render view gets the new player; TextureSurfaceView, for one, hands it its
            // Surface at once or once its texture is available.
            renderView.setListener(mediaPlayer);
            renderView.setZoom(screenScaleType);
            // Index 0 puts the picture beneath any other children, filling the view.
            addView(renderView.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setPlayState(STATE_PREPARING);
        // A non-empty local path wins over the URL; with a null or empty path the URL is played,
        // and getUrl returns url in both cases.
        mediaPlayer.setDataSource(path == null || path.isEmpty() ? url : path, null);
        mediaPlayer.prepareAsync();
    }

    // 从头重播
    public void replay() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
        setPlayState(STATE_PLAYING);
    }

    public void start() {
        // Acts only from PAUSED or PREPARED; while PREPARING, after completion or after an error
        // it does nothing, unlike replay, which has no state check.
        if (mediaPlayer != null && (currentPlayState == STATE_PAUSED || currentPlayState == STATE_PREPARED)) {
            mediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (mediaPlayer != null && currentPlayState == STATE_PLAYING) {
            mediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && currentPlayState == STATE_PLAYING;
    }

    // 释放播放器
    public void release() {
        releasePlayer();
        setPlayState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (renderView != null) {
            removeView(renderView.getView());
            renderView.release();
            renderView = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void setPlayState(int playState) {
        currentPlayState = playState;
        // Listeners are called over a copy, so one that adds a listener during its callback does
        // not disturb the loop.
        for (OnPlayStateChangeListener listener : new ArrayList<>(playStateListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
    }

    @Override
    public void onInfo(int what, int extra) {
        // Playing is reported on the first rendered frame; onPrepared only reaches PREPARED.
        if (what == VideoPlayer.RENDER_START) {
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion() {
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (renderView != null) {
            renderView.setSize(width, height);
        }
    }

    @Override
    public void onError() {
        setPlayState(STATE_ERROR);
    }
}
