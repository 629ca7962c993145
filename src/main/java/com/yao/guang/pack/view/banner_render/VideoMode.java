package com.yao.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告视频的展示方式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
