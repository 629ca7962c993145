/*
 * Keeps process-wide splash timeout settings in one instance backed by the default MMKV store.
 * getTimeout parses a JSON array of FirstSplashTimeoutBean entries, read from memory or from the
 * store, and caches the timeout of the first entry whose userGroup equals
 * CodeUtils.getCurrentCheckDigit(). The setters keep non-empty values in memory and also persist
 * them. resolveActiveValue turns a delimited rule string into the value of its first entry with a
 * valid code, optionally gated by a counter limit.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.List;

public class SplashTimeoutConfig {

    /**
     * Taken from the holder's static field, which is created when the holder class first loads.
     */
    private static final SplashTimeoutConfig INSTANCE = InstanceHolder.getInstance();
    private String rawValue;
    private String storedJson;
    private String pendingValue;
    /**
     * -1 means not computed yet. getTimeout replaces it with a matched timeout or with
     * unsetTimeout (-2) and never sets it back, so later calls skip storage and parsing.
     */
    private int cachedTimeout = -1;
    private final int unsetTimeout = -2;
    public String defaultValue = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String storageKey = StringDecoder.decode(new byte[0], new byte[0]);
    private final MMKV cacheStore = MMKV.defaultMMKV();

    public static SplashTimeoutConfig getInstance() {
        return INSTANCE;
    }

    /**
     * 判断当前用户组是否在给定的规则字符串中
     */
    private boolean containsGroup(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // The group number is compared as text, so each split piece must match its decimal form
        // exactly, with no trimming.
        String userGroup = String.valueOf(CodeUtils.getCurrentCheckDigit());
        try {
            String[] array = str.split(StringDecoder.decode(new byte[0], new byte[0]));
            for (String value : array) {
                if (userGroup.equals(value)) {
                    return true;
                }
            }
        } catch (Exception e) {}

        return false;
    }

    public String resolveLastValue() {
        return resolveActiveValue(rawValue);
    }

    /**
     * True only when a matching entry was found; calling it also runs and caches the lookup.
     */
    public boolean isEnabled() {
        return getTimeout() != -2;
    }

    /**
     * 获取超时时间
     */
    public int getTimeout() {
        if (cachedTimeout == -1) {
            if (TextUtils.isEmpty(storedJson)) {
                storedJson = cacheStore.decodeString(StringDecoder.decode(new byte[0], new byte[0]));
            }

            if (!TextUtils.isEmpty(storedJson)) {
                List<FirstSplashTimeoutBean> secondSplashTimeoutBeans = null;
                try {
                    // Malformed JSON is swallowed and leaves the list null, which ends in the -2
                    // result.
                    secondSplashTimeoutBeans = JSON.parseArray(storedJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {}
                if (secondSplashTimeoutBeans != null) {
                    int groupNum = CodeUtils.getCurrentCheckDigit();
                    for (FirstSplashTimeoutBean itemBean : secondSplashTimeoutBeans) {
                        // userGroup is a boxed value, so the null check comes before the unboxing
                        // comparison. A matched entry with no timeout yields 5.
                        if (itemBean.userGroup != null && itemBean.userGroup == groupNum) {
                            cachedTimeout = itemBean.timeout == null ? 5 : itemBean.timeout;
                            break;
                        }
                    }
                }
            }
        }

        if (cachedTimeout == -1) {
            cachedTimeout = unsetTimeout;
        }

        return cachedTimeout;
    }

    /**
     * Splits the input into entries and each entry into fields: field 0 is a code, field 1 the
     * value, and an optional field 2 an integer limit. Entries with fewer than two fields or a
     * code that fails isValidCode are skipped, and the first valid entry ends the scan. With limit
     * 3, a counter of 2 returns the value and a counter of 3 returns null. A non-numeric limit
     * makes Integer.parseInt throw NumberFormatException.
     */
    public String resolveActiveValue(String str) {
        if (str != null) {
            String[] list = str.split(StringDecoder.decode(new byte[0], new byte[0]));

            for (String item : list) {
                String[] aItem = item.split(StringDecoder.decode(new byte[0], new byte[0]));
                if (aItem.length > 1) {
                    String code = aItem[0];
                    String value = aItem[1];
                    if (CodeUtils.isValidCode(code)) {
                        if (aItem.length > 2) {
                            int configValue = Integer.parseInt(aItem[2]);

                            String str1 = StringDecoder.decode(new byte[0], new byte[0]) + value + StringDecoder.decode(new byte[0], new byte[0]) + configValue;
                            int userValue = ComponentManager.Companion.getInstance().getCounterProvider().getCount(value);
                            String str2 = StringDecoder.decode(new byte[0], new byte[0]) + value + StringDecoder.decode(new byte[0], new byte[0]) + userValue;

                            if (userValue < configValue) {
                                return value;
                            } else {
                                String str3 = StringDecoder.decode(new byte[0], new byte[0]) + value + StringDecoder.decode(new byte[0], new byte[0]);
                                return null;
                            }
                        } else {
                            String str1 = StringDecoder.decode(new byte[0], new byte[0]) + value + StringDecoder.decode(new byte[0], new byte[0]);
                            return value;
                        }
                    }
                }
            }
        }
        return null;
    }

    public void setPendingValue(String str) {
        if (!TextUtils.isEmpty(str)) {
            pendingValue = str;
            cacheStore.encode(StringDecoder.decode(new byte[0], new byte[0]), str);
        }
    }

    /**
     * A timeout already cached keeps being returned after this call.
     */
    public void setStoredJson(String str) {
        if (!TextUtils.isEmpty(str)) {
            storedJson = str;
            cacheStore.encode(StringDecoder.decode(new byte[0], new byte[0]), str);
        }
    }

    /**
     * pendingValue is set only by setPendingValue, so this returns null until that setter has run
     * in this process.
     */
    public String resolvePendingValue() {
        return resolveActiveValue(pendingValue);
    }

    public void setRawValue(String str) {
        if (!TextUtils.isEmpty(str)) {
            rawValue = str;
            cacheStore.encode(StringDecoder.decode(new byte[0], new byte[0]), str);
        }
    }

    private SplashTimeoutConfig() {
    }

    /**
     * Its private constructor, together with the outer private constructor, leaves this field as
     * the only instance.
     */
    public static class InstanceHolder {

        private static final SplashTimeoutConfig instance = new SplashTimeoutConfig();

        private InstanceHolder() {
        }

        public static SplashTimeoutConfig getInstance() {
            return SplashTimeoutConfig.InstanceHolder.instance;
        }
    }
}
