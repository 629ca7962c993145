/*
 * Pauses and resumes a video view in step with system audio focus. requestFocus asks for lasting
 * focus on the music stream. Focus callbacks are replayed on the main thread. There, a loss pauses
 * a playing view, and a gain restarts it if a loss paused it or an earlier request was refused.
 * The view is held weakly, so the helper does not keep it alive.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import xyz.doikki.videoplayer.player.MyVideoView;

public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Set when a focus request is refused, so the next gain starts playback.
     */
    private boolean pendingResume;
    /**
     * Set only when a loss paused a playing view, so a gain does not restart video that was paused
     * for another reason.
     */
    private boolean pausedByFocus;
    /**
     * Last known focus state. It filters repeated callbacks and makes requestFocus return early
     * while gain is held.
     */
    private int currentFocus;
    private Handler handler;
    private AudioManager audioManager;
    private WeakReference<MyVideoView> videoView;

    public AudioFocusHelper(@NonNull MyVideoView videoView) {
        this.pendingResume = false;
        this.pausedByFocus = false;
        this.currentFocus = AudioManager.AUDIOFOCUS_NONE;
        this.handler = new Handler(Looper.getMainLooper());
        this.videoView = new WeakReference(videoView);
        this.audioManager = (AudioManager) videoView.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void abandonFocus() {
        if (audioManager == null) {
            return;
        }
        pendingResume = false;
        audioManager.abandonAudioFocus(this);
    }

    private void handleFocusChange(int focusChange) {
        MyVideoView mv = videoView.get();
        if (mv == null) {
            return;
        }
        // Focus changes not listed, such as a request to duck, are ignored.
        switch (focusChange) {
            case  AudioManager.AUDIOFOCUS_LOSS:
            case  AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                if (mv.isPlaying()) {
                    pausedByFocus = true;
                    mv.pause();
                }
                break;
            }
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT: {
                if (pendingResume || pausedByFocus){
                    mv.start();
                    pendingResume = false;
                    pausedByFocus = false;
                }
                // A gain restores full volume unless the view is muted.
                if (!mv.isMute()){
                    mv.setVolume(1.0f, 1.0f);
                }
                break;
            }
        }
    }

    public void requestFocus() {
        if (currentFocus == AudioManager.AUDIOFOCUS_GAIN) {
            return;
        }
        if (audioManager == null) {
            return;
        }

        int result = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            currentFocus = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            pendingResume = true;
        }
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        // The new state is recorded at once, while the reaction to it runs later on the main
        // looper through the handler.
        if (currentFocus == focusChange) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleFocusChange(focusChange);
            }
        });
        currentFocus = focusChange;
    }
}
