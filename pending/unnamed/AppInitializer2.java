package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AppInitializer2 extends ComponentInitializer {

    public AppInitializer2(Application application) {
        super(application);
    }

    @Override
    public void init() {
        /**
         * 先执行 */
        new EarlyInitializer().run();

        /** 组件化公用初始化环节*/
        super.init();

        SplashConfig splashconfig = new SplashConfig();
        splashconfig.ownSplashOnly = false;
        splashconfig.pauseEnabled = FeatureFlags2.isPauseEnabled();
        ComponentManager.iIiil1.iIiil1().iiI1lIllI().II1ll1ii(splashconfig);
    }

}
