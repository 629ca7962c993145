package unnamed;

import com.blankj.utilcode.util.AppUtils;

/**
 * 应用前后台状态
 */
public class AppLifecycleManager {
    private static final AppLifecycleManager INSTANCE = new AppLifecycleManager();
    private boolean background = true;

    public static AppLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void onAppForeground() {
        background = false;
    }

    public boolean isBackground() {
        if (!background && !AppUtils.isAppForeground()) {
            background = true;
        }
        return background;
    }
}
