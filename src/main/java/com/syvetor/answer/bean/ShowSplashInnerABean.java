/*
 * Plain fields only; nothing checks that desc is non-null or that progressTimeMillis is positive.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

/**
 * 页内广告的提示文案（desc 为 HTML）和进度条时长
 */
@Keep
public class ShowSplashInnerABean {
    public String title;
    public String desc;
    public long progressTimeMillis;
}
