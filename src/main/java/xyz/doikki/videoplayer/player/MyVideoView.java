package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioFocusHelper;
import unnamed.PlayerConfig;
import unnamed.PreviewSurface;
import unnamed.VideoPlayer;
import unnamed.VideoPlayerManager;

/**
 * The app's video view: plays one URL through the player that VideoPlayerManager's config makes,
 * shows it in the config's render view and tells its listeners the play state
 * (-1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed).
 */
public class MyVideoView<P extends VideoPlayer> extends FrameLayout implements VideoPlayer.PlayerEventListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** Play-state listener. */
    public interface Il1l {
        void onPlayStateChanged(int playState);
    }

    /** Screen-orientation listener. */
    public interface iIiil1 {
        void onScreenOrientationChanged(int screenOrientation);
    }

    protected P player;
    protected PreviewSurface renderView;
    private final List<Il1l> stateListeners = new ArrayList<>();
    private final List<iIiil1> orientationListeners = new ArrayList<>();
    private AudioFocusHelper audioFocusHelper;
    private boolean enableAudioFocus = true;
    private boolean mute;
    private int screenScale;
    private int playState = STATE_IDLE;
    private String url;

    public MyVideoView(Context context) {
        super(context);
    }

    /** Plays the local (cached) path if there is one, else the URL. */
    public void li1i1li(String path, String url) {
        release0();
        this.url = url;
        start0(TextUtils.isEmpty(path) ? url : path);
    }

    @SuppressWarnings("unchecked")
    private void start0(String source) {
        PlayerConfig config = VideoPlayerManager.getConfig();
        player = (P) config.playerFactory.createPlayer(getContext());
        player.setPlayerEventListener(this);
        player.prepare();
        if (config.renderViewFactory != null) {
            renderView = config.renderViewFactory.createManager(getContext());
            renderView.setListener(player);
            renderView.setZoom(screenScale);
            addView(renderView.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        player.setDataSource(source, null);
        player.prepareAsync();
        setPlayState(STATE_PREPARING);
    }

    public void start() {
        if (player != null && (playState == STATE_PREPARED || playState == STATE_PAUSED || playState == STATE_PLAYBACK_COMPLETED)) {
            if (enableAudioFocus) {
                if (audioFocusHelper == null) audioFocusHelper = new AudioFocusHelper(this);
                audioFocusHelper.requestFocus();
            }
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            setPlayState(STATE_PAUSED);
            if (audioFocusHelper != null) audioFocusHelper.abandonFocus();
        }
    }

    /** Resumes after pause(). */
    public void lilI1II1I() {
        if (playState == STATE_PAUSED) start();
    }

    /** Plays the current video again from the start. */
    public void iiIlil() {
        if (player != null) {
            player.seekTo(0);
            start();
        }
    }

    /** Releases the player and the render view. */
    public void lli1lI1l() {
        release0();
        setPlayState(STATE_IDLE);
    }

    private void release0() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (renderView != null) {
            removeView(renderView.getView());
            renderView.release();
            renderView = null;
        }
        if (audioFocusHelper != null) audioFocusHelper.abandonFocus();
    }

    /** The URL playing. */
    public String liIil1lI1() {
        return url;
    }

    public boolean isPlaying() {
        return player != null && playState == STATE_PLAYING && player.isPlaying();
    }

    public boolean I1ll1IIiIi() {
        return isPlaying();
    }

    /** Screen scale of the render view. */
    public void I1IlII(int scale) {
        screenScale = scale;
        if (renderView != null) renderView.setZoom(scale);
    }

    /** Audio focus on or off. */
    public void lliIIliliI(boolean enable) {
        enableAudioFocus = enable;
    }

    public void i1IIIill(Il1l listener) {
        stateListeners.add(listener);
    }

    public void II11Il1(iIiil1 listener) {
        orientationListeners.add(listener);
    }

    /** Muted? */
    public boolean Ililii1li() {
        return mute;
    }

    /** Volume of both channels. */
    public void il1l1(float left, float right) {
        mute = left == 0 && right == 0;
        if (player != null) player.setVolume(left, right);
    }

    private void setPlayState(int state) {
        playState = state;
        for (Il1l l : new ArrayList<>(stateListeners)) l.onPlayStateChanged(state);
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        start();
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == VideoPlayer.RENDER_START && playState != STATE_PAUSED) setPlayState(STATE_PLAYING);
    }

    @Override
    public void onCompletion() {
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (renderView != null) renderView.setSize(width, height);
    }

    @Override
    public void onError() {
        setPlayState(STATE_ERROR);
    }
}
