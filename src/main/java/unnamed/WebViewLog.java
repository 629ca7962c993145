package unnamed;

import android.util.Log;

/**
 * Description: CacheWebView内 部 关于logcat 的定义
 */
public class WebViewLog {

    /**
     * 日志的tag头，所有关于WebView相关地日志都从此处开始
     */
    private static final String tag = "CacheWebView";

    /**
     * 只有在某种条件下生成debug地log日志。
     *
     * @param msg  要输出地字符串
     * @param flag 是否输出
     */
    public static void logIf(String msg, boolean flag) {
        if (flag) {
            logDebug(msg);
        }
    }

    /**
     * 生成一行debug的日志
     *
     * @param msg 要输出的字符串
     */
    public static void logDebug(String msg) {
        Log.d(tag, msg);
    }
}
