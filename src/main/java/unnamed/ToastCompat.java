/*
 * Extends Toast and offers hookToast, which uses reflection to reach a toast's inner object and
 * replace its Handler with a HandlerDelegate that wraps the original.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastCompat extends Toast {
    private static Field innerField;
    private static Field handlerField;

    static {
        // If either lookup fails, the fields stay null and every later hookToast call ends in its
        // catch block, which prints the stack trace and leaves the toast unchanged.
        try {
            innerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            innerField.setAccessible(true);

            handlerField = innerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
            // ignore
        }
    }

    public ToastCompat(Context context) {
        super(context);
    }

    /**
     * Wraps the internal handler of the toast in a HandlerDelegate
     * @param toast toast
     */
    public static void hookToast(Toast toast) {
        try {
            Object inner = innerField.get(toast);
            Handler preHandler = (Handler) handlerField.get(inner);
            handlerField.set(inner, new HandlerDelegate(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
