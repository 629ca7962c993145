/*
 * Detects two ACTION_DOWN events less than INTERVAL_MS apart and calls the callback once for each
 * such pair. The click count and press times live in the listener, so each view needs its own
 * instance.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * 双击监听
 */
public class DoubleClickListener implements View.OnTouchListener {
    private DoubleClickCallback callback;

    private int clickCount = 0;
    private long firstClickTime = 0L;
    private long secondClickTime = 0L;
    private final int INTERVAL_MS = 1000;

    public DoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns true for every event, so the view consumes all touches. Example: downs at 0 and 700
     * ms fire the callback and reset the count. Downs at 0 and 1500 ms do not fire, and the 1500
     * ms press becomes the new first press.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            if (1 == clickCount) {
                firstClickTime = System.currentTimeMillis();
            } else if (2 == clickCount) {
                secondClickTime = System.currentTimeMillis();
                // The comparison is strict, so a gap of exactly 1000 ms is not a double click.
                if (secondClickTime - firstClickTime < INTERVAL_MS) {
                    if (callback != null) {
                        callback.onDoubleClick();
                    }
                    clickCount = 0;
                    firstClickTime = 0L;
                } else {
                    firstClickTime = secondClickTime;
                    clickCount = 1;
                }
                secondClickTime = 0L;
            }
        }
        return true;
    }

    public interface DoubleClickCallback {
        void onDoubleClick();
    }
}
