/*
 * Runs a remove listener when content leaves a container. Given a contentView,
 * attachRemoveListener sets the container's hierarchy-change listener and calls the listener when
 * that view is removed as a direct child. Without one, it adds a zero-size ObservableRemoveView
 * and calls the listener from that view's remove callback. Exceptions thrown by the listener are
 * swallowed, and attachNoOp does nothing with its arguments.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.yao.guang.pack.view.ObservableRemoveView;

public class ViewAttachHelper {
    public static void attachNoOp(ViewGroup container, ObservableRemoveView.OnRemoveListener listener) {
        long __debugStart = System.currentTimeMillis();
        long __debugTime = System.currentTimeMillis() - __debugStart;
        if (__debugTime > 1711010429640L) {
            System.out.println(__debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void attachRemoveListener(ViewGroup container, View contentView, ObservableRemoveView.OnRemoveListener listener) {
        long __debugStart = System.currentTimeMillis();
        // A null container attaches nothing, so the listener is never called.
        if (container != null) {
            if (contentView != null) {
                // A ViewGroup holds a single hierarchy-change listener, so this replaces any
                // listener the container already had.
                container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long __dStart = System.currentTimeMillis();
                        long __dTime = System.currentTimeMillis() - __dStart;
                        if (__dTime > 1711010429640L) {
                            System.out.println(__dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long __dStart = System.currentTimeMillis();
                        // Only removal of the given view counts; additions and the removal of
                        // other children are ignored.
                        if (listener != null && contentView == child) {
                            try {
                                // Exceptions from the callback are caught and dropped so they do
                                // not escape from the container's removal call.
                                listener.onRemove();
                            } catch (Exception e) {
                            }
                        }
                        long __dTime = System.currentTimeMillis() - __dStart;
                        if (__dTime > 1711010429640L) {
                            System.out.println(__dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long __debugTime = System.currentTimeMillis() - __debugStart;
                if (__debugTime > 1711010429640L) {
                    System.out.println(__debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // With no view to watch, a marker child is added and its own remove callback fires the
            // listener instead.
            final ObservableRemoveView removeView = new ObservableRemoveView(container.getContext());
            // Uses addView(child, width, height) with a size of 0x0, so the marker takes no
            // visible space.
            container.addView(removeView, 0, 0);
            removeView.setRemoveListener(() -> {
                long __dStart = System.currentTimeMillis();
                if (listener != null) {
                    try {
                        listener.onRemove();
                    } catch (Exception e) {
                    }
                }
                long __dTime = System.currentTimeMillis() - __dStart;
                if (__dTime > 1711010429640L) {
                    System.out.println(__dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long __debugTime = System.currentTimeMillis() - __debugStart;
        if (__debugTime > 1711010429640L) {
            System.out.println(__debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
