/*
 * Places ad views over a page at window coordinates it is given. addAdView attaches a view once,
 * updateAdPosition shows it and offsets it by translation, and removeAdView either hides it in
 * place or detaches it.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 网页上方放信息流广告的层：广告视图按网页给的位置摆放
 */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAdView(int widthPx, ViewGroup adView) {
        // A view already in this container is left as it is, keeping its old width; a view with
        // another parent is taken from it first, since a view can have only one parent.
        if (adView.getParent() != this) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // A widthPx of 0 or less gives full width.
            addView(adView, new LayoutParams(widthPx > 0 ? widthPx : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void removeAdView(ViewGroup adView, boolean keepLayout) {
        if (adView == null) {
            return;
        }
        if (keepLayout) {
            adView.setVisibility(View.INVISIBLE);
        } else {
            removeView(adView);
        }
    }

    public void updateAdPosition(View adView, int x, int y, boolean showClose, boolean scrollFeed) {
        int[] location = new int[2];
        getLocationInWindow(location);
        adView.setVisibility(View.VISIBLE);
        // Window coordinates become offsets from this container's top-left: with the container at
        // window y 200, a y of 500 gives translationY 300.
        adView.setTranslationX(x - location[0]);
        adView.setTranslationY(y - location[1]);
    }
}
