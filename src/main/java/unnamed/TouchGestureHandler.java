/*
 * Wraps a GestureDetector whose listener is the handler itself. Callers pass each MotionEvent to
 * onTouch and get back the detector's handled flag.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * EN: Feeds touch events to a GestureDetector; all gesture callbacks are no-ops.
 **/

public class TouchGestureHandler implements GestureDetector.OnGestureListener{


    private GestureDetector gestureDetector;


    public TouchGestureHandler(Context context) {

        // GestureDetector must be built on a thread with a Looper, so construct this handler on
        // such a thread, normally the main one.
        gestureDetector = new GestureDetector(context, this);
    }



    public boolean onTouch(MotionEvent event) {
        // The result follows the callbacks below; since every boolean callback returns false, none
        // of them reports a touch as consumed.
        return gestureDetector.onTouchEvent(event);
    }



    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
