/*
 * Base for components that keep the Application and do their setup when the subclass's init is
 * called.
 */
package unnamed;

import android.app.Application;

/**
 * 可初始化的组件形式抽象类
 *
 */
public abstract class AdInitializer {

    public Application application;

    public AdInitializer(Application application) {
        this.application = application;
    }

    /**
     * 初始化
     */
    public abstract void init();
}
