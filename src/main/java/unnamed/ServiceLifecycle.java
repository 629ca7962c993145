/*
 * Three service-style callbacks: bind, start command and destroy.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;

public interface ServiceLifecycle {
    IBinder onBind(Intent intent);

    void onDestroy();

    void onStartCommand(Intent intent, int i, int i2);
}
