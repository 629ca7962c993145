/*
 * Four public int fields with no logic; @Keep keeps the class and its field names through code
 * shrinking.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

/**
 * 视频上不响应触摸的区域，单位 dp
 */
@Keep
public class DisableTouchAreaBean {
    public int x;
    public int y;
    public int w;
    public int h;
}
