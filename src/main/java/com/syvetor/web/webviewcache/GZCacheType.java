/*
 * NORMAL has ordinal 0 and GZ_REVIEW_FORCE 1; reordering the constants changes these.
 */
package com.syvetor.web.webviewcache;

/**
 * 网页缓存类型：请求头里以序号传给 CacheTypeInterceptor
 */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
