package com.yao.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告图片的展示样式：0 默认，1 圆形，2 圆角
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
