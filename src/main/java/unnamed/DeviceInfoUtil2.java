/*
 * Static helpers that gather app and device attributes into JSONObjects and pass them to
 * EventTracker2: sendDeviceInfo and sendJson merge into the tracker, while sendAppInfo goes
 * through trackPlain. copyJson and mergeJson move key/value pairs between objects, and
 * getDeviceBrand normalises the manufacturer string. Two selectors pick one of two ints by whether
 * a type code is 0 or 2.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtil2 {
    /**
     * Returns ifidf when dt is 0 or 2 and idf otherwise; for example dt=1, ifidf=5, idf=9 gives 9.
     */
    public static int selectIfOther(int dt, int ifidf, int idf) {
        long st = System.currentTimeMillis();
        int r = (dt == 0 || dt == 2) ? ifidf : idf;
        long b = System.currentTimeMillis() -st;
        if(b > 1711010429935L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  r;
    }

    /**
     * Mirror of selectIfOther: returns idf when dt is 0 or 2 and ifidf otherwise; dt=2, ifidf=5,
     * idf=9 gives 9.
     */
    public static int selectIfZeroOrTwo(int dt, int ifidf, int idf) {
        long st = System.currentTimeMillis();
        int r = (dt == 0 || dt == 2) ? idf : ifidf;
        long b = System.currentTimeMillis() -st;
        if(b > 1711010429935L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Builds a fresh object with app id, channel name, version code and SDK level, putting the id
     * and the channel twice each, then merges it into the tracker. A JSONException skips the
     * remaining puts, but the partial object is still merged.
     */
    public static void sendDeviceInfo() {

        long st = System.currentTimeMillis();
        JSONObject dimensions = new JSONObject();
        try {
            dimensions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getAppId());
            dimensions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getAppId());
            dimensions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getChannelName());
            dimensions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getChannelName());
            dimensions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());

            dimensions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.VERSION.SDK_INT);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker2.getInstance().merge(dimensions);

        long b = System.currentTimeMillis() -st;
        if(b > 1711010429935L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Starts from Build.MANUFACTURER, trimmed, or from a decoded fallback when it is null. It then
     * swaps in a decoded replacement if the value equals one of three decoded names ignoring case,
     * and the first match wins. Any exception leaves the current value in place.
     */
    public static String getDeviceBrand() {
        long st = System.currentTimeMillis();
        String brand_new = android.os.Build.MANUFACTURER;
        if (brand_new == null) {
            brand_new = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            brand_new = brand_new.trim();
        }
        try {
            if (!TextUtils.isEmpty(brand_new)) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand_new)) {
                    brand_new = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand_new)) {
                    brand_new = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand_new)) {
                    brand_new = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {
            // 忽略
        }


        long b = System.currentTimeMillis() -st;
        if(b > 1711010429935L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return brand_new;
    }

    /**
     * Copies each top-level key of ju into logParam, overwriting keys already there; nested values
     * are shared by reference, not deep-copied. A null ju returns at once, and an error partway
     * through leaves logParam partly updated.
     */
    public static void copyJson(JSONObject ju, JSONObject logParam) {

        long st = System.currentTimeMillis();

        if (ju == null) {
            long b = System.currentTimeMillis() -st;
            if(b > 1711010429935L){
                System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            Iterator<String> iterator = ju.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                logParam.put(key, ju.get(key));
            }

        } catch (Exception ex) {
            // 无关紧要
        }

        long b = System.currentTimeMillis() -st;
        if(b > 1711010429935L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Each header entry replaces at most one dimensions key that matches it ignoring case, so
     * header values win and keys never differ only by case. For example, dimensions {"UserId":1}
     * merged with header {"userid":2} ends as {"userid":2}. The break right after remove stops the
     * key iterator once the object has changed.
     */
    public static void mergeJson(JSONObject header, JSONObject dimensions) {

        long st = System.currentTimeMillis();
        try {
            Iterator<String> sourceIterator = header.keys();
            while (sourceIterator.hasNext()) {
                String key = sourceIterator.next();

                //防止重复。
                Iterator<String> dimIterator = dimensions.keys();
                while (dimIterator.hasNext()) {
                    String dimKey = dimIterator.next();
                    // An empty header key skips every comparison but is still put below.
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    if (key.toLowerCase().equals(dimKey.toLowerCase())) {
                        dimensions.remove(dimKey);
                        break;
                    }
                }
                dimensions.put(key, header.get(key));

            }
        } catch (Exception ex) {
            // 无关紧要

        }

        long b = System.currentTimeMillis() -st;
        if(b > 1711010429935L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Merges the caller's object into the tracker as it is.
     */
    public static void sendJson(JSONObject dimensions) {

        long st = System.currentTimeMillis();
        EventTracker2.getInstance().merge(dimensions);

        long b = System.currentTimeMillis() -st;
        if(b > 1711010429935L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Unlike sendDeviceInfo, this sends app id, channel and app name through trackPlain rather
     * than merge, and a JSONException skips the track call entirely.
     */
    public static void sendAppInfo() {

        long st = System.currentTimeMillis();
        try {
            JSONObject dimensions = new JSONObject();
            dimensions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getAppId());
            dimensions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getChannelName());
            dimensions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            EventTracker2.getInstance().trackPlain(dimensions);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long b = System.currentTimeMillis() -st;
        if(b > 1711010429935L){
            System.out.println(b+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
