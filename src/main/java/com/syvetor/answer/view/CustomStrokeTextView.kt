/*
 * Draws text with an outline by keeping a second, unattached TextView whose paint is set to stroke
 * and drawing it underneath the normal filled text. Text, layout params, measurement and bounds
 * are forwarded to that copy so both render the same glyphs in the same place.
 */
package com.syvetor.answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.syvetor.answer.R

/**
 * 标题：自定义描边文字
 */
open class CustomStrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(
    context, attrs, defStyleAttr
) {
    /**
     * 描边TextView
     */
    var borderText: TextView? = null

    /**
     * 描边的颜色
     */
    var mStrokeColor: Int = -1

    /**
     * 描边的粗细
     */
    private var mStrokeWidth: Float = 0.0f

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CustomStrokeTextView)
            mStrokeColor = a.getColor(R.styleable.CustomStrokeTextView_customStrokeColor, -0x1)
            mStrokeWidth = a.getFloat(R.styleable.CustomStrokeTextView_customStrokeWidth, 0.0f)
            a.recycle()
        }
        // The copy reads the same XML attributes as this view; only its paint style, stroke width,
        // color and gravity are changed afterwards.
        borderText = TextView(context, attrs, defStyleAttr)
        val tp = borderText!!.paint
        tp.style = Paint.Style.STROKE //设置空心
        tp.strokeWidth = mStrokeWidth //设置空心边框宽度
        borderText!!.setTextColor(mStrokeColor)
        borderText!!.gravity = gravity
    }

    override fun onDraw(canvas: Canvas) {
        //两个TextView上下叠加  遮住真身 只显示其“描边”
        borderText?.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The copy gets the same bounds so its stroke lines up with the filled glyphs.
        borderText?.layout(left, top, right, bottom)
    }

    /**
     * The copy's text is compared and resynced before measuring, and then both views measure with
     * the same specs so their layouts match.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = borderText!!.text

        // 如果两个TextView显示的文字不一致 则更新
        if (text == null || text != getText()) {
            borderText?.setText(getText())
            this.postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderText?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setBorderStrokeColor(color: Int) {
        borderText?.setTextColor(color)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText?.layoutParams = params
    }

    /**
     * Set text reaches both views at once; onMeasure resyncs any change that bypasses this method.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        borderText?.setText(text, type)
    }
}
