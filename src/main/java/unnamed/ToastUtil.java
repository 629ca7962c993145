/*
 * Builds and shows Android toasts, applying ToastCompat.hookToast to every toast it creates when
 * running on API level 25 (N_MR1). The two show methods post their work to the main thread through
 * ThreadUtils2.runOnMain. They share one lazily created cached toast whose text is replaced on
 * each call, so repeated messages reuse one toast object. That toast is created under
 * double-checked locking on the class. The create methods instead return a fresh toast each time
 * and never touch the cache.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtil {
    /**
     * Shared by both show methods; null until the first of them runs its runnable, then kept until
     * replaced through setCachedToast.
     */
    private static Toast cachedToast;

    /**
     * 由字符串资源构成的toast
     * @param context 上下文
     * @param textResId 文本
     * @param duration 显示时长
     */
    public static Toast createToastFromRes(Context context, @StringRes int textResId, int duration) {
        long stackEnterTime = System.currentTimeMillis();
        // Resolves the resource to text with the given context's resources, then delegates so the
        // API 25 hook is applied as well.
        Toast toast = ToastUtil.createToast(context, context.getResources().getText(textResId), duration);
        long stackRunTime = System.currentTimeMillis() - stackEnterTime;
        if (stackRunTime > 1711010429307L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return toast;
    }

    /**
     * Returns the value just stored, so a caller can assign it and use it in one expression.
     */
    public static Toast setCachedToast(Toast cachedToast) {
            long stackEnterTime = System.currentTimeMillis();
        ToastUtil.cachedToast = cachedToast;
        long stackRunTime = System.currentTimeMillis() - stackEnterTime;
        if (stackRunTime > 1711010429307L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cachedToast;
    }

    public static Toast getCachedToast() {
            long stackEnterTime = System.currentTimeMillis();
            Toast r = ToastUtil.cachedToast;
            long stackRunTime = System.currentTimeMillis() - stackEnterTime;
            if (stackRunTime > 1711010429307L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
    }

    public static void showToastText(final Context context, final String msg) {
            long stackEnterTime = System.currentTimeMillis();
            // Creation and display both happen inside the runnable, not on the calling thread.
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long stackEnterTime = System.currentTimeMillis();
                    // The outer null test skips the lock once the toast exists, and the inner test
                    // inside the lock keeps two racing callers from both creating it.
                    if (ToastUtil.getCachedToast() == null) {
                        try {
                            synchronized (ToastUtil.class) {
                                if (ToastUtil.getCachedToast() == null) {
                                    // Built with the application context rather than the caller's
                                    // context, and with empty text because setText fills it in
                                    // below. Its duration is fixed here as LENGTH_LONG.
                                    ToastUtil.setCachedToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));

                                    // The hook is applied only on API 25, and only once, when the
                                    // shared toast is created.
                                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                        ToastCompat.hookToast(ToastUtil.getCachedToast());
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // Failures from creation or hooking are rethrown. If makeText itself
                            // failed, the cache is still null and the next call tries again.
                            long stackRunTime = System.currentTimeMillis() - stackEnterTime;
                            if (stackRunTime > 1711010429306L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            throw e;
                        }
                    }

                    // The text is replaced on the shared toast, so a call made while an earlier
                    // message is showing changes that same toast's text.
                    ToastUtil.getCachedToast().setText(msg);
                    ToastUtil.getCachedToast().show();
                    long stackRunTime = System.currentTimeMillis() - stackEnterTime;
                    if (stackRunTime > 1711010429306L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, false);
        long stackRunTime = System.currentTimeMillis() - stackEnterTime;
        if (stackRunTime > 1711010429307L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showToastTextWithDuration(final Context context, final String msg, final boolean isLong) {
            long stackEnterTime = System.currentTimeMillis();
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long stackEnterTime = System.currentTimeMillis();
                    if (ToastUtil.getCachedToast() == null) {
                        try {
                            synchronized (ToastUtil.class) {
                                if (ToastUtil.getCachedToast() == null) {
                                    // isLong counts only for the call that first creates the
                                    // shared toast; later calls keep its duration. For example,
                                    // calling showToastText first and then
                                    // showToastTextWithDuration with false still shows a long
                                    // toast.
                                    ToastUtil.setCachedToast(Toast.makeText(context.getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));

                                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                        ToastCompat.hookToast(ToastUtil.getCachedToast());
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            long stackRunTime = System.currentTimeMillis() - stackEnterTime;
                            if (stackRunTime > 1711010429306L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            throw e;
                        }
                    }

                    ToastUtil.getCachedToast().setText(msg);
                    ToastUtil.getCachedToast().show();
                    long stackRunTime = System.currentTimeMillis() - stackEnterTime;
                    if (stackRunTime > 1711010429306L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, false);
        long stackRunTime = System.currentTimeMillis() - stackEnterTime;
        if (stackRunTime > 1711010429307L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 给定的文本构成的toast
     * @param context 上下文
     * @param text 文本
     * @param duration 显示时长
     */
    public static Toast createToast(Context context, final CharSequence text, int duration) {
            long stackEnterTime = System.currentTimeMillis();
            // Uses the caller's context as given and leaves the cache alone; the caller must show
            // the returned toast.
            Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) { //25
            ToastCompat.hookToast(toast);
        }
        long stackRunTime = System.currentTimeMillis() - stackEnterTime;
        if (stackRunTime > 1711010429307L) System.out.println(stackRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return toast;
    }
}
