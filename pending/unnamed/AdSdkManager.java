/*
 * Builds and caches one ad SDK configuration for the app from a caller's splash config, device and
 * environment details, and app resources. A single AdSdkManager is created through a nested holder
 * class. buildSdk stores its AdConfig in the sdk field, so the first call decides the
 * configuration and later calls return that same object. toLogConfigs turns the splash config's
 * flag object into the log categories passed to the builder as its extra list.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.yao.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkManager {
    /**
     * Set from the holder's field during class initialization, so this field and
     * SingletonHolder.getInstance() refer to the same object.
     */
    private static final AdSdkManager instance = SingletonHolder.getInstance();
    /**
     * Null until the first buildSdk call. After that it is returned unchanged and is never rebuilt
     * or cleared in this class.
     */
    private AdConfig sdk;

    /**
     * Each true flag adds one log category, in the fixed order of the checks below. A null config
     * yields the default pair AD_LOAD and AD_SOURCE, while a non-null config with every flag false
     * yields an empty array. Example: if only getCollapsed and getHidden are true, the result is
     * [AD_LOAD, AD_SOURCE], the same as the null default.
     */
    private LogConfigE[] toLogConfigs(ViewStateFlags config) {
        if (config == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        List<LogConfigE> logConfigEList = new ArrayList<>();
        if (config.getShowAnswer()) logConfigEList.add(LogConfigE.USER_TAG);
        if (config.getEnabled()) logConfigEList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        if (config.getVisible()) logConfigEList.add(LogConfigE.AD_STATIST_LOG);
        if (config.getSelected()) logConfigEList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        if (config.getCollapsed()) logConfigEList.add(LogConfigE.AD_LOAD);
        if (config.getLocked()) logConfigEList.add(LogConfigE.HIGH_ECPM);
        if (config.getExpanded()) logConfigEList.add(LogConfigE.NET_REQUEST);
        if (config.getHighlighted()) logConfigEList.add(LogConfigE.INNER_SENSORS_DATA);
        if (config.getFlagged()) logConfigEList.add(LogConfigE.WIND_CONTROL);
        if (config.getMarked()) logConfigEList.add(LogConfigE.BEHAVIOR);
        if (config.getHidden()) logConfigEList.add(LogConfigE.AD_SOURCE);
        if (config.getChecked()) logConfigEList.add(LogConfigE.PUSH);
        if (config.getDirty()) logConfigEList.add(LogConfigE.AD_LOADER_INTERCEPT);
        return logConfigEList.toArray(new LogConfigE[0]);
    }

    public static AdSdkManager getInstance() {
        return instance;
    }

    /**
     * 构建sdk
     */
    public AdConfig buildSdk(@NonNull SplashConfig config) {
        // Only the first caller's config is used. Later calls skip building and ignore their
        // argument, including its tag, silent flag, landing URL and flags.
        if (sdk == null) {
            // isSourceDefaultB is checked first, so forceRefresh is 0 when it holds, even if
            // isSourceDefaultC is also true. It is 2 when only C holds, and 1 otherwise.
            // retryCount is 1 or 0 from isFeatureEnabled. The activity class is passed as a
            // lambda, so the component provider is queried only when the builder's consumer calls
            // it.
            sdk = AdConfig.builder().
                    tag(config.tag).
                    forceRefresh(DeviceInfoHelper.isSourceDefaultB() ? 0 : (DeviceInfoHelper.isSourceDefaultC() ? 2 : 1)).
                    blockList(DeviceInfo4.deviceName).
                    apkName(DeviceInfo4.displayId).
                    nativeUnitId(DeviceInfo4.displayDensity).
                    width(DeviceInfo4.displayDensity).
                    autoPlay(StringDecoder.decode(new byte[]{}, new byte[]{})).
                    fallbackText(DeviceInfo4.androidIdField).
                    interstitialUnitId(DeviceInfo3.getDeviceId(AppHelper.getApplication())).
                    appId(DeviceInfo4.sensorsList).
                    appKey(DeviceInfo4.cpuCount).
                    enabled(DeviceInfo4.sdkLevel).
                    appName(AppHelper.getApplication().getResources().getString(R.string.app_name)).
                    activityClass(() ->
                            ComponentManager.Companion.getInstance().getComponentProvider().getActivityClass()).
                    testMode(DeviceInfo4.romName).
                    errorText(DeviceInfo4.cameraInfo).
                    cacheDir(DeviceInfo4.sensorInfo).
                    userId(DeviceInfo4.batteryInfo).
                    volume(DeviceInfo4.simInfo).
                    rewardActivity(DeviceInfo4.localeInfo).
                    splashUnitId(DeviceInfo4.phoneInfo).
                    appSecret(DeviceInfo4.securityPatch).
                    showClose(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}))).
                    closeDelay(DeviceInfo4.wifiInfo).
                    sourceType(StringDecoder.decode(new byte[]{}, new byte[]{})).
                    silent(config.silent).
                    skipText(FeatureFlags2.isPauseEnabled()).
                    port(true).
                    targetClass(EventReporter3.class).
                    rewardClass(AppStateUtils.isPackageAllowed()).
                    retryCount(AppStateUtils.isFeatureEnabled() ? 1 : 0).
                    timeout(0).
                    secure(AppStateUtils.getDefaultEntries()).
                    height(new ConfigFlagLoader())
                    .landingUrl(config.landingUrl)
                    .maxCount(EnvironmentChecker.getDeviceCategory(AppHelper.getApplication()))
                    .strategy(EnvironmentChecker.getDeviceType())
                    .extraList(toLogConfigs(config.flags))
                    .build();
        }
        return sdk;
    }

    /**
     * JVM class initialization runs once, so the holder's static field constructs only one
     * AdSdkManager.
     */
    public static class SingletonHolder {
        private static final AdSdkManager instance = new AdSdkManager();

        private SingletonHolder() {
        }

        public static AdSdkManager getInstance() {
            return instance;
        }
    }


    /**
     * Private, so instances come only from the holder.
     */
    private AdSdkManager() {
    }
}
