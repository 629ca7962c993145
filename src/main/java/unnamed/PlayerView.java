/*
 * Contract for a video player view: it takes a listener, exposes its Android View (which may be
 * null), and receives position, visibility, controls, size and play-state updates.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PlayerView {
    void setPlayerListener(@NonNull PlayerListener playerListener);

    @Nullable
    View getView();

    void setCurrentPosition(int position);

    void setVisibleAnimated(boolean visible, Animation animation);

    void setControlsVisible(boolean visible);

    void setVideoSize(int width, int height);

    void onPlayStateChanged(int state);
}
