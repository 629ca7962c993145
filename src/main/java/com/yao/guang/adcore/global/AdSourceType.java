/*
 * Enumerates ad source kinds; ERROR is a value like any other.
 */
package com.yao.guang.adcore.global;

/**
 * 广告源类型
 */
public enum AdSourceType {
    FEED, NOTIFICATION, INTERACTION, FULL_VIDEO, REWARD_VIDEO, OTHER, SPLASH, BANNER, ERROR
}
