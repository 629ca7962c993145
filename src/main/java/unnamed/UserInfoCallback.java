package unnamed;

import com.yao.guang.base.beans.UserInfo;

/**
 * 用户信息获取回调。
 */
public interface UserInfoCallback {

    /**
     * 获取到用户信息。
     */
    void onUserInfo(UserInfo userInfo);

    /**
     * 获取用户信息失败。
     */
    void onError(String errorMsg);
}
