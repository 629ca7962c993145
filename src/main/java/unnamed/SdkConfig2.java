package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告SDK配置接口
 */
public interface SdkConfig2 extends AppContextHolder {

    /**
     * 获取SDK日志开关状态
     * @return 是否启用日志
     */
    boolean isLogEnabled();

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
     * 获取品牌名称
     * @return 品牌名称
     */
    String getBrandName();

    /**
     * 获取国家代码
     * @return 国家代码
     */
    String getCountryCode();

    /**
     * 获取区域代码
     * @return 区域代码
     */
    String getRegion();

    /**
     * 获取渠道名称
     * @return 渠道名称
     */
    String getChannelName();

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
     * 获取进程名称
     * @return 进程名称
     */
    String getProcessName();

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

    /**
     * 获取超时时间
     * @return 超时时间
     */
    int getTimeoutSeconds();

    /**
     * 获取重试次数
     * @return 重试次数
     */
    int getRetryCount();

    /**
     * 获取缓存大小
     * @return 缓存大小
     */
    int getCacheSizeMb();

    /**
     * 检查是否允许网络访问
     * @return 是否允许网络访问
     */
    boolean isNetworkAllowed();

    /**
     * 检查是否允许个性化广告
     * @return 是否允许个性化广告
     */
    boolean isPersonalizedAdsAllowed();

    /**
     * 检查是否允许获取位置信息
     * @return 是否允许获取位置信息
     */
    boolean isLocationAllowed();

    /**
     * 获取用户ID
     * @return 用户ID
     */
    String getUserId();

    /**
     * 获取黑名单包名列表
     * @return 黑名单包名列表
     */
    List<String> getBlockedPackages();

    /**
     * 检查是否启用离线模式
     * @return 是否启用离线模式
     */
    boolean isOfflineMode();

    /**
     * 检查是否启用自动初始化
     * @return 是否启用自动初始化
     */
    boolean isAutoInitEnabled();

    /**
     * 获取测试模式状态
     * @return 是否为测试模式
     */
    boolean isTestMode();

    /**
     * 初始化SDK
     * @param context 上下文
     * @param config 配置信息
     */
    void initSdk(Context context, String config);

    /**
     * 获取应用版本名
     * @return 应用版本名
     */
    String getAppVersionName();

    /**
     * 获取版本标记
     * @return 版本标记
     */
    String getVersionTag();

    /**
     * 获取SDK签名
     * @return SDK签名
     */
    String getSecretKey();

    /**
     * 获取服务器地址
     * @return 服务器地址
     */
    String getServerUrl();

    /**
     * 应用配置
     * @param config 配置信息
     */
    void applyConfig(JSONObject config);

    /**
     * 获取额外信息
     * @return 额外信息
     */
    JSONObject getExtraInfo();

    /**
     * 上报事件
     * @param eventName 事件名称
     * @param eventData 事件数据
     */
    void reportEvent(String eventName, JSONObject eventData);
}
