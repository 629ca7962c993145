package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogcatPrinter implements ResultCallback {

    public static final String TAG_DEFAULT = "NO_TAG";

    /**
     * 打印日志。
     *
     * @param logLevel log级别。
     * @param tag      log tag。
     * @param message  log 消息。
     */
    @Override
    public void onResult(int logLevel, @Nullable String tag, @NonNull String message) {
        LogUtil2.log(message);
        Log.println(logLevel, tag == null ? TAG_DEFAULT : tag, message);
    }
}
