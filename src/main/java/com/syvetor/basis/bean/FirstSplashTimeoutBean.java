/*
 * Both fields are boxed Integers, so either can be null.
 */
package com.syvetor.basis.bean;

/**
 * 首次开屏超时配置的一项：用户分组与该组的超时秒数
 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
