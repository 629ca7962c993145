/*
 * Contract for a window that is shown, hidden, measured, resized, repositioned and animated, and
 * reports its gravity and state.
 */
package unnamed;

public interface OverlayWindow {
    int getGravity();
    void adjustSize();
    void setOutsideTouchable(boolean outsideTouchable);
    void hide();
    boolean isShowing();
    void measureContent();
    void cancelAnimation();
    boolean isAnimating();
    void updatePosition();
    boolean isFullscreen();
    void show();
}
