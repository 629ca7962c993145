/*
 * Implements UserSessionApi by forwarding every call to a UserManager that setApplication creates.
 * setApplication must therefore run first, or each other method throws NullPointerException on the
 * null delegate. The interface names do not match the delegate methods they reach: the two request
 * methods go to session and token variants, clearSession refreshes user info, setSessionId binds a
 * user id, and the timeout accessors read and save timestamps. Every method times its delegate
 * call and prints the elapsed milliseconds only above a fixed bound.
 */
package unnamed;

import android.app.Application;

import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 用户信息门面类，所有调用委托给 UserManager
 */
public class TimedAdFacade extends BaseAppComponent implements UserSessionApi {


    /**
     * Null until setApplication runs, and replaced with a fresh UserManager on each later call.
     */
    private UserManager delegate;

    /**
     * The superclass receives the application before the delegate is built. A second call discards
     * the old delegate, so callbacks added earlier through setListener were given to the previous
     * instance.
     */
    @Override
    public void setApplication(Application application) {
        long __start = System.currentTimeMillis();
        super.setApplication(application);
        delegate = new UserManager(application);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429901L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Passes both listeners unchanged to loadUserInfo; this method returns nothing of its own, so
     * results arrive only through the listeners.
     */
    @Override
    public void fetchUserInfo(final ResponseCallbacks.SuccessListener<UserInfo> successListener,
                              final ResponseCallbacks.ErrorListener errorListener) {
        long __start = System.currentTimeMillis();
        delegate.loadUserInfo(successListener, errorListener);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429902L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Routes to the delegate's getWithSession with the URL and listeners unchanged; the request
     * made is whatever that delegate method performs.
     */
    @Override
    public void postJson(String apiUrl, ResponseCallbacks.SuccessListener<JSONObject> successListener,
                         ResponseCallbacks.ErrorListener errorListener) {
        long __start = System.currentTimeMillis();
        delegate.getWithSession(apiUrl, successListener, errorListener);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429902L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Routes to getWithToken, the token variant, whereas postJson goes to the session variant.
     */
    @Override
    public void getJson(String apiUrl, ResponseCallbacks.SuccessListener<JSONObject> successListener,
                        ResponseCallbacks.ErrorListener errorListener) {
        long __start = System.currentTimeMillis();
        delegate.getWithToken(apiUrl, successListener, errorListener);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429902L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long __start = System.currentTimeMillis();
        UserInfo __result = delegate.getUserInfo();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429902L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Reports a binding flag read from the delegate rather than checking a session or token, so
     * its meaning follows that flag.
     */
    @Override
    public boolean isLoggedIn() {
        long __start = System.currentTimeMillis();
        boolean __result = delegate.isBindWeixinFlag();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429902L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Calls refreshUserInfo on the delegate; nothing in this method clears stored values itself.
     */
    @Override
    public void clearSession() {
        long __start = System.currentTimeMillis();
        delegate.refreshUserInfo();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429902L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The value is handed to the delegate as a user id to bind and is not stored in this class.
     */
    @Override
    public void setSessionId(String sessionId) {
        long __start = System.currentTimeMillis();
        delegate.bindAliUserId(sessionId);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429902L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the callback to addUserInfoListener on the current delegate; this class keeps no
     * copy, so the callback does not move to a new delegate after another setApplication call.
     */
    @Override
    public void setListener(UserInfoCallback callback) {
        long __start = System.currentTimeMillis();
        delegate.addUserInfoListener(callback);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429902L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean isAlipayBound() {
        long __start = System.currentTimeMillis();
        boolean __result = delegate.isBindAliFlag();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429902L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Forwards data to the delegate's login, so updating user info here goes through the login
     * path with the same listeners.
     */
    @Override
    public void updateUserInfo(DataRecord data,
                               ResponseCallbacks.SuccessListener<UserInfo> successListener,
                               ResponseCallbacks.ErrorListener errorListener) {
        long __start = System.currentTimeMillis();
        delegate.login(data, successListener, errorListener);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429902L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * All four values go unchanged to loginWithCredentials, with no checks in this method.
     */
    @Override
    public void saveCredentials(String aliUserId, String nickName, String token, String rawInfo) {
        long __start = System.currentTimeMillis();
        delegate.loginWithCredentials(aliUserId, nickName, token, rawInfo);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429902L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the delegate's server time, not a time recorded locally by this class.
     */
    @Override
    public long getLastActiveTime() {
        long __start = System.currentTimeMillis();
        long __result = delegate.getServerTime();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429902L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Reads getTimestamp from the delegate, while setSessionTimeout writes through saveLocalTime,
     * a different delegate method.
     */
    @Override
    public long getSessionTimeout() {
        long __start = System.currentTimeMillis();
        long __result = delegate.getTimestamp();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429902L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public void setSessionTimeout(long timeout) {
        long __start = System.currentTimeMillis();
        delegate.saveLocalTime(timeout);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429902L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
