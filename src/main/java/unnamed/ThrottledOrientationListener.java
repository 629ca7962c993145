/*
 * Filters OrientationEventListener updates so the registered callback gets at most one orientation
 * reading per 300 ms. Readings arriving inside that window are dropped, not queued. As with any
 * OrientationEventListener, it only reports after enable() is called.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

public class ThrottledOrientationListener extends OrientationEventListener {
  private static final int DEFAULT_DITHER_TIME = 300;


  private OrientationCallback callback;
  private long lastOrientationTime;

  public ThrottledOrientationListener(Context context) {
    super(context);
  }

  public void setCallback(OrientationCallback onOrientationChangeListener) {
    this.callback = onOrientationChangeListener;
  }

  @Override
  public void onOrientationChanged(int orientation) {
    // 减少抖动
    long currentTime = System.currentTimeMillis();
    // Example: after a delivery at t=1000, a reading at 1250 is dropped and one at 1300 passes;
    // because lastOrientationTime starts at 0, the first reading always passes.
    if (currentTime - lastOrientationTime < DEFAULT_DITHER_TIME) {
      return;
    }

    if (callback != null) {
      callback.onOrientation(orientation);
    }
    // The timestamp advances even when no callback is set, so a reading with no receiver still
    // opens a new 300 ms window.
    lastOrientationTime = currentTime;
  }


  public interface OrientationCallback {
    void onOrientation(int orientation);
  }
}
