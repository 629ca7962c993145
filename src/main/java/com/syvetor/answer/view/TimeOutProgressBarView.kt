/*
 * Circular countdown ring: an animator drives a clockwise arc from the top to a full circle once
 * per cycle, and onDraw paints it inside bounds computed at layout. startCountdown builds a fresh
 * animator. The other public methods adjust, pause, resume, restart or cancel whichever animator
 * was started last. A shared cancelled flag is set by cancel() before the animator is stopped, and
 * it silences the repeat and finish callbacks.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.answer.R
import unnamed.DimensionUtils
import unnamed.StringDecoder

class TimeOutProgressBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    private var sweepAngle = 0f // 扫过的角度
    private var arcBounds: RectF? = null
    private var centerX: Float = 0.toFloat()
    private var centerY: Float = 0.toFloat()
    private var radius: Float = 0.toFloat()

    //线框的初始宽度
    private val storkeInitWidth: Float = DimensionUtils.getDimenSize(R.dimen.gz_dp_4)

    private val emptyIntArray = intArrayOf()

    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private val arcPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = storkeInitWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    fun startCountdown(
        totalTimeSec: Int, repeatCount: Int, repeat: (() -> Unit)? = null, finish: (() -> Unit)? = null
    ) {
        // Cancelling the old animator fires its end callback right away while cancelled is true,
        // so that callback returns early. The flag is cleared only afterwards, for the new run.
        cancel() // 停掉上一次倒计时，它的结束/重复回调不再触发
        cancelled = false
        val animator = ValueAnimator.ofFloat(0f, 360f)

        animator.addUpdateListener { animator ->
            sweepAngle = 360f * animator.animatedFraction
            invalidate() // 重新绘制视图
        }

        // 设置插值器为线性插值器，使进度匀速变化
        animator.interpolator = LinearInterpolator()

        var duration = totalTimeSec * 1000L
        // A negative repeatCount gives a single 300 ms sweep with repeatCount left at 0. Otherwise
        // the ring plays repeatCount + 1 times; for example, 10 s with repeatCount 2 gives three
        // cycles and two repeat callbacks.
        if (repeatCount < 0) {
            duration = 300L
        } else {
            animator.repeatCount = repeatCount
        }

        animator.addListener(object : AnimatorListenerAdapter() {

            // Also reached when the animator is cancelled, which is why the flag is checked before
            // finish runs.
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                if (cancelled) {
                    return
                }

                finish?.invoke()
            }

            override fun onAnimationRepeat(animation: Animator?) {
                super.onAnimationRepeat(animation)
                if (cancelled) {
                    return
                }

                repeat?.invoke()
            }
        })

        animator
            .setDuration(duration)    // 设置动画持续时间
            .start()

        this.animator = animator
    }

    fun addRepeat() {
        // Adds one more cycle to the current countdown, for example turning 2 into 3; when there
        // is no animator, nothing happens.
        animator?.repeatCount = animator?.repeatCount?.plus(1) ?: 0
    }

    fun decrementRepeat() {
        // Clamped at 0 because a count of -1 means ValueAnimator.INFINITE; at 0 the current cycle
        // is the last.
        animator?.repeatCount = (animator?.repeatCount?.minus(1) ?: 0).let {
            if (it < 0) 0 else it
        }
    }

    /**
     * Restarts the last animator from the beginning. The cancelled flag is not cleared here, so
     * after cancel() the restarted run still skips its callbacks.
     */
    fun start2() {
        animator?.start()
    }

    /**
     * Only clears the drawn arc; a running animator sets sweepAngle again on its next frame.
     */
    fun resetSweepAngle() {
        sweepAngle = 0f
        invalidate()
    }


    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun cancel() {
        cancelled = true
        animator?.cancel()
    }

    private var cancelled = false

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // arcBounds stays null until the first layout, so nothing is drawn before then; -90
        // degrees starts the arc at the top.
        arcBounds?.let {
            canvas?.drawArc(it, -90f, sweepAngle, false, arcPaint)
        }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2f
        centerY = height / 2f
        radius = width / 2f

        // Insetting by half the stroke width keeps the round-capped stroke inside the view: a
        // width of 100 px with an 8 px stroke gives bounds from 4 to 96.
        arcBounds = RectF(
            0f + storkeInitWidth / 2, 0f + storkeInitWidth / 2, width.toFloat() - storkeInitWidth / 2, height.toFloat() - storkeInitWidth / 2
        )
    }
}
