/*
 * Declares a user-session contract. It fetches and updates UserInfo through success and error
 * listeners, and checks whether the user is logged in and Alipay is bound. It also tracks the
 * session timeout and last-active time, stores credentials and a session id, clears the session,
 * and performs JSON GET and POST requests. It extends AppContextHolder.
 */
package unnamed;

import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserSessionApi extends AppContextHolder {

    void fetchUserInfo(ResponseCallbacks.SuccessListener<UserInfo> uiCallback, ResponseCallbacks.ErrorListener errorListener);

    void updateUserInfo(DataRecord params, ResponseCallbacks.SuccessListener<UserInfo> uiCallback, ResponseCallbacks.ErrorListener errorListener);

    boolean isLoggedIn();

    boolean isAlipayBound();

    long getSessionTimeout();

    void setSessionTimeout(long timeout);

    long getLastActiveTime();

    void saveCredentials(String abstractUserId, String secretContact, String accessToken, String referenceToken);

    void setSessionId(String sessionId);

    void clearSession();

    void setListener(UserInfoCallback listener);

    UserInfo getUserInfo();

    void getJson(String url, ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener);

    void postJson(String url, ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener);
}
