/*
 * Swaps the Handler held inside an internal object of a Toast for a HandlerDelegate that wraps the
 * original Handler. A static initializer looks up two fields by reflection: a declared field of
 * Toast, then a field on that field's type, and makes both accessible. hookToast then reads the
 * inner object from the given toast, reads its Handler and writes the delegate back.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerHook extends Toast {

    private static Field tnField;
    private static Field handlerField;

    static {
        // Lookup failures are swallowed here, which leaves either field null.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            // The second field is searched on the declared type of the first field, not on the
            // runtime class of the value it holds.
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    /**
     * Construct an empty Toast object.  You must call {@link #setView} before you
     * can call {@link #show}.
     *
     * @param context The context to use.
     */
    public ToastHandlerHook(Context context) {
        super(context);
    }

    public static void hookToast(Toast toast) {
        long s = System.currentTimeMillis();
        try {
            // Any failure here, including a null field left by a failed lookup, is caught and
            // printed. The write of the delegate is the last step, so a failure before it leaves
            // the toast as it was.
            Object mTN = tnField.get(toast);
            // 获取Toast中真实的handler对象，赋值给temp
            Handler temp = (Handler) handlerField.get(mTN);
            //替换Toast TN中的handler
            handlerField.set(mTN, new HandlerDelegate(temp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429306L) {
            System.out.println(e+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
