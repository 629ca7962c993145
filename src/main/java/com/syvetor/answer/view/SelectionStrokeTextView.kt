/*
 * Answer option view built on CustomStrokeTextView that switches its text colour, stroke colour
 * and background between a default, a correct and a wrong look. onFinishInflate applies the
 * default look once inflation ends, and onAnswerClick switches to the correct or wrong look.
 * resetAnswerState returns the view to the default look, so a reused view must be reset before its
 * next question. The view also holds two 80 ms scale animators: the press one grows the view to
 * 1.2 times its size, and the release one shrinks it back to 1 from whatever scale it had reached.
 * Each animator cancels the other before it starts.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.answer.R
import unnamed.StringDecoder

class SelectionStrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomStrokeTextView(context, attrs, defStyleAttr) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 描边颜色
     */
    private val defaultStrokeTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * 描边颜色
     */
    private val correctStrokeTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * 描边颜色
     */
    private val wrongStrokeTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * 文字颜色
     */
    private val defaultTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * 文字颜色
     */
    private val correctTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * 文字颜色
     */
    private val wrongTextColor =
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * 正确答案背景
     */
    private val correctDrawable: Drawable? = AppCompatResources.getDrawable(
        context, R.drawable.gz_answer_selection_correct_bg
    )

    /**
     * 错误答案背景
     */
    private val wrongDrawable: Drawable? = AppCompatResources.getDrawable(
        context, R.drawable.gz_answer_selection_wrong_bg
    )

    /**
     * 默认背景
     */
    private val defaultDrawable: Drawable? = AppCompatResources.getDrawable(
        context, R.drawable.gz_answer_selection_bg
    )

    /**
     * 按下缩放动画
     * 最终放大的是1.2倍
     */
    private var touchDownAnimator: ValueAnimator? = null

    /**
     * 抬起返回动画
     */
    private var touchUpAnimator: ValueAnimator? = null

    /**
     * 记录抬起缩放动画开始时的缩放值，抬起动画根据这个值缩放回 1
     */
    private var touchUpStartScaleX: Float = 0f
    private var touchUpStartScaleY: Float = 0f

    private var isStartTouchUpAnimatorInOneTouch = false

    /**
     * 开始按下动画
     */
    private fun startTouchDownAnimator() {
        if (touchDownAnimator == null) {
            touchDownAnimator =
                ValueAnimator.ofFloat(0f, 1f).setDuration(80L).apply {
                    addUpdateListener {
                        // The value runs from 0 to 1 and maps to a scale of 1 to 1.2, so at 0.5
                        // the view is at 1.1.
                        scaleX = 1f + (it.animatedValue as Float) * 0.2f
                        scaleY = 1f + (it.animatedValue as Float) * 0.2f
                    }
                }
        }

        //取消正在进行的抬起动画
        if (touchUpAnimator?.isRunning == true) {
            touchUpAnimator?.cancel()
        }

        // start() always begins again from value 0, so a repeated press snaps the scale back to 1
        // and then grows it to 1.2 again.
        if (touchDownAnimator?.isRunning == true) {
            touchDownAnimator?.cancel()
        }

        //开始执行按下动画
        touchDownAnimator?.start()
    }

    /**
     * 开始抬起动画
     */
    private fun startTouchUpAnimator() {

        // Created once and reused afterwards; its value runs from 1 down to 0 so the scale can be
        // interpolated from the recorded press scale back to 1.
        if (touchUpAnimator == null) {
            touchUpAnimator =
                ValueAnimator.ofFloat(1f, 0f).setDuration(80L).apply {
                    // The first frame has value 1, so that frame captures the current scale. Every
                    // frame then sets scale = (start - 1) * value + 1. For example, a press that
                    // reached 1.2 gives 1.1 at value 0.5 and exactly 1 at value 0.
                    addUpdateListener {
                        //抬起开始时记录按下动画的结束值
                        if ((it.animatedValue as Float) == 1f) {
                            //记录按下动画最终结束的值，抬起动画会根据当前缩放值来做缩放
                            touchUpStartScaleX = scaleX
                            touchUpStartScaleY = scaleY
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleY
                        }

                        //缩放范围，0f 最终为1 时 ， 那么返回就是 0f * 按下的动画结束的缩放倍数 + 1 ，就是1 ， 返回就刚好
                        scaleX = (touchUpStartScaleX - 1f) * (it.animatedValue as Float) + 1f

                        //缩放范围，0f 最终为1 时 ， 那么返回就是 0f * 按下的动画结束的缩放倍数 + 1 ，就是1 ， 返回就刚好
                        scaleY = (touchUpStartScaleY - 1f) * (it.animatedValue as Float) + 1f


                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (it.animatedValue as Float)
                    }
                }
        }

        //取消正在进行的按下动画
        if (touchDownAnimator?.isRunning == true) {
            // Cancelling the press freezes the scale where it is, and that is the value the
            // release animation records on its first frame and shrinks from.
            touchDownAnimator?.cancel()
        }

        if (touchUpAnimator?.isRunning == true) {
            touchUpAnimator?.cancel()
        }
        touchUpAnimator?.start()
    }

    /**
     * Applies the correct or wrong colours and background in one call and touches nothing else, so
     * calling it again just switches between the two looks until resetAnswerState runs.
     */
    fun onAnswerClick(isCorrect: Boolean) {
        if (isCorrect) {
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            background = correctDrawable
        } else {
            setTextColor(wrongTextColor)
            setBorderStrokeColor(wrongStrokeTextColor)
            background = wrongDrawable
        }
    }

    /**
     * Runs after inflation from XML has finished, so an inflated option starts in the default look
     * without the caller resetting it.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        resetAnswerState()
    }

    /**
     * Restores the default text colour, stroke colour and background; call it before reusing the
     * view for another question after onAnswerClick.
     */
    fun resetAnswerState() {
        setTextColor(defaultTextColor)
        setBorderStrokeColor(defaultStrokeTextColor)
        background = defaultDrawable
    }
}
