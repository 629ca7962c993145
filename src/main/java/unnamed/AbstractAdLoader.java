/*
 * Extends the ad loader with helpers that read results from an ad object, build request parameters
 * and report errors. reportAdExtras takes the object from fetchAdObject, reads six named fields by
 * reflection and passes five of them, as strings or null, to AdDataStore. parseRatio writes the
 * shared ratio field that getRatioDesc later reads, so a description reflects input only after
 * parseRatio has run. buildRequestParams copies cached bid entries, chosen by ad type and
 * isStatusFive, into the request builder. buildInfoMap turns another loader's ecpm and source path
 * into numbers, and notifyError passes failures to the listener.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class AbstractAdLoader extends AdLoader {
    /** 空值 */
    private static final double VALUE_UNSET = -1d;

    /** 错误 */
    private static final double VALUE_ERROR = -2d;

    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one; it marks a
     * ratio that parseRatio has not yet set, and a parsed "0" gives 0.0, which does not match it.
     */
    private static final double VALUE_MIN = Double.MIN_VALUE;

    /**
     * Shared between parseRatio, which writes it, and getRatioDesc, which reads it; it holds
     * VALUE_MIN, VALUE_UNSET, VALUE_ERROR or the parsed value divided by 100.
     */
    private double ratio = VALUE_MIN;

    public AbstractAdLoader(Context context, ContentLoader contentLoader,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdEventListener2 listener,
                            AdRequestState adRequestState, String layerStrategy) {

        super(context, contentLoader, positionConfigItem, listener, adRequestState, layerStrategy);
    }

    @Override
    public void reportAdExtras() {
        long currentTime = System.currentTimeMillis();
        Object advObject = null;
        // A failure in fetchAdObject is logged and swallowed, so advObject stays null and all five
        // AdDataStore setters below receive null.
        try {
            advObject = fetchAdObject();
        } catch (Throwable throwable) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String str1 = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        if (advObject != null) {

            ReflectUtils reflect = ReflectUtils.reflect(advObject);

            Object adOrderNumber;
            adOrderNumber = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object eSSAdInfo;
            eSSAdInfo = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

            Object eCPMLevel2;
            eCPMLevel2 = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

            Object eCPMLevel;
            eCPMLevel = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

            Object ecpm;
            ecpm = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

            Object deductStrategy;
            deductStrategy = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

            // Only String values are kept; a field holding any other type, such as a number,
            // leaves its slot null.
            if (adOrderNumber instanceof String) {
                str1 = (String) adOrderNumber;
            }

            if (eSSAdInfo instanceof String) {
                str2 = (String) eSSAdInfo;
            }

            if (eCPMLevel2 instanceof String) {
                str3 = (String) eCPMLevel2;
            }

            if (eCPMLevel instanceof String) {
                str4 = (String) eCPMLevel;
            }

            if (ecpm instanceof String) {
                str5 = (String) ecpm;
            }

            // deductStrategy is only logged here and is not passed to AdDataStore.
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + str4
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + str5
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deductStrategy);
        }

        // These calls run whether or not an ad object was found, so a missing object passes null
        // for every value.
        AdDataStore.setSecondaryEcpmLevel(str3);

        AdDataStore.setEcpm(str5);

        AdDataStore.setEcpmLevel(str4);

        AdDataStore.setEssAdInfo(str2);

        AdDataStore.setAdOrderNumber(str1);

        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1711010429617L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final String getRatioDesc() {
        long currentTime = System.currentTimeMillis();
        String ratioDesc;
        // Exact == comparison works because the sentinels are assigned directly, not computed.
        // Example: never parsed gives VALUE_MIN and the isStatusFive branch; parseRatio("150")
        // gives 1.5 and the last branch, as does VALUE_ERROR.
        if (ratio == VALUE_UNSET) {
            ratioDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ratio == VALUE_MIN) {
            if (isStatusFive()) {
                ratioDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                ratioDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            ratioDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1711010429617L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratioDesc;
    }

    /**
     * 构建日志信息
     *
     * @param adLoader AdLoader
     * @return Map
     */
    public HashMap<String, Object> buildInfoMap(AdLoader adLoader) {
        long currentTime = System.currentTimeMillis();
        HashMap<String, Object> map = new HashMap<>();
        if (adLoader != null) {
            // ecpm is scaled by 100 and truncated toward zero by the int cast, e.g. 12.345 becomes
            // 1234.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (adLoader.getEcpm() * 100.0));
            // getAdSource() is dereferenced without a check, so the given loader must have a
            // source.
            String sourceType = adLoader.getAdSource().getPath();
            // The constant is on the left of equals, so a null path matches no branch and gets the
            // default code 10. Known paths map to codes 1 to 5 and 9. A null adLoader returns an
            // empty map.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                Integer valueOf = 1;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valueOf);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                Integer valueOf = 2;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valueOf);

            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                Integer valueOf = 3;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valueOf);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                Integer valueOf = 4;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valueOf);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                Integer valueOf = 5;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valueOf);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                Integer valueOf = 9;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valueOf);
            } else {
                Integer valueOf = 10;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valueOf);
            }
        }
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1711010429617L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 解析ratio值, 除以100
     *
     * @param ratioStr 比例字符串
     * @return 返回解析后的数据
     */
    public final double parseRatio(@Nullable String ratioStr) {
        long currentTime = System.currentTimeMillis();
        double result;
        // Null or empty input sets the shared field to VALUE_UNSET (-1) and returns it.
        if (ratioStr == null || ratioStr.isEmpty()) {
            result = ratio = VALUE_UNSET;
        } else {
            try {
                // Double.parseDouble ignores leading and trailing whitespace, so " 150 " parses
                // and then becomes 1.5. Inputs "-100" and "-200" give -1 and -2, the same values
                // as VALUE_UNSET and VALUE_ERROR.
                ratio = Double.parseDouble(ratioStr);
                ratio = ratio / 100.0;
            } catch (Exception e) {
                // Unparseable text such as "abc" stores and returns VALUE_ERROR (-2).
                ratio = VALUE_ERROR;
            }
            result = ratio;
        }


        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1711010429617L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 构建百度广告请求参数
     *
     * @return RequestParameterBuilder
     */
    public RequestParameters.Builder buildRequestParams() {
        long currentTime = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Bid info is looked up by ad type and the status-five flag, so the two status states can
        // carry different cached bids.
        ArrayMap<String, String> bidInfo = BidRecordCache.getInstance().getBidInfo(getAdType(), isStatusFive());  // 获取bid信息

        LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isStatusFive() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + (bidInfo != null ? bidInfo.toString() : ""));

        // With no cached bid info the builder is returned with no custom extras and AdDataStore is
        // not updated.
        if (bidInfo != null) {
            // Four entries are copied under request keys; a key absent from bidInfo passes a null
            // value to addCustExt.
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            AdDataStore.setBidInfo(bidInfo.toString());
        }

        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1711010429617L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return builder;
    }

    public final boolean isStatusFive() {
        long currentTime = System.currentTimeMillis();
        // status is the inherited loader state; only the value 5 yields true, and getRatioDesc and
        // buildRequestParams both branch on it.
        boolean result = status == 5;
        long timeCost = System.currentTimeMillis() - currentTime;

        if (timeCost > 1711010429617L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取对象的内容
     *
     * @param obj Object
     * @return String
     */
    public String toDebugString(Object obj) {
        long currentTime = System.currentTimeMillis();
        // obj must be non-null, because getClass() is called on it directly.
        Class<?> objClass = obj.getClass();
        StringBuilder stringBuilder = new StringBuilder();
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(objClass.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(lineSeparator);
        // getDeclaredFields returns only the fields of the object's own class, so inherited fields
        // are not printed.
        Field[] fields = objClass.getDeclaredFields();
        for (Field field : fields) {
            // setAccessible lets private fields be read; if a read still fails, the value stays
            // null and is printed as "null".
            field.setAccessible(true);
            stringBuilder.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                value = field.get(obj);
            } catch (IllegalAccessException ignore) {
            }
            stringBuilder.append(value).append(lineSeparator);
        }

        String result = stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();

        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1711010429617L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void notifyError(int statusCode, String statusMsg) {
        long currentTime = System.currentTimeMillis();
        if (adListener != null) {
            // Listeners of the richer AdEventListener type get onRemoved with the code and message
            // wrapped in a LabeledId; other listeners get onAdError without details, and a null
            // listener is skipped.
            if (adListener instanceof AdEventListener) {
                ((AdEventListener) adListener).onRemoved(new LabeledId(statusCode, statusMsg));
            } else adListener.onAdError();
        }

        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1711010429617L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTime = System.currentTimeMillis();
        // Always true, so this class never reports itself unavailable.
        boolean result = true;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1711010429617L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns null here, so reportAdExtras reads no fields unless a subclass overrides this.
     */
    public Object fetchAdObject() throws Throwable {
        long currentTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1711010429617L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
