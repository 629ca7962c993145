/*
 * Payment plugin contract: open a URL, pay an order or authorize, with results going to the given
 * callbacks; it is also an AppContextHolder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 支付宝插件接口（实现：AlipayPlugin）
 */
public interface EventParamsBean extends AppContextHolder {

    /** 打开支付链接 */
    void openUrl(Context context, String url);

    void pay(Activity activity, String orderInfo, String orderNo, Callback2 callback);

    void authorize(Activity activity, boolean isLogin, AdLoadCallback2 callback);
}
