/*
 * Wraps one id, set in the constructor and only read afterwards; nothing rejects null.
 */
package com.syvetor.basis.componentprovider.account.alipay;

/**
 * 支付宝授权结果：授权后的支付宝用户 id
 */
public class AlipayAuthBean {

    private String aliUserId;

    public AlipayAuthBean(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getAliUserId() {
        return aliUserId;
    }
}
