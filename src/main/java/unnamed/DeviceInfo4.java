/*
 * Gathers app and device description values into public static constants that are filled in once,
 * when the class is first initialized. Nine of them come from StringDecoder.decode on fixed byte
 * arrays, and the rest are read from the config object returned by
 * SdkConfigHolder.getInstance().getConfig(). The initializers run in declaration order, so each
 * value is fixed at class load and later config changes do not show here. Because every value
 * comes from a method call, none is a compile-time constant: callers read them at runtime, they
 * are not inlined, and they cannot be used as switch case labels.
 */
package unnamed;

/**
 * Holds no instance state. The first read of any field runs every initializer below, so a failure
 * in one, such as getConfig() returning null, stops class initialization with
 * ExceptionInInitializerError and leaves the class unusable afterwards.
 */
public class DeviceInfo4 {
  /**
   * Each decoded field holds whatever StringDecoder.decode returns for its byte arrays. It is
   * computed once during class initialization and never recomputed.
   */
  public static final String appName = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String appVersion = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String appPackage = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String appLabel = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String appBrand = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String appModel = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String appRegion = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String appLocale = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  public static final String appBuild = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  /**
   * From here on, each initializer repeats the full getInstance().getConfig() chain. Static field
   * initializers cannot share a local variable, so the holder and its config are fetched once per
   * field rather than once per class.
   */
  public static final int sdkLevel = SdkConfigHolder.getInstance().getConfig().getSdkLevel();
  
  public static final String romName = SdkConfigHolder.getInstance().getConfig().getRomName();
  
  public static final String romVersion = SdkConfigHolder.getInstance().getConfig().getRomVersion();
  
  public static final String romBuild = SdkConfigHolder.getInstance().getConfig().getRomBuild();
  
  public static final String romDate = SdkConfigHolder.getInstance().getConfig().getRomDate();
  
  public static final String romId = SdkConfigHolder.getInstance().getConfig().getRomId();
  
  public static final String kernelVersion = SdkConfigHolder.getInstance().getConfig().getKernelVersion();
  
  public static final String kernelName = SdkConfigHolder.getInstance().getConfig().getKernelName();
  
  public static final String cpuAbi = SdkConfigHolder.getInstance().getConfig().getCpuAbi();
  
  public static final String cpuModel = SdkConfigHolder.getInstance().getConfig().getCpuModel();
  
  public static final String hardwareName = SdkConfigHolder.getInstance().getConfig().getHardwareName();
  
  public static final String boardName = SdkConfigHolder.getInstance().getConfig().getBoardName();
  
  public static final String deviceName = SdkConfigHolder.getInstance().getConfig().getDeviceName();
  
  public static final String deviceBrand = SdkConfigHolder.getInstance().getConfig().getDeviceBrand();
  
  public static final String deviceManufacturer = SdkConfigHolder.getInstance().getConfig().getDeviceManufacturer();
  
  public static final String deviceProduct = SdkConfigHolder.getInstance().getConfig().getDeviceProduct();
  
  public static final String deviceCodename = SdkConfigHolder.getInstance().getConfig().getDeviceCodename();
  
  public static final String displayId = SdkConfigHolder.getInstance().getConfig().getDisplayId();
  
  public static final String displayDensity = SdkConfigHolder.getInstance().getConfig().getDisplayDensity();
  
  public static final String displayWidth = SdkConfigHolder.getInstance().getConfig().getDisplayWidth();
  
  public static final String displayHeight = SdkConfigHolder.getInstance().getConfig().getDisplayHeight();
  
  public static final String screenSize = SdkConfigHolder.getInstance().getConfig().getScreenSize();
  
  public static final String fingerprint = SdkConfigHolder.getInstance().getConfig().getFingerprint();
  
  public static final String serialNumber = SdkConfigHolder.getInstance().getConfig().getSerialNumber();
  
  /**
   * typeField, userField and hostField are copied verbatim from the config getters of the same
   * name. No check or default is applied, so a null from a getter stays null here.
   */
  public static final String typeField = SdkConfigHolder.getInstance().getConfig().getTypeField();
  
  public static final String userField = SdkConfigHolder.getInstance().getConfig().getUserField();
  
  public static final String hostField = SdkConfigHolder.getInstance().getConfig().getHostField();
  
  /**
   * Unlike its neighbours, timeField is a primitive long, so it holds whatever value
   * getTimeField() yields at class initialization.
   */
  public static final long timeField = SdkConfigHolder.getInstance().getConfig().getTimeField();
  
  public static final String incrementalField = SdkConfigHolder.getInstance().getConfig().getIncrementalField();
  
  public static final String securityPatch = SdkConfigHolder.getInstance().getConfig().getSecurityPatch();
  
