/*
 * Models an outgoing bid request for fastjson, with a request id, a list of impressions, app and
 * device details, accepted currencies and an extension block, each nested in its own static class.
 * Every JSON key comes from @JSONField, so Java names differ from wire keys, for example bidId is
 * written as "id" and impressions as "imp". @Nullable marks fields that may stay unset; under
 * fastjson's default settings null fields are left out, while primitive int fields are always
 * written, as 0 if never assigned.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

  /**
   * Request identifier, serialized under "id" rather than the field name.
   */
  @JSONField(name = "id")
  public String bidId;

  /**
   * 曝光
   */
  @JSONField(name = "imp")
  public List<Impression> impressions;

  /**
   * 应用信息
   */
  @JSONField(name = "app")
  public App app;


  /**
   * 设备信息
   */
  @JSONField(name = "device")
  public Device device;

  /**
   * 支持的货币类型
   */
  @Nullable
  @JSONField(name = "cur")
  public List<String> currencies;


  /**
   * 扩展信息
   */
  @JSONField(name = "ext")
  public ExtInfo extension;

  /**
   * 应用信息
   */
  public static class App {

    /**
     * The app's own id, written under the key "id" inside "app".
     */
    @JSONField(name = "id")
    public String appId;

    @JSONField(name = "bundle")
    public String bundle;

    @Nullable
    @JSONField(name = "name")
    public String name;

  }

  /**
   * 设备信息
   */
  public static class Device {

    /**
     * Advertising identifier under "ifa"; unlike the other Device strings, os is given a value at
     * construction instead of starting as null.
     */
    @JSONField(name = "ifa")
    public String ifa;

    /**
     * Device id digest, written under the lowercase key "didmd5".
     */
    @JSONField(name = "didmd5")
    public String didMd5;

    /**
     * 终端操作系统
     */
    @Nullable
    @JSONField(name = "os")
    public String os = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Nullable
    @JSONField(name = "osv")
    public String osv;

    @Nullable
    @JSONField(name = "make")
    public String make;

    /**
     * 终端机型
     */
    @Nullable
    @JSONField(name = "model")
    public String model;

    @Nullable
    @JSONField(name = "devicetype")
    public String deviceType;

    /**
     * 终端设备所使用的浏览器 User Agent
     */
    @JSONField(name = "ua")
    public String userAgent;

    /**
     * 国家等地理信息
     */
    @Nullable
    @JSONField(name = "geo")
    public Geo geo;

    /**
     * 设备IPv4地址
     */
    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "ipv6")
    public String ipv6;

    /**
     * Primitive int, so it is always serialized and reads 0 when the caller never sets it.
     */
    @JSONField(name = "connectiontype")
    public int connectionType;

    @Nullable
    @JSONField(name = "language")
    public String language;

    /**
     * Screen width and height use the short keys "w" and "h"; both default to 0.
     */
    @JSONField(name = "w")
    public int width;

    @JSONField(name = "h")
    public int height;


    @JSONField(name = "ext")
    public DeviceExt ext;

    /**
     * Location values are kept as strings; longitude goes out under the key "long", since lon is
     * only the Java name.
     */
    public static class Geo {

      /**
       * 经度
       */
      @JSONField(name = "long")
      public String lon;

      /**
       * 纬度
       */
      @JSONField(name = "lat")
      public String lat;

      /**
       * 国家
       */
      @JSONField(name = "country")
      public String country;
    }

    /**
     * Extra device identifiers and time zone, nested under the Device "ext" key.
     */
    public static class DeviceExt {

      /**
       * Oaid
       */
      @JSONField(name = "oaid")
      public String oaid;

      /**
       * 时区
       */
      @Nullable
      @JSONField(name = "time_zone")
      public String timeZone;


      /**
       * 安卓ID
       */
      @JSONField(name = "android_id")
      public String androidId;

    }

  }

  /**
   * 曝光信息类
   */
  public static class Impression {

    /**
     * Impression id, distinct from the request-level id.
     */
    @JSONField(name = "id")
    public String id;

    /**
     * 推广位Id
     */
    @JSONField(name = "tagid")
    public String tagId;

    /**
     * Absent (null) when the impression carries no video constraints.
     */
    @Nullable
    @JSONField(name = "video")
    public VideoInfo video;

    /**
     * Currency code for this impression's floor, under "bidfloorcur".
     */
    @JSONField(name = "bidfloorcur")
    public String bidFloorCurrency;

    /**
     * 视频信息
     */
    public static class VideoInfo {
      /**
       * Boxed Integer so an unset duration stays null and can be omitted, unlike the int width and
       * height that always carry a value.
       */
      @Nullable
      @JSONField(name = "minduration")
      public Integer minDuration;
      @Nullable
      @JSONField(name = "maxduration")
      public Integer maxDuration;
      @JSONField(name = "w")
      public int width;
      @JSONField(name = "h")
      public int height;
    }
  }

  /***
   * 额外字段
   */
  public static class ExtInfo {

    /**
     * Written under "buyer_id"; the remaining ext fields are optional.
     */
    @JSONField(name = "buyer_id")
    public String buyerId;

    @Nullable
    @JSONField(name = "opensdk_ver")
    public String opensdkVer;

    /**
     * Boolean objects give three states: true, false, or null for not reported.
     */
    @Nullable
    @JSONField(name = "wx_installed")
    public Boolean wxInstalled;

    @Nullable
    @JSONField(name = "support_h265")
    public Boolean supportH265;

    @Nullable
    @JSONField(name = "support_splash_zoomout")
    public Boolean supportSplashZoomout;
  }
}
