/*
 * Fetches and refreshes a remote configuration through RequestExecutor2, caches the fetched config
 * string in MMKV and derives a retry delay from the last successful refresh. Callers get the
 * single instance from getInstance. fetchConfig sends a form POST, and on success handleSuccess
 * starts account verification, stores the config argument and reports success. refreshConfig sends
 * a GET and, on success, records SystemClock.elapsedRealtime, which getRemainingSeconds later
 * reads to say how long to wait. Failures from both requests go to dispatchError. The MMKV store,
 * reached each time through MmkvUtils.getMmkv with the same arguments, is the only state the
 * methods share.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 配置管理器
 */
public class ConfigManager2 {
    
    /**
     * The JVM initializes this nested class only on first access, so the instance is created
     * lazily, exactly once, under the class-initialization lock.
     */
    public static final class InstanceHolder {
        private static final ConfigManager2 instance = new ConfigManager2();
        
        private InstanceHolder() {
        }
        
        public static ConfigManager2 get() {
            long method_start_time = System.currentTimeMillis();
            ConfigManager2 _result = instance;
            long method_end_time = System.currentTimeMillis();
            long __auto_time__ = method_end_time - method_start_time;
            if (__auto_time__ > 1711010429939L) {
                System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return _result;
        }
    }
    
    // 缓存配置的键
    private static final String KEY_CACHED_CONFIG = StringCipher.decrypt(new byte[]{}, new byte[]{});
    // 上次刷新时间（elapsedRealtime）的键
    private static final String KEY_LAST_REFRESH_TIME = StringCipher.decrypt(new byte[]{}, new byte[]{});
    
