/*
 * Two operations, authorize and clearLogin, each of which reports back through the same
 * AuthCallback type.
 */
package unnamed;

import android.content.Context;

/**
 * 支付宝账号授权
 */
public interface AccountAuthService {

    void authorize(Context context, AuthCallback callback);

    void clearLogin(Context context, AuthCallback callback);
}
