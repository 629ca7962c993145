/*
 * Callback receiving a key, a view and two integer counts on each progress update.
 */
package unnamed;

import android.view.View;

/**
 * 进度更新监听器
 */
public interface ProgressListener4 {

    void onProgressUpdate(String localAdKey, View adSource, int retryCount,
                          int progressRemainDelay);
}