    /**
     * Delegates to the holder, so every call returns the same object.
     */
    public static ConfigManager2 getInstance() {
        long method_start_time = System.currentTimeMillis();
        ConfigManager2 _result = InstanceHolder.get();
        long method_end_time = System.currentTimeMillis();
        long __auto_time__ = method_end_time - method_start_time;
        if (__auto_time__ > 1711010429939L) {
            System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _result;
    }
    
    /**
     * Private so that only the holder can create the instance.
     */
    private ConfigManager2() {
    }
    
    
    /**
     * Returns the cached string, or the empty-string default when the key was never written.
     */
    public String getCachedConfig() {
        long method_start_time = System.currentTimeMillis();
        String _result = MmkvUtils.getMmkv(StringCipher.decrypt(new byte[]{}, new byte[]{})).decodeString(KEY_CACHED_CONFIG, "");
        long method_end_time = System.currentTimeMillis();
        long __auto_time__ = method_end_time - method_start_time;
        if (__auto_time__ > 1711010429939L) {
            System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _result;
    }
    
    
    public boolean hasCachedConfig() {
        long method_start_time = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty, so this is true only after a
        // non-empty config has been cached.
        boolean _result = !TextUtils.isEmpty(getCachedConfig());
        long method_end_time = System.currentTimeMillis();
        long __auto_time__ = method_end_time - method_start_time;
        if (__auto_time__ > 1711010429939L) {
            System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _result;
    }
    
    /**
     * 获取重试延迟时间
     */
    public long getRetryDelay() {
        long method_start_time = System.currentTimeMillis();
        // Uses a fixed 60-second window measured from the last successful refreshConfig; 0 means
        // the caller may retry at once.
        long _result = getRemainingSeconds(60L);
        long method_end_time = System.currentTimeMillis();
        long __auto_time__ = method_end_time - method_start_time;
        if (__auto_time__ > 1711010429939L) {
            System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _result;
    }
    
    /**
     * 拉取配置
     */
    
    public void fetchConfig(String config, String extra, AccountModule.AccountCallback callback) {
        long method_start_time = System.currentTimeMillis();
        // A new executor is built on every call, and the response arrives later through the two
        // lambdas, not before this method returns.
        RequestExecutor2 requestExecutor = new RequestExecutor2(AppSdk.getApplication());
        // The original config argument is captured for handleSuccess, so the cached value is the
        // request input rather than anything read from the response.
        requestExecutor.postForm(config, extra, jsonObject -> handleSuccess(config, callback, jsonObject), error -> reportError(callback, error));
        long method_end_time = System.currentTimeMillis();
        long __auto_time__ = method_end_time - method_start_time;
        if (__auto_time__ > 1711010429939L) {
            System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 处理成功响应
     */
    private void handleSuccess(String config, AccountModule.AccountCallback callback, JSONObject jsonObject) {
        
        long method_start_time = System.currentTimeMillis();
        // Verification is started but not awaited; the caching and callback steps below run
        // straight after this call, whatever verification later reports.
        AppSdk.getBuyFunction().verifyAccount(config, new Callback4() {
            public void handleResult(String s) {
                long method_start_time = System.currentTimeMillis();
                long method_end_time = System.currentTimeMillis();
                long __auto_time__ = method_end_time - method_start_time;
                if (__auto_time__ > 1711010429939L) {
                    System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
    
            @Override
            public void onSuccess(Object o) {
                long method_start_time = System.currentTimeMillis();
                // The payload is cast to String, so a non-String result throws ClassCastException
                // here.
                handleResult((String) o);
                long method_end_time = System.currentTimeMillis();
                long __auto_time__ = method_end_time - method_start_time;
                if (__auto_time__ > 1711010429939L) {
                    System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }, new ResultHandler() {
            @Override
            public void handle(ApiErrorInfo errorInfo) {
        
        long method_start_time = System.currentTimeMillis();
        long method_end_time = System.currentTimeMillis();
        long __auto_time__ = method_end_time - method_start_time;
        if (__auto_time__ > 1711010429939L) {
            System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
        });
        
        // 缓存配置
        MmkvUtils.getMmkv(StringCipher.decrypt(new byte[]{}, new byte[]{})).encode(KEY_CACHED_CONFIG, config);
        
        // 通知回调
        if (callback != null) {
            // The callback is optional; on success it gets true, two fixed strings and the
            // response JSON unchanged.
            callback.onResult(true, StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), jsonObject);
        }
        long method_end_time = System.currentTimeMillis();
        long __auto_time__ = method_end_time - method_start_time;
        if (__auto_time__ > 1711010429939L) {
            System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 刷新配置，成功后记录刷新时间
     */
    public void refreshConfig(String value, AccountModule.AccountCallback callback) {
        long method_start_time = System.currentTimeMillis();
        RequestExecutor2 requestExecutor = new RequestExecutor2(AppSdk.getApplication());
        // Unlike fetchConfig, nothing is cached here; success only stamps the refresh time.
        requestExecutor.getJson(value, jsonObject -> {
            long lambda_start_time = System.currentTimeMillis();
            
            // 更新时间戳
            MmkvUtils.getMmkv(StringCipher.decrypt(new byte[]{}, new byte[]{})).encode(KEY_LAST_REFRESH_TIME, SystemClock.elapsedRealtime());
            
            // 通知回调
            if (callback != null) {
                callback.onResult(true, StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), jsonObject);
            }
            long lambda_end_time = System.currentTimeMillis();
            long __lambda_time__ = lambda_end_time - lambda_start_time;
            if (__lambda_time__ > 1711010429939L) {
                System.out.println(__lambda_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }, error -> reportFailure(callback, error));
        long method_end_time = System.currentTimeMillis();
        long __auto_time__ = method_end_time - method_start_time;
        if (__auto_time__ > 1711010429939L) {
            System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    
    /**
     * 拉取失败
     */
    private void reportError(AccountModule.AccountCallback callback, VolleyError error) {
        long method_start_time = System.currentTimeMillis();
        // Identical to reportFailure; both only forward to dispatchError.
        dispatchError(error, callback);
        long method_end_time = System.currentTimeMillis();
        long __auto_time__ = method_end_time - method_start_time;
        if (__auto_time__ > 1711010429939L) {
            System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 报告失败
     */
    private void reportFailure(AccountModule.AccountCallback callback, VolleyError error) {
        long method_start_time = System.currentTimeMillis();
        // Forwards to dispatchError with the arguments swapped into its order.
        dispatchError(error, callback);
        long method_end_time = System.currentTimeMillis();
        long __auto_time__ = method_end_time - method_start_time;
        if (__auto_time__ > 1711010429939L) {
            System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取剩余秒数
     */
    private long getRemainingSeconds(long intervalSeconds) {
        long method_start_time = System.currentTimeMillis();
        // A zero or negative interval falls back to the 60-second default.
        if (intervalSeconds <= 0) {
            intervalSeconds = 60L;
        }
        
        // Uses 0 as the default, meaning refreshConfig has never succeeded.
        long lastTimestamp = MmkvUtils.getMmkv(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .decodeLong(KEY_LAST_REFRESH_TIME, 0L);
        
        // With no recorded refresh, there is nothing to wait for.
        if (lastTimestamp == 0L) {
            long _result = 0L;
            long method_end_time = System.currentTimeMillis();
            long __auto_time__ = method_end_time - method_start_time;
            if (__auto_time__ > 1711010429939L) {
                System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return _result;
        }
        
        long elapsed = SystemClock.elapsedRealtime() - lastTimestamp;
        // elapsedRealtime restarts at boot, so a value stored before a reboot can exceed the
        // current clock; a non-positive difference is treated as no wait.
        if (elapsed <= 0) {
            long _result = 0L;
            long method_end_time = System.currentTimeMillis();
            long __auto_time__ = method_end_time - method_start_time;
            if (__auto_time__ > 1711010429939L) {
                System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return _result;
        }
        
        // Rounds up to whole seconds, e.g. interval 60 and elapsed 45500 ms give (60000 - 45500) /
        // 1000 = 14.5, so 15; elapsed 61000 ms gives -1.0, so -1.
        long remaining = (long) Math.ceil((intervalSeconds * 1000.0 - elapsed) / 1000.0);
        
        // Clamps an expired window, such as the -1 above, to 0.
        remaining = remaining < 0 ? 0 : remaining;
        long method_end_time = System.currentTimeMillis();
        long __auto_time__ = method_end_time - method_start_time;
        if (__auto_time__ > 1711010429939L) {
            System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }
    
    /**
     * 回调失败结果
     */
    private void dispatchError(VolleyError error, AccountModule.AccountCallback callback) {
        
        long method_start_time = System.currentTimeMillis();
        // These defaults are what non-server errors, such as timeouts, report.
        String code = StringCipher.decrypt(new byte[]{}, new byte[]{});
        String message = StringCipher.decrypt(new byte[]{}, new byte[]{});
        
        // Only YGServerError carries its own code and message; its numeric code is turned into a
        // string for the callback.
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            code = String.valueOf(serverError.getErrorCode());
            message = serverError.getMessage();
        }
        
        if (callback != null) {
            // Failures always pass an empty JSONObject rather than null, so callbacks can read it
            // without a null check.
            callback.onResult(false, code, message, new JSONObject());
        }
        long method_end_time = System.currentTimeMillis();
        long __auto_time__ = method_end_time - method_start_time;
        if (__auto_time__ > 1711010429939L) {
            System.out.println(__auto_time__ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
}
