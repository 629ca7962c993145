/*
 * Plain holder of public fields filled by the caller; unset fields keep Java defaults, null or
 * false.
 */
package unnamed;

import android.app.Activity;

/**
 * 启动配置：应用启动时交给广告组件的参数
 */
public class SplashConfig {
    public String tag;
    public boolean silent;
    public String landingUrl;
    public ViewStateFlags flags;
    public boolean ownSplashOnly;
    public boolean pauseEnabled;
    public Class<? extends Activity> mainActivityClass;
}
