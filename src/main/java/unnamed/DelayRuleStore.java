/*
 * Keeps one process-wide timeout in milliseconds, taken from a JSON list of
 * FallbackAdLoader.AdConfig entries and stored in an MMKV instance from MmkvUtils. setRules parses
 * the raw JSON at once to update parsedTimeout, then writes the raw text to storage on
 * TaskExecutor2. getTimeout reads that stored text back only while nothing has matched yet, and
 * falls back to 12000 ms. getCachedTimeout and setTimeout keep a separate value under their own
 * key, independent of the rules.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class DelayRuleStore {

    /**
     * Returned by getTimeout whenever no config has matched: 12000 ms.
     */
    private static final int defaultTimeout = 12_000;
    private static final String cacheKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String rulesKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String timeoutKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public final String label = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Milliseconds from the last matching config; -1 means nothing has matched yet, which makes
     * getTimeout retry the stored rules.
     */
    private int parsedTimeout = -1;

    // null until first loaded from storage
    private Integer cachedTimeout = null;

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first used, so getInstance needs
     * no locking.
     */
    public static final class SingletonHolder {
        private static final DelayRuleStore INSTANCE = new DelayRuleStore();
        private SingletonHolder() {}
        public static DelayRuleStore getInstance() {
            return INSTANCE;
        }
    }

    public static DelayRuleStore getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Every key above is read and written through this single instance, opened when the singleton
     * is built.
     */
    private final MMKV storage = MmkvUtils.getMmkv(
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
    );

    private DelayRuleStore() {}

    private void saveRules(String raw) {
        try {
            storage.encode(rulesKey, raw);
        } catch (Exception e) {
        }
    }

    /**
     * Reads storage only on the first call and returns -1 if the key was never written; later
     * calls return the field without rereading storage.
     */
    public int getCachedTimeout() {
        if (cachedTimeout == null) {
            cachedTimeout = storage.decodeInt(timeoutKey, -1);
        }
        return cachedTimeout;
    }

    public void setTimeout(int timeout) {
        // Memory is updated first, so getCachedTimeout returns the new value without touching
        // storage.
        this.cachedTimeout = timeout;
        storage.encode(timeoutKey, timeout);
    }

    public void setRules(String raw) {
        // Null or empty input is neither parsed nor saved.
        if (TextUtils.isEmpty(raw)) return;

        try {
            List<FallbackAdLoader.AdConfig> list = JSON.parseArray(raw, FallbackAdLoader.AdConfig.class);
            if (list != null) {
                applyRules(list);
            }
        } catch (Exception e) {
        }

        // The raw text is saved even when parsing failed, so getTimeout can parse it again after a
        // restart.
        TaskExecutor2.getInstance().execute(() -> {
            saveRules(raw);
        });
    }

    // Takes the timeout (seconds) of each config that has a matching code
    private void applyRules(List<FallbackAdLoader.AdConfig> list) {
        // Later configs overwrite earlier ones, so the last config with any valid group wins; the
        // break only stops scanning that config's own groups. Example: a last matching config with
        // timeout 5 gives 5000. An empty list or a list with no valid group leaves parsedTimeout
        // unchanged.
        for (FallbackAdLoader.AdConfig config : list) {
            String[] parts = config.getUserGroups();
            for (String code : parts) {
                if (CodeUtils.isValidCode(code)) {
                    parsedTimeout = config.timeout * 1000;
                    break;
                }
            }
        }
    }

    public int getTimeout() {
        // Once a config has matched, the value is returned directly; until then, every call
        // rereads and reparses the stored rules.
        if (parsedTimeout == -1) {
            String raw = storage.decodeString(rulesKey, "");
            if (!TextUtils.isEmpty(raw)) {
                try {
                    List<FallbackAdLoader.AdConfig> list = JSON.parseArray(raw, FallbackAdLoader.AdConfig.class);
                    if (list != null) {
                        applyRules(list);
                    }
                } catch (Exception e) {
                }
            }
        }

        if (parsedTimeout == -1) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            return defaultTimeout;
        }

        String msg1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String msg2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String msg = msg1 + parsedTimeout + msg2;

        return parsedTimeout;
    }
}
