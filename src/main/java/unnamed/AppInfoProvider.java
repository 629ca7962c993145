/*
 * Supplies the app and device fields that an AppInfoSource consumer reads, mostly as fixed values.
 * A few getters return decoded constant strings or compile-time constants from AppConstants5 and
 * AppConfig, getInstallChannel reads a manifest meta-data entry, and getDeviceId falls back to
 * getFallbackDeviceId when its decoded value is empty. The remaining getters return empty strings
 * or null. The class holds no state besides the Application passed to the constructor and caches
 * nothing, so each call recomputes its value. Consumers must handle null from getUuid, getBootId,
 * getDeviceSerial and getScreenDensity, and empty strings from most of the others.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppInfoProvider implements AppInfoSource {
    /**
     * The only field; getApplication returns it as-is, and no other method here uses it.
     */
    private Application application;

    public AppInfoProvider(Application application) {
        this.application = application;
    }

    @Override
    public int getSdkVersion() {
        // Compile-time constant, so every instance reports the same value regardless of the
        // Application it wraps.
        return AppConstants5.SDK_VERSION;
    }

    @Override
    public int getVersionCode() {
        return AppConfig.VERSION_CODE;
    }

    @Override
    public String getVersionName() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public int getAppType() {
        return AppConstants5.APP_TYPE;
    }

    @Override
    public Application getApplication() {
        return this.application;
    }

    @Override
    public String getModel() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBrand() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getManufacturer() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDeviceId() {
        // Decodes the same value twice, once for the emptiness test and once to return it;
        // TextUtils.isEmpty treats null and "" alike, and either one sends the call to
        // getFallbackDeviceId.
        return TextUtils.isEmpty(StringDecoder.decrypt(new byte[]{}, new byte[]{})) ? getFallbackDeviceId() : StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAndroidId() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCarrier() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getNetworkType() {
        // Returns an empty string rather than null, so callers can concatenate or compare the
        // result without a null check.
        return "";
    }

    @Override
    public String getCountry() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLanguage() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUserAgent() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBoard() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getProduct() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppName() {
        return "";
    }

    @Override
    public String getOsVersion() {
        return "";
    }

    @Override
    public String getTimezone() {
        return "";
    }

    @Override
    public String getUuid() {
        // Returns null rather than "", unlike most getters here; getBootId and getDeviceSerial do
        // the same, so callers must null-check these.
        return null;
    }

    @Override
    public String getSerialNumber() {
        return "";
    }

    @Override
    public String getBootId() {
        return null;
    }

    @Override
    public String getIpAddress() {
        return "";
    }

    @Override
    public String getMacAddress() {
        return "";
    }

    @Override
    public String getFingerprint() {
        return "";
    }

    @Override
    public String getHardware() {
        return "";
    }

    @Override
    public String getAdvertisingId() {
        return "";
    }

    @Override
    public String getDisplay() {
        return "";
    }

    @Override
    public String getDeviceName() {
        return "";
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getPlatform() {
        return "";
    }

    @Override
    public String getOsName() {
        return "";
    }

    @Override
    public String getArchitecture() {
        return "";
    }

    @Override
    public long getCacheDuration() {
        // 600000 ms is ten minutes.
        return 600000L;
    }

    @Override
    public int getMaxBatchSize() {
        // A fixed cap of 100 items per batch for whichever consumer reads it.
        return 100;
    }

    @Override
    public String getExtra() {
        return "";
    }

    @Override
    public Float getScreenDensity() {
        // Boxed Float so that null can mean no density is known, which is what this always
        // returns.
        return null;
    }

    @Override
    public String getInstallChannel() {
        // MetaDataUtils looks the decoded key up among the app's manifest meta-data, so the
        // channel comes from the installed build's manifest, not from code.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getScreenSize() {
        return "";
    }

    @Override
    public String getSignature() {
        return "";
    }

    @Override
    public String getCpuAbi() {
        return "";
    }

    @Override
    public String getBuildNumber() {
        return "";
    }

    @Override
    public String getKernelVersion() {
        return "";
    }

    @Override
    public String getBatteryLevel() {
        return "";
    }

    @Override
    public String getNetworkOperator() {
        return "";
    }

    @Override
    public String getWifiSsid() {
        return "";
    }

    @Override
    public String getCpuInfo() {
        return "";
    }

    @Override
    public String getMemoryInfo() {
        return "";
    }

    @Override
    public String getStorageInfo() {
        return "";
    }

    @Override
    public String getProcessName() {
        return "";
    }

    @Override
    public String getThreadName() {
        return "";
    }

    @Override
    public String getAppVersionSuffix() {
        return "";
    }

    @Override
    public String getTimeZoneId() {
        return "";
    }

    @Override
    public String getLocale() {
        return "";
    }

    @Override
    public String getDeviceModel() {
        return "";
    }

    @Override
    public String getDeviceBrand() {
        return "";
    }

    @Override
    public String getDeviceType() {
        return "";
    }

    @Override
    public String getDeviceSerial() {
        return null;
    }

    @Override
    public String getFirmware() {
        return "";
    }

    @Override
    public String getFallbackDeviceId() {
        // getDeviceId returns this value whenever its own decoded id is null or empty.
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDeviceManufacturer() {
        return "";
    }

    @Override
    public String getSystemLanguage() {
        return "";
    }
}
