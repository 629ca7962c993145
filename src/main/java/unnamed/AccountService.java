/*
 * Contract for the account service: two registerLoader overloads that differ only by an extra
 * token, two cache queries, and a debug string. Its nested AccountCallback adds nothing to
 * AccountModule's callback type.
 */
package unnamed;

/**
 * 账号（手机号登录）模块服务，由 AdModuleRegistry 注册与取得（实现：TimedCacheFacade）
 */
public interface AccountService extends AppContextHolder {

    interface AccountCallback extends AccountModule.AccountCallback {
    }

    String getDebugInfo();

    void registerLoader(String deviceId, String token, AccountCallback callback);

    void registerLoader(String deviceId, AccountCallback callback);

    long getCacheSize();

    boolean hasAnyCache();
}
