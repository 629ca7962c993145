/*
 * Maps string codes to AdVersion constants and turns a code into a TargetInfo holding a numeric
 * target code and a name. versionMap is filled once in the static initializer, and every lookup
 * checks it to decide which codes are known. loadConfig takes the name from AdPlatformManager's
 * config and stores each result in configCache. getTargetInfo takes both values from the AdVersion
 * constant and builds a new object on each call. preloadAll fills configCache by running
 * loadConfig over every known code.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AdVersionRegistry {

    public static final String primaryKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secondaryKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A code missing from this map makes loadConfig return null and getTargetInfo return an empty
     * TargetInfo.
     */
    public static final Map<String, AdVersion> versionMap = new HashMap<>();

    /**
     * Only loadConfig writes here, and only when the platform config exists, so a failed lookup is
     * not stored and is tried again on the next call.
     */
    public static final Map<String, TargetInfo> configCache = new HashMap<>();

    static {
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * Returns null in two cases: the code is not in versionMap, or AdPlatformManager.getConfig
     * returns null. The versionMap check runs first, so an unknown code never reaches the cache or
     * the platform manager.
     */
    public static TargetInfo loadConfig(String code) {
        long start = System.currentTimeMillis();
        AdVersion versionMapCount = versionMap.get(code);
        if (versionMapCount == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429778L) System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // A cached entry is the same object on every call, so a caller that changes its public
        // fields changes what later callers get.
        if (configCache.containsKey(code)) {
            TargetInfo cachedTargetInfo = configCache.get(code);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429778L) System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cachedTargetInfo;
        }
        TypePair version = AdPlatformManager.getConfig(code);
        if (null == version) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429778L) System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        TargetInfo targetInfo = new TargetInfo();
        targetInfo.targetCode = versionMapCount.getTargetCode();
        // The name comes from the config's routePath, not from AdVersion.getTargetName as in
        // getTargetInfo, so the two methods can give different names for one code.
        targetInfo.targetName = version.routePath;
        configCache.put(code, targetInfo);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429778L) System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return targetInfo;
    }

    /**
     * The return values are discarded. Afterwards, each known code whose platform config was
     * available has an entry in configCache.
     */
    public static void preloadAll() {
        long start = System.currentTimeMillis();
        Set<String> keys = versionMap.keySet();
        for (String key : keys) {
            loadConfig(key);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429778L) System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Never returns null. For an unknown code, the new TargetInfo keeps its default field values,
     * a null targetName and a targetCode of 0.
     */
    @NonNull
    public static TargetInfo getTargetInfo(String code) {
        long start = System.currentTimeMillis();
        TargetInfo targetInfo = new TargetInfo();
        AdVersion version = versionMap.get(code);
        if (version == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429778L) System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return targetInfo;
        }
        targetInfo.targetCode = version.getTargetCode();
        targetInfo.targetName = version.getTargetName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429778L) System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return targetInfo;
    }

    /**
     * A holder with public mutable fields. Its getters return the same values as reading the
     * fields directly.
     */
    public static final class TargetInfo {
        public String targetName;
        public int targetCode;


        public String getTargetName() {
            long start = System.currentTimeMillis();
            String targetNameCount = targetName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429778L) System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return targetNameCount;
        }


        public int getTargetCode() {
            long start = System.currentTimeMillis();
            int targetCodeCount = targetCode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429778L) System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return targetCodeCount;
        }
    }
}
