/*
 * Navigation helpers built on ARouter: string addresses are parsed as URIs and routed with a
 * callback whose onLost reports the dead route to SensorsDataAPI through trackRouteLost.
 * Exceptions thrown while routing are printed and turned into a toast posted to the main thread,
 * showing the exception message when FeatureFlags2.isPauseEnabled() is true and a fixed decoded
 * text otherwise. The same flag suppresses lost-route reporting. getFragment and openRoute route
 * without a callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路由工具类
 */
public class RouterUtils {



    /**
     * 页面跳转。
     *
     * @param routerAddress 路由地址
     */
    public static void navigate(String routerAddress, final Context context) {
        FeatureFlags2.isPauseEnabled();
        // Null or empty addresses return before any routing or toast.
        if (TextUtils.isEmpty(routerAddress)) {
            return;
        }


        try {
            // onArrival does nothing; only a lost route triggers reporting.
            ARouter.getInstance().build(Uri.parse(routerAddress)).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);

                    reportLostRoute(postcard);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();


            // Both branches post the toast through ThreadUtils4.postMain instead of showing it on
            // the calling thread.
            if (FeatureFlags2.isPauseEnabled()) {

                ThreadUtils4.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(context, e.getMessage());
                    }
                });
            } else {
                ThreadUtils4.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * 带效果页面跳转
     *
     * @param routerAddress 路由地址
     * @param enterAnim     活动应进入的资源 ID
     * @param exitAnim      活动应退出的资源 ID
     */
    public static void navigateWithTransition(String routerAddress, Activity activity, int enterAnim, int exitAnim) {
        FeatureFlags2.isPauseEnabled();
        if (TextUtils.isEmpty(routerAddress)) {
            return;
        }

        try {
            // Same flow as navigate, with enter and exit animation resource IDs attached to the
            // postcard before navigating from the activity.
            ARouter.getInstance().build(Uri.parse(routerAddress)).withTransition(enterAnim, exitAnim).navigation(activity, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);

                    reportLostRoute(postcard);
                }
            });



        } catch (Exception e) {
            e.printStackTrace();

            // The toast uses the application context rather than the activity itself.
            final Context context = activity.getApplicationContext();
            if (FeatureFlags2.isPauseEnabled()) {
                ThreadUtils4.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(context, e.getMessage());
                    }
                });
            } else {
                ThreadUtils4.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }

    }

    /**
     * Public entry used by both navigation callbacks; it only delegates to trackRouteLost.
     */
    public static void reportLostRoute(Postcard postcard) {
        trackRouteLost(postcard);

    }

    /**
     * 获取一个 Fragment 对象
     *
     * @param routerAddress 路由地址
     */
    public static Fragment getFragment(String routerAddress) {
        // Navigates with no context or callback and casts the returned object to Fragment.
        return (Fragment) ARouter.getInstance().build(routerAddress).navigation();
    }

    /**
     * 方法描述：失效路由上报
     */
    private static void trackRouteLost(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Nothing is reported when the flag is set or the postcard carries no URI.
        if (FeatureFlags2.isPauseEnabled() || uri == null) return;
        try {
            // The event holds the lost URI string and one fixed decoded value under decoded keys;
            // a JSONException is only printed.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void openRoute(String type, String target) {
        // Builds a fixed decoded path, passes target, a true boolean and type as extras, then
        // navigates with no context or callback.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), target).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), type).navigation();
    }
}
