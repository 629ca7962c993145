/*
 * Static helpers that change a view's visibility or detach it from its parent. Each one accepts
 * null and then does nothing, and each skips the change when the view is already in the target
 * state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static void hide(View view) {
        long methodStartTime =System.currentTimeMillis();
        // Checking the current visibility first avoids a setVisibility call when the view is
        // already GONE.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429856L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public static void removeFromParent(View view) {
        long methodStartTime =System.currentTimeMillis();
        if (view == null || view.getParent() == null) {
            long methodEndTime=System.currentTimeMillis();
            if(methodEndTime-methodStartTime >  1711010429856L){
                System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
            }
            return;
        }
        // A parent that is not a ViewGroup makes this cast throw ClassCastException.
        final ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429856L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public static void show(View view) {
        long methodStartTime =System.currentTimeMillis();
        // Like hide, this changes visibility only when the view is not already VISIBLE; an
        // INVISIBLE or GONE view becomes VISIBLE.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429856L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }
}
