package unnamed;

import android.content.Context;

public interface InterstitialLoader extends AppContextHolder {
    int getMinVersion(Context context);

    int getTargetVersion(Context context);

    String getAppVersion();

    void checkPermission(Context context, ResultCallback5<Boolean> callback);
}
