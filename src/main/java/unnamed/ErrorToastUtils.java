/*
 * Turns an error object into a short toast message and reports whether it was a recognized Volley
 * network error. Each entry point leads into showErrorToast. That method picks text by exception
 * type and falls back to default text when the result is blank. It shows the toast on the main
 * thread, posting it through ThreadUtils4 when called from another thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.StarbabaServerError;

public class ErrorToastUtils {

    /**
     * 显示一个错误对象中的错误信息发过来的错误提示<br/>
     * 需要在主线程中调用，如果不在主线程中调用，则自动切过去
     * @param result    可以是任意对象
     * @return true 表示异常是已知的网络请求错误，false表示不是
     */
    public static boolean showObjectError(final Context context, final Object result) {
        Exception exception = null;
        // Any result that is not an Exception, including null, leaves exception null, so the
        // default text is shown and false is returned.
        if (result != null && result instanceof Exception) {
            exception = (Exception) result;
        }

        return showErrorToast(context, exception, null);
    }

    /**
     * 显示一个错误逻辑中返回的错误提示<br/>
     * 需要在主线程中调用，如果不在主线程中调用，则自动切过去
     *
     * @return true 表示异常是已知的网络请求错误，false表示不是
     */
    public static boolean showErrorToast(final Context context, final Exception exception, String errorStr) {

        // With no context nothing is shown and false is returned, even for a Volley error.
        if (context == null) {
            return false;
        }

        boolean gotError = false;
        // 判断异常信息非空，并且是已知的可以转换成用户能理解的信息，
        if (exception != null && exception instanceof VolleyError) {
            // 是已知的网络请求错误，则显示文案
            gotError = true;

            // Only StarbabaServerError keeps its own message. The first matching branch wins, so
            // the order of these instanceof checks decides which text a subclass gets.
            if (exception instanceof StarbabaServerError) {
                StarbabaServerError e1 = (StarbabaServerError) exception;
                errorStr = e1.getMessage();
            } else if (exception instanceof TimeoutError) {
                errorStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof ServerError) {
                errorStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof ParseError) {
                errorStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof NetworkError) {
                errorStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exception instanceof AuthFailureError) {
                errorStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        // A caller's errorStr survives only for exceptions that are not VolleyErrors, and only if
        // it is not blank. For example, an IllegalStateException with errorStr " " gets the
        // default text and returns false.
        if (errorStr == null || TextUtils.isEmpty(errorStr.trim())) {
            errorStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // 执行弹出提示动作
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToastWithText(context, errorStr, Toast.LENGTH_SHORT).show();
        } else {
            // The anonymous Runnable can capture only an effectively final local, and errorStr is
            // reassigned above.
            final String finalErrorStr = errorStr;
            ThreadUtils4.postMain(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils2.makeToastWithText(context, finalErrorStr, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // The result reflects only the exception type, not whether the toast has appeared; off the
        // main thread it is still pending.
        return gotError;
    }

    /**
     * 显示一个异常的错误提示<br/>
     * 需要在主线程中调用，如果不在主线程中调用，则自动切过去
     *
     * @return true 表示异常是已知的网络请求错误，false表示不是
     */
    public static boolean showExceptionToast(final Context context, final Exception exception) {
        return showErrorToast(context, exception, null);
    }

}
