/*
 * Contract an ad SDK host implements to supply configuration: identity values such as app and
 * device IDs, version numbers and channels, a set of status and permission flags, JSON config, and
 * hooks for analytics setup, event tracking and error reporting. Every method other than
 * initAnalytics, trackEvent and reportError takes no arguments and returns a value.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告SDK配置接口
 */
public interface SdkConfig2 extends AppContextHolder {

    /**
     * 获取SDK调试模式状态
     * @return 是否为调试模式
     */
    boolean isDebug();

    /**
     * 获取应用Key
     * @return 应用Key
     */
    String getAppKey();

    /**
     * 获取应用密钥
     * @return 应用密钥
     */
    String getAppSecret();

    /**
     * 获取区域代码
     * @return 区域代码
     */
    String getRegion();

    /**
     * 获取依赖类
     * @return 依赖类
     */
    Class<? extends AdSdk> getActivityClass();

    /**
     * 获取设备ID
     * @return 设备ID
     */
    String getDeviceId();

    /**
     * 获取会话ID
     * @return 会话ID
     */
    String getSessionId();

    /**
     * 获取SDK版本号
     * @return SDK版本号
     */
    int getSDKVersionCode();

    String getSdkVersionName();

    int getAppVersionCode();

    String getAppId();

    String getAppName();

    String getDeviceName();

    String getChannel();

    String getSubChannel();

    String getExtraJson();

    String getOaid();

    String getCustomDeviceId();

    /**
     * Tells whether the ID from getCustomDeviceId or getDeviceId is held fixed; the interface
     * itself does not choose between them.
     */
    boolean isFixedDeviceId();

    /**
     * 接口环境
     */
    int getEnvironment();

    List<String> getItemList();

    boolean shouldQueueEvents();

    boolean isReady();

    int getStatusCode();

    boolean isFeatureEnabled();

    boolean isAllowed();

    boolean isDisabled();

    boolean isCustomDisabled();

    JSONObject getJsonConfig();

    String getTokenString();

    boolean isNetworkAvailable();

    boolean isSubscribed();

    boolean isModeEnabled();

    /**
     * Needs a Context and a secret string, unlike the argument-free getters above.
     */
    void initAnalytics(Context context, String secret);

    /**
     * 上报事件
     * @param eventName 事件名称
     * @param eventData 事件数据
     */
    void trackEvent(String eventName, JSONObject eventData);

    /**
     * Takes a single JSONObject, whereas trackEvent pairs an event name with its data.
     */
    void reportError(JSONObject jsonObject);
}
