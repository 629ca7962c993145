package unnamed;

/**
 * 构建配置的持有者：DeviceInfo4 的各项常量由此取得。
 * 这些值随打包配置下发，本工程中没有，取类型默认值。
 */
public class SdkConfigHolder {
    private static final SdkConfigHolder INSTANCE = new SdkConfigHolder();
    private final Config config = new Config();

    public static SdkConfigHolder getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        public String getDefaultSource() { return null; }
        public String getDistinctIdPrefix() { return null; }
        public int getSdkLevel() { return 0; }
        public String getRomName() { return null; }
        public String getRomVersion() { return null; }
        public String getRomBuild() { return null; }
        public String getRomDate() { return null; }
        public String getRomId() { return null; }
        public String getKernelVersion() { return null; }
        public String getKernelName() { return null; }
        public String getCpuAbi() { return null; }
        public String getCpuModel() { return null; }
        public String getHardwareName() { return null; }
        public String getBoardName() { return null; }
        public String getDeviceName() { return null; }
        public String getDeviceBrand() { return null; }
        public String getDeviceManufacturer() { return null; }
        public String getDeviceProduct() { return null; }
        public String getDeviceCodename() { return null; }
        public String getDisplayId() { return null; }
        public String getDisplayDensity() { return null; }
        public String getDisplayWidth() { return null; }
        public String getDisplayHeight() { return null; }
        public String getScreenSize() { return null; }
        public String getFingerprint() { return null; }
        public String getSerialNumber() { return null; }
        public String getTypeField() { return null; }
        public String getUserField() { return null; }
        public String getHostField() { return null; }
        public long getTimeField() { return 0L; }
        public String getIncrementalField() { return null; }
        public String getSecurityPatch() { return null; }
        public String getBootloaderField() { return null; }
        public String getRadioField() { return null; }
        public String getBaseband() { return null; }
        public String getSerialField() { return null; }
        public String getAndroidIdField() { return null; }
        public int getFeatureLevel() { return 0; }
        public String getSupportedAbis() { return null; }
        public String getGlRenderer() { return null; }
        public String getGlVendor() { return null; }
        public String getGlVersion() { return null; }
        public String getCameraInfo() { return null; }
        public String getSensorInfo() { return null; }
        public String getBatteryInfo() { return null; }
        public String getMemoryInfo() { return null; }
        public String getStorageInfo() { return null; }
        public String getNetworkInfo() { return null; }
        public String getCarrierInfo() { return null; }
        public String getSimInfo() { return null; }
        public String getLocaleInfo() { return null; }
        public String getTimezoneInfo() { return null; }
        public String getKernelBuildInfo() { return null; }
        public String getUptimeInfo() { return null; }
        public String getAccountInfo() { return null; }
        public String getPhoneInfo() { return null; }
        public String getWifiInfo() { return null; }
        public String getBluetoothInfo() { return null; }
        public String getUsbInfo() { return null; }
        public String getGpsInfo() { return null; }
        public String getSensorsList() { return null; }
        public int getCpuCount() { return 0; }
        public String getBiometricInfo() { return null; }
        public String getExtraInfo() { return null; }
        public String getValuesName() { return null; }
        public int getValuesVersion() { return 0; }
    }
}
