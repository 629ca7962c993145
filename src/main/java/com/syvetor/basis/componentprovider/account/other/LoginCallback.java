/*
 * Two callbacks for a third-party login; WEIXIN is the only style listed.
 */
package com.syvetor.basis.componentprovider.account.other;

/**
 * 第三方登录的过程回调
 */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStart(LOGIN_STYLE style);

    void onError();
}
