/*
 * Builds small analytics events: each report method fills a JSONObject with decoded keys and int
 * values, then passes it to ReportUploader.sendJsonObject under a decoded event name. A
 * JSONException during filling is only printed and the partly filled object is still sent. The
 * nested interfaces hold shared constants: numeric error, action and status codes plus decoded
 * config and event key strings.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报工具类
 */
public class ReportUtils {

  /**
   * Sends one value, and adds the app config value only when it is non-empty, so a null or ""
   * config leaves that key out.
   */
  public static void reportSingleValue(int value) {
    long startTime = System.currentTimeMillis();
    JSONObject jsonData = new JSONObject();
    try {
      jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
      // getAppConfig() is called twice, once for the check and once for the put.
      if (!TextUtils.isEmpty(AppSdk.getAppConfig().getConfigValue())) {
        jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getAppConfig().getConfigValue());
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ReportUploader.sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711010429930L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Both values go out as separate keys, with value2 placed before value1.
   */
  public static void reportValuePair(int value1, int value2) {
    long startTime = System.currentTimeMillis();
    JSONObject jsonData = new JSONObject();
    try {
      jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value2);
      jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value1);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ReportUploader.sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711010429930L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Same shape as reportValuePair: the extension is placed first, then the index.
   */
  public static void reportIndexedPair(int index, int extension) {
    long startTime = System.currentTimeMillis();
    JSONObject jsonData = new JSONObject();
    try {
      jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extension);
      jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), index);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ReportUploader.sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711010429930L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Error codes numbered 1 through 6.
   */
  public interface ErrorCode {
    int INIT_CHANNEL_ERROR = 1;
    int REQUEST_BEFORE_INIT = 2;
    int NO_CHANNEL = 3;
    int NO_CSJ_APP_ID = 4;
    int ERROR_CODE_5 = 5;
    int ERROR_CODE_6 = 6;
  }

  /**
   * Kind of operation being reported: 1 for init, 2 for an ad request.
   */
  public interface ActionType {
    int INIT = 1;
    int REQUEST_AD = 2;
  }

  /**
   * Progress states 1 to 4; SUCCESS and FAIL are final, while NOT_STARTED and INITIALIZING are
   * not.
   */
  public interface StatusCode {
    int SUCCESS = 1;
    int FAIL = 2;
    int NOT_STARTED = 3;
    int INITIALIZING = 4;
  }

  /**
   * Key strings are decoded once, when the interface is initialized, and reused after that.
   */
  public interface ConfigKeys {

    String KEY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  public interface EventKeys {

    String KEY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
  }
}
