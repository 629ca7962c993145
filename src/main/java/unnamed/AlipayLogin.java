/*
 * Starts Alipay authorization through the module registered for EventParamsBean and relays the
 * outcome to an AuthCallback. On success the returned text is wrapped in an AlipayAuthBean, and
 * error messages pass straight through.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * 支付宝登录：通过支付宝插件授权
 */
public class AlipayLogin {

    public static void startAlipayAuth(Activity activity, AuthCallback callback) {
        AdModuleRegistry.get(EventParamsBean.class).authorize(activity, true, new AdLoadCallback2() {
            @Override
            public void onResult(TextHolder result) {
                callback.onSuccess(new AlipayAuthBean(result.getText()));
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }
}
