/*
 * Interface listing app and device properties that an implementation supplies. These cover version
 * and package data, the Application, hardware and build details, several identifiers, network,
 * locale and timezone values, and settings such as a cache duration and a maximum batch size. Most
 * values are strings. The numeric ones are the SDK version, version code, app type, cache
 * duration, batch size and screen density.
 */
package unnamed;

import android.app.Application;

/**
 * 应用与设备信息的来源（由 AppInfoProvider 实现）
 */
public interface AppInfoSource {
    int getSdkVersion();

    int getVersionCode();

    String getVersionName();

    String getPackageName();

    int getAppType();

    Application getApplication();

    String getModel();

    String getBrand();

    String getManufacturer();

    String getDeviceId();

    String getAndroidId();

    String getCarrier();

    String getNetworkType();

    String getCountry();

    String getLanguage();

    String getUserAgent();

    String getAppKey();

    String getBoard();

    String getProduct();

    String getAppName();

    String getOsVersion();

    String getTimezone();

    String getUuid();

    String getSerialNumber();

    String getBootId();

    String getIpAddress();

    String getMacAddress();

    String getFingerprint();

    String getHardware();

    String getAdvertisingId();

    String getDisplay();

    String getDeviceName();

    String getUserId();

    String getSessionId();

    String getRegion();

    String getPlatform();

    String getOsName();

    String getArchitecture();

    long getCacheDuration();

    int getMaxBatchSize();

    String getExtra();

    /**
     * Boxed, unlike the other numeric getters, so an implementation may return null and callers
     * must check before unboxing.
     */
    Float getScreenDensity();

    String getInstallChannel();

    String getScreenSize();

    String getSignature();

    String getCpuAbi();

    String getBuildNumber();

    String getKernelVersion();

    String getBatteryLevel();

    String getNetworkOperator();

    String getWifiSsid();

    String getCpuInfo();

    String getMemoryInfo();

    String getStorageInfo();

    String getProcessName();

    String getThreadName();

    String getAppVersionSuffix();

    String getTimeZoneId();

    String getLocale();

    String getDeviceModel();

    String getDeviceBrand();

    String getDeviceType();

    String getDeviceSerial();

    String getFirmware();

    String getFallbackDeviceId();

    String getDeviceManufacturer();

    String getSystemLanguage();
}
