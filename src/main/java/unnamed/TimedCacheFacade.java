/*
 * Implements AccountService by delegating each call to the ConfigManager2 singleton and passing
 * back its result unchanged, while timing each call and printing the elapsed time only past a
 * fixed threshold. The two registerLoader overloads differ only in the backend call: with a token
 * they use fetchConfig, without one refreshConfig, and both pass the callback through.
 */
package unnamed;

public class TimedCacheFacade extends BaseAppComponent implements AccountService {

    /**
     * Returns ConfigManager2's cached config string rather than any value built here.
     */
    @Override
    public String getDebugInfo() {
        long start = System.currentTimeMillis();
        String version = ConfigManager2.getInstance().getCachedConfig();
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429901L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return version;
    }

    /**
     * Any outcome reaches the caller through callback, since this method returns nothing.
     */
    @Override
    public void registerLoader(String deviceId, String token, AccountService.AccountCallback callback) {
        long start = System.currentTimeMillis();
        ConfigManager2.getInstance().fetchConfig(deviceId, token, callback);
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429901L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void registerLoader(String deviceId, AccountService.AccountCallback callback) {
        long start = System.currentTimeMillis();
        ConfigManager2.getInstance().refreshConfig(deviceId, callback);
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429901L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The returned value is ConfigManager2's getRetryDelay result, passed through as is.
     */
    @Override
    public long getCacheSize() {
        long start = System.currentTimeMillis();
        long configUpdatedTime = ConfigManager2.getInstance().getRetryDelay();
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429901L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return configUpdatedTime;
    }

    /**
     * True exactly when ConfigManager2 reports a cached config.
     */
    @Override
    public boolean hasAnyCache() {
        long start = System.currentTimeMillis();
        boolean hasLocalCache = ConfigManager2.getInstance().hasCachedConfig();
        long timeSpent = System.currentTimeMillis() - start;
        if (timeSpent > 1711010429901L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return hasLocalCache;
    }

}
