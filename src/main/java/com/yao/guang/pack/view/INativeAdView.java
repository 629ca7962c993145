/*
 * Contract for a view that renders one native ad from the NativeAdData passed to setNativeDate.
 */
package com.yao.guang.pack.view;

import unnamed.NativeAdData;

/**
 * 原生广告的渲染视图
 */
public interface INativeAdView {
    void setNativeDate(NativeAdData<?> nativeAdData);
}
