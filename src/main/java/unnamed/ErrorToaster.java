/*
 * Shows a short toast for a failed request and reports whether the failure was a Volley error.
 * Both wrapper methods pass their input to showErrorToast. That method picks a message from the
 * error type and falls back to a generic network-error string when the text is blank. It shows the
 * toast directly on the main thread and posts it there from any other thread. Each method also
 * times its own body and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.base.R;
import com.yao.guang.base.net.YGServerError;

public class ErrorToaster {
    /**
     * 网络请求出错后，展示友好的toast提示
     *
     * @return true：是网络错误；false：不是网络错误
     */
    public static boolean showNetworkError(Context context, Object error) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or non-Exception error is passed on as null with no message, so the generic
        // network-error text is shown and false is returned.
        boolean showException = showErrorToast(context, (error == null || !(error instanceof Exception)) ? null : (Exception) error, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429272L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return showException;
    }

    /**
     * @return true：是网络错误；false：不是网络错误
     */
    public static boolean showErrorToast(Context context, Exception exception, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a context no string can be loaded and no toast created, so the method shows
        // nothing and returns false.
        if (context == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429272L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        String text = msg;
        final boolean isVolleyError = exception != null && (exception instanceof VolleyError);
        boolean result = false;
        if (isVolleyError) {
            // The first matching type wins, so a subclass must be checked before its parent. A
            // server error of the app's own type shows its own message, and any Volley error not
            // matched earlier gets the generic network-error text.
            String message = exception instanceof YGServerError ? ((YGServerError) exception).getMessage() : exception instanceof TimeoutError ? context.getString(R.string.yg_sdk_network_error_timeout_tips) : exception instanceof ServerError ? context.getString(R.string.yg_sdk_network_error_server_error_tips) : exception instanceof ParseError ? context.getString(R.string.yg_sdk_network_error_parse_error_tips) : exception instanceof NetworkError ? context.getString(R.string.yg_sdk_net_work_error) : exception instanceof AuthFailureError ? context.getString(R.string.yg_sdk_net_work_error) : context.getString(R.string.yg_sdk_net_work_error);
            result = true;
            text = message;
        }
        // This also covers a server error whose message is null or only whitespace, and a plain
        // exception with no msg: showErrorToast(ctx, new IOException(), null) shows the generic
        // text and returns false.
        if (text == null || TextUtils.isEmpty(text.trim())) {
            text = context.getString(R.string.yg_sdk_net_work_error);
        }
        // The toast is shown only from the main looper; the values are copied into finals so the
        // posted runnable can use them.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil.createToast(context, text, 0).show();
        } else {
            final Context toastContext = context;
            final String toastText = text;
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    if (toastContext != null) {
                        ToastUtil.createToast(toastContext, toastText, 0).show();
                    }
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1711010429271L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            });
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1711010429272L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * 网络请求出错后，展示友好的toast提示
     *
     * @return true：是网络错误；false：不是网络错误
     */
    public static boolean showException(Context context, Exception exception) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean showErrorToast = showErrorToast(context, exception, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429272L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return showErrorToast;
    }
}
