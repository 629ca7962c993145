/*
 * Declares two login calls, each taking a Context and a RequestListener2 that receives the result.
 */
package unnamed;

import android.content.Context;

/**
 * 微信账号：取用户资料与解除授权
 */
public interface ThirdPartyAuthService {

    void login(Context context, RequestListener2 callback);

    void loginSilently(Context context, RequestListener2 callback);
}
