package unnamed;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * SDK 全局上下文持有者
 */
public class AdContextHolder {

    private static Application application;

    /**
     * 初始化SDK需要的Context
     *
     * @param app Application实例
     */
    public static void init(Application app) {
        application = app;
        Utils.init(app);
    }

    /**
     * 获取全局唯一的 ApplicationContext
     *
     * @return ApplicationContext
     * @throws IllegalStateException 如果在调用 getContext() 之前没有调用 init() 方法
     */
    public static Context getContext() {
        if (application == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return application.getApplicationContext();
    }
}
