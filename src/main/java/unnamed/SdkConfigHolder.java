/*
 * A single shared Config whose getters each return a fixed constant: the empty string for strings,
 * 0 for ints and 0L for getTimeField. Nothing is read from the device, a file or the network, and
 * no value changes between calls, so every caller gets the same result.
 */
package unnamed;

/**
 * 构建配置的持有者：DeviceInfo4 的各项常量由此取得。
 * 这些值随打包配置下发，本工程中没有，取类型默认值（字符串为空串）。
 */
public class SdkConfigHolder {
    private static final SdkConfigHolder INSTANCE = new SdkConfigHolder();
    /**
     * Created once with the holder; getConfig returns this same object on every call.
     */
    private final Config config = new Config();

    public static SdkConfigHolder getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Static nested, so it needs no holder instance; every method has a constant body and there
     * are no fields.
     */
    public static class Config {
        /**
         * Strings are "" rather than null, so callers may call String methods on them without a
         * null check.
         */
        public String getDefaultSource() { return ""; }
        public String getDistinctIdPrefix() { return ""; }
        /**
         * One of four int getters, with getFeatureLevel, getCpuCount and getValuesVersion, and
         * each of them returns 0.
         */
        public int getSdkLevel() { return 0; }
        public String getRomName() { return ""; }
        public String getRomVersion() { return ""; }
        public String getRomBuild() { return ""; }
        public String getRomDate() { return ""; }
        public String getRomId() { return ""; }
        public String getKernelVersion() { return ""; }
        public String getKernelName() { return ""; }
        public String getCpuAbi() { return ""; }
        public String getCpuModel() { return ""; }
        public String getHardwareName() { return ""; }
        public String getBoardName() { return ""; }
        public String getDeviceName() { return ""; }
        public String getDeviceBrand() { return ""; }
        public String getDeviceManufacturer() { return ""; }
        public String getDeviceProduct() { return ""; }
        public String getDeviceCodename() { return ""; }
        public String getDisplayId() { return ""; }
        public String getDisplayDensity() { return ""; }
        public String getDisplayWidth() { return ""; }
        public String getDisplayHeight() { return ""; }
        public String getScreenSize() { return ""; }
        public String getFingerprint() { return ""; }
        public String getSerialNumber() { return ""; }
        public String getTypeField() { return ""; }
        public String getUserField() { return ""; }
        public String getHostField() { return ""; }
        /**
         * The only long getter; it returns 0L.
         */
        public long getTimeField() { return 0L; }
        public String getIncrementalField() { return ""; }
        public String getSecurityPatch() { return ""; }
        public String getBootloaderField() { return ""; }
        public String getRadioField() { return ""; }
        public String getBaseband() { return ""; }
        public String getSerialField() { return ""; }
        public String getAndroidIdField() { return ""; }
        public int getFeatureLevel() { return 0; }
        public String getSupportedAbis() { return ""; }
        public String getGlRenderer() { return ""; }
        public String getGlVendor() { return ""; }
        public String getGlVersion() { return ""; }
        public String getCameraInfo() { return ""; }
        public String getSensorInfo() { return ""; }
        public String getBatteryInfo() { return ""; }
        public String getMemoryInfo() { return ""; }
        public String getStorageInfo() { return ""; }
        public String getNetworkInfo() { return ""; }
        public String getCarrierInfo() { return ""; }
        public String getSimInfo() { return ""; }
        public String getLocaleInfo() { return ""; }
        public String getTimezoneInfo() { return ""; }
        public String getKernelBuildInfo() { return ""; }
        public String getUptimeInfo() { return ""; }
        public String getAccountInfo() { return ""; }
        public String getPhoneInfo() { return ""; }
        public String getWifiInfo() { return ""; }
        public String getBluetoothInfo() { return ""; }
        public String getUsbInfo() { return ""; }
        public String getGpsInfo() { return ""; }
        public String getSensorsList() { return ""; }
        public int getCpuCount() { return 0; }
        public String getBiometricInfo() { return ""; }
        public String getExtraInfo() { return ""; }
        /**
         * getValuesName and getValuesVersion follow the same rule as the rest: "" and 0.
         */
        public String getValuesName() { return ""; }
        public int getValuesVersion() { return 0; }
    }
}
