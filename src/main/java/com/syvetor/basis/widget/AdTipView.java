/*
 * Shows a tappable tip bar across the top of an activity's window for a fixed time. setup stores
 * the position id, the text and the click handler. show attaches the bar to the window's decor
 * view when the ids match, then posts a dismiss that detaches it after SHOW_MILLIS (3000 ms).
 */
package com.syvetor.basis.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 广告关闭后在页面上方显示几秒的提示条
 */
public class AdTipView extends FrameLayout {
    private static final long SHOW_MILLIS = 3000L;

    private final Activity activity;
    private final TextView tipView;
    private String positionId;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        tipView = new TextView(activity);
        tipView.setGravity(Gravity.CENTER);
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setup(String positionId, String tip, View.OnClickListener listener) {
        this.positionId = positionId;
        tipView.setText(tip);
        setOnClickListener(listener);
    }

    public void show(String positionId) {
        // A null id always shows the bar; any other id must equal the one from setup, so before
        // any setup only show(null) gets through.
        if (positionId != null && !positionId.equals(this.positionId)) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        postDelayed(this::dismiss, SHOW_MILLIS);
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
