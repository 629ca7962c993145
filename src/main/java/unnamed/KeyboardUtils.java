/*
 * Wraps the input method service obtained from a Context to check whether it is active and to hide
 * or show the soft keyboard for a given view; hideKeyboardIfShowing hides only when
 * isKeyboardShowing reports true.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static boolean isKeyboardShowing(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The result is false when the service lookup returns null; otherwise it is whatever
        // isActive() reports, with no other view state consulted.
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            // 输入法打开了
            return true;
        }
        return false;
    }

    /**
     * 输入法是否显示，是的话尝试去隐藏；
     */
    public static void hideKeyboardIfShowing(Context context, View focusView) {
        if (isKeyboardShowing(context))
            hideKeyboard(context, focusView);
    }

    /**
     * 输入法移除
     */
    public static void hideKeyboard(Context context,View focusView) {
        // Unlike isKeyboardShowing, there is no null check here on imm or on focusView.
        InputMethodManager imm = (InputMethodManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        /**隐藏软键盘
         * hideSoftInputFromWindow(IBinder windowToken,int flags)
         * windowToken ： 一般传入view.getWindowToken()
         * flags ： 一般为0
         * */
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    /**
     * Requests soft input for v with flags 0, with no null check on the service.
     */
    public static void showKeyboard(Context context,View v) {
        ((InputMethodManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}))).showSoftInput(v, 0);
    }
}
