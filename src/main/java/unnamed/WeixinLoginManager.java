/*
 * A process-wide singleton that implements three auth interfaces by dispatching to helper classes.
 * authorize, login and loginSilently share one preamble: they return without touching the callback
 * if the context is null, or if the context yields no Activity and ActivityStack has no top
 * Activity either. authorize then checks AppHelper.isAlipayAvailable and either reports onError or
 * starts AlipayLogin.startAlipayAuth. login checks AppHelper.isWeixinAvailable and either reports
 * onError or calls ShareAuthHelper.fetchWeixinUserInfo. loginWithCallback runs login with its own
 * listener and maps both cancel and error to LoginCallback.onError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class WeixinLoginManager implements AccountAuthService, ThirdPartyAuthService, LoginService {

    /**
     * The instance is created when InstanceHolder is first initialized, which the JVM does only
     * once, so every getInstance call returns the same object.
     */
    public static class InstanceHolder {
        private final static WeixinLoginManager instance = new WeixinLoginManager();

        private InstanceHolder() {
        }

        public static WeixinLoginManager getInstance() {
            return instance;
        }
    }

    public static WeixinLoginManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The constructor is private, so instances come only from InstanceHolder.
     */
    private WeixinLoginManager() {
    }

    @Override
    public void authorize(Context context, AuthCallback callback) {


        if (context == null) {
            return;
        }
        // ActivityUtils finds an Activity behind the context; the top of ActivityStack is the
        // fallback for contexts such as the application context.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }


        if (!AppHelper.isAlipayAvailable()) {
            // Unlike the null-context and no-Activity exits, this path does notify the caller.
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayLogin.startAlipayAuth(activity, callback);
    }

    @Override
    public void clearLogin(Context context, AuthCallback callback) {

    }

    @Override
    public void loginSilently(Context context, RequestListener2 callback) {


        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Uses the same Activity resolution as login before handing the Activity and callback to
        // ShareAuthHelper.
        ShareAuthHelper.logoutWeixin(activity, callback);
    }

    @Override
    public void loginWithCallback(String entrance, Context context, @Nullable LoginCallback loginCallback) {
        // This is checked on the raw context before login resolves an Activity; when it fails, the
        // method returns before onLoginStart, so loginCallback hears nothing.
        if (!AppHelper.isWeixinAvailable(context)) {
            return;
        }
        if (loginCallback != null) {
            loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
        }
        login(context, new SimpleRequestListener() {
            @Override
            public void onSuccess(ShareUserInfo userInfo) {
                // Success only reaches the SimpleRequestListener base; loginCallback gets no
                // success call from here.
                super.onSuccess(userInfo);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (loginCallback != null) {
                    loginCallback.onError();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (loginCallback != null) {
                    loginCallback.onError();
                }
            }
        });
    }

    @Override
    public void login(Context context, RequestListener2 callback) {

        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Unlike loginWithCallback, this check runs on the resolved Activity and reports failure
        // through the callback.
        if (!AppHelper.isWeixinAvailable(activity)) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ShareAuthHelper.fetchWeixinUserInfo(activity, callback);
    }
}
