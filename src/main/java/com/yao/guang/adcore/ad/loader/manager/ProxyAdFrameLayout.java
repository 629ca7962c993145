/*
 * A plain FrameLayout subtype that adds no behaviour beyond its constructor.
 */
package com.yao.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 包在 Activity 的 decorView 内容外层的布局
 */
public class ProxyAdFrameLayout extends FrameLayout {
    public ProxyAdFrameLayout(Context context) {
        super(context);
    }
}
