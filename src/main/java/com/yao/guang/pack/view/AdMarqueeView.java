/*
 * Draws a rectangle outline over the view's whole bounds, stroked with a gradient running from the
 * top-left corner to the bottom-right. style sets the stroke width, and 0 or less means 2 px.
 * colors sets the gradient stops, and setMultiColors joins two arrays into one, top colors first.
 * Every setter redraws the view.
 */
package com.yao.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 广告卡片外圈的跑马灯描边
 */
public class AdMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;
    private int[] colors = new int[]{0xffffcc00, 0xffffcc00};

    public AdMarqueeView(Context context) {
        super(context);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    /**
     * For example, top {A, B} and bottom {C} become {A, B, C}.
     */
    public void setMultiColors(int[] topColors, int[] bottomColors) {
        int[] all = new int[topColors.length + bottomColors.length];
        System.arraycopy(topColors, 0, all, 0, topColors.length);
        System.arraycopy(bottomColors, 0, all, topColors.length, bottomColors.length);
        setColors(all);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(style > 0 ? style : 2);
        // The shader is rebuilt on every draw, so it follows size changes. Null positions spread
        // the colors evenly, and LinearGradient needs at least two colors.
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), colors, null, Shader.TileMode.CLAMP));
        // The stroke is centred on the view's edge, so about half of its width falls outside the
        // bounds.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
