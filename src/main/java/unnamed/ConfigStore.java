/*
 * Keeps one configuration string in an MMKV store under a fixed key and reads it back, either raw
 * or parsed by fastjson into AdStatsData. When MmkvUtils gives no store, the write is skipped and
 * the read returns an empty string.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore {

    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void saveConfig(String config) {
        MMKV mmkv = MmkvUtils.getMmkv(storeId);
        if (null != mmkv) {
            mmkv.encode(storeKey, config);
        }
    }


    public static AdStatsData loadConfig() {
        String raw = loadRawConfig();
        try {
            // Any parse exception is caught and returned as null.
            return JSON.parseObject(raw, AdStatsData.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static String loadRawConfig() {
        MMKV mmkv = MmkvUtils.getMmkv(storeId);
        if (null != mmkv) {
            return mmkv.decodeString(storeKey, "");
        } else {
            return "";
        }
    }

}
