/*
 * One eagerly created instance, shared through getInstance, holds a nickname that stays null until
 * setNickName stores one.
 */
package unnamed;

/**
 * 当前用户的资料（通知文案里替换昵称用）
 */
public class UserInfoHelper {

    private static final UserInfoHelper INSTANCE = new UserInfoHelper();

    private String nickName;

    public static UserInfoHelper getInstance() {
        return INSTANCE;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
