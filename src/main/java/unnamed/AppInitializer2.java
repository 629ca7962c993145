/*
 * Runs app startup on top of the shared component setup: AppInitializer's pre-initialize step
 * first, then the common init, then app start with a splash configuration built here.
 */
package unnamed;

import android.app.Application;

public class AppInitializer2 extends ComponentInitializer {

    public AppInitializer2(Application application) {
        super(application);
    }

    @Override
    public void init() {
        /**
         * 先执行 */
        AppInitializer.getInstance().preInitialize();

        /** 组件化公用初始化环节*/
        super.init();

        SplashConfig splashconfig = new SplashConfig();
        splashconfig.ownSplashOnly = false;
        splashconfig.pauseEnabled = FeatureFlags2.isPauseEnabled();
        AppInitializer.getInstance().startApp(splashconfig);
    }

}
