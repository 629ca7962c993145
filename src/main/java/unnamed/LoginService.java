/*
 * Starts a login for a given entrance string and context; the LoginCallback may be null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * 带入口与过程回调的登录
 */
public interface LoginService {

    void loginWithCallback(String entrance, Context context, @Nullable LoginCallback loginCallback);
}
