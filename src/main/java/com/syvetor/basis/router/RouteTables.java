package com.syvetor.basis.router;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * Starts ARouter with the route tables made at build time. ARouter finds them by scanning the APK's dex files, or
 * through the calls its register plugin writes into LogisticsCenter; here there is neither, so the start makes those
 * calls itself: the library's own tables (interceptor and autowired services) and the app's (arouter-compiler,
 * module "answer").
 */
public final class RouteTables {
    /**
     * Names follow ARouter's generated ARouter$$Root$$<module> and ARouter$$Providers$$<module>
     * pattern. A new module needs both of its entries added here.
     */
    private static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$answer",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$answer",
    };

    private RouteTables() {
    }

    public static void init(Application app) {
        // ARouter.init runs first. The tables are then registered through the non-public
        // LogisticsCenter.register; a failure is only printed, so routes may be missing.
        ARouter.init(app);
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                register.invoke(null, table);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