  public static final String bootloaderField = SdkConfigHolder.getInstance().getConfig().getBootloaderField();
  
  public static final String radioField = SdkConfigHolder.getInstance().getConfig().getRadioField();
  
  public static final String baseband = SdkConfigHolder.getInstance().getConfig().getBaseband();
  
  public static final String serialField = SdkConfigHolder.getInstance().getConfig().getSerialField();
  
  public static final String androidIdField = SdkConfigHolder.getInstance().getConfig().getAndroidIdField();
  
  /**
   * featureLevel is a primitive int, read the same way as sdkLevel near the top of the class.
   */
  public static final int featureLevel = SdkConfigHolder.getInstance().getConfig().getFeatureLevel();
  
  public static final String supportedAbis = SdkConfigHolder.getInstance().getConfig().getSupportedAbis();
  
  public static final String glRenderer = SdkConfigHolder.getInstance().getConfig().getGlRenderer();
  
  public static final String glVendor = SdkConfigHolder.getInstance().getConfig().getGlVendor();
  
  public static final String glVersion = SdkConfigHolder.getInstance().getConfig().getGlVersion();
  
  public static final String cameraInfo = SdkConfigHolder.getInstance().getConfig().getCameraInfo();
  
  public static final String sensorInfo = SdkConfigHolder.getInstance().getConfig().getSensorInfo();
  
  public static final String batteryInfo = SdkConfigHolder.getInstance().getConfig().getBatteryInfo();
  
  public static final String memoryInfo = SdkConfigHolder.getInstance().getConfig().getMemoryInfo();
  
  public static final String storageInfo = SdkConfigHolder.getInstance().getConfig().getStorageInfo();
  
  public static final String networkInfo = SdkConfigHolder.getInstance().getConfig().getNetworkInfo();
  
  public static final String carrierInfo = SdkConfigHolder.getInstance().getConfig().getCarrierInfo();
  
  public static final String simInfo = SdkConfigHolder.getInstance().getConfig().getSimInfo();
  
  public static final String localeInfo = SdkConfigHolder.getInstance().getConfig().getLocaleInfo();
  
  public static final String timezoneInfo = SdkConfigHolder.getInstance().getConfig().getTimezoneInfo();
  
  public static final String kernelBuildInfo = SdkConfigHolder.getInstance().getConfig().getKernelBuildInfo();
  
  public static final String uptimeInfo = SdkConfigHolder.getInstance().getConfig().getUptimeInfo();
  
  /**
   * accountInfo, phoneInfo and the radio-related fields that follow are plain strings passed
   * through from the config with no parsing. Any structure inside them is defined by the config,
   * not by this class.
   */
  public static final String accountInfo = SdkConfigHolder.getInstance().getConfig().getAccountInfo();
  
  public static final String phoneInfo = SdkConfigHolder.getInstance().getConfig().getPhoneInfo();
  
  public static final String wifiInfo = SdkConfigHolder.getInstance().getConfig().getWifiInfo();
  
  public static final String bluetoothInfo = SdkConfigHolder.getInstance().getConfig().getBluetoothInfo();
  
  public static final String usbInfo = SdkConfigHolder.getInstance().getConfig().getUsbInfo();
  
  public static final String gpsInfo = SdkConfigHolder.getInstance().getConfig().getGpsInfo();
  
  public static final String sensorsList = SdkConfigHolder.getInstance().getConfig().getSensorsList();
  
  /**
   * cpuCount is the last primitive field in the outer class. It is the config's value as given,
   * with no range check, so zero or a negative number passes through unchanged.
   */
  public static final int cpuCount = SdkConfigHolder.getInstance().getConfig().getCpuCount();
  
  public static final String biometricInfo = SdkConfigHolder.getInstance().getConfig().getBiometricInfo();
  
  public static final String extraInfo = SdkConfigHolder.getInstance().getConfig().getExtraInfo();

  /**
   * Values is initialized separately from DeviceInfo4. Reading DeviceInfo4.Values.name does not
   * run the outer class's initializers, and reading an outer field does not run these two.
   */
  public static class Values {
    public static final String name = SdkConfigHolder.getInstance().getConfig().getValuesName();

    public static final int version = SdkConfigHolder.getInstance().getConfig().getValuesVersion();
  }

  /**
   * These two fields are declared after Values but belong to the outer class, so they are set
   * during DeviceInfo4's own initialization, after extraInfo.
   */
  public static final String defaultSource = SdkConfigHolder.getInstance().getConfig().getDefaultSource();

  public static final String distinctIdPrefix = SdkConfigHolder.getInstance().getConfig().getDistinctIdPrefix();
}
