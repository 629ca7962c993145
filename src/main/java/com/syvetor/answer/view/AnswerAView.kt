/*
 * Shows HTML-formatted title and description text above a progress bar that a decelerating
 * animator fills from 0 to the bar's max over a configurable duration. bindData rebuilds the
 * animator only when the duration changes. The animator is restarted on attach and cancelled on
 * detach, so it runs only while the view is in a window.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AttrRes
import com.syvetor.answer.R
import com.syvetor.answer.bean.ShowSplashInnerABean

class AnswerAView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var titleView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var durationMillis: Long = 5 * 1000L
    private var animator: ValueAnimator? = null
    private var descView : TextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.gz_answer_a_layout, this, true)
        titleView = findViewById(R.id.title_tv)
        progressBar = findViewById(R.id.progress_bar)
        descView = findViewById(R.id.desc_tv)
        // The animator runs from 0 to this max, giving a thousand progress steps whatever the
        // duration.
        progressBar?.max = 1000

    }

    private fun updateProgress(view: AnswerAView, animation: ValueAnimator) {
        view.progressBar?.progress = animation.animatedValue as Int
    }

    private fun restartAnimator() {

        animator?.cancel()
        animator?.start()
    }

    fun bindData(
        innerTestBean: ShowSplashInnerABean,
    ) {
        titleView?.text = Html.fromHtml(innerTestBean.title ?: "")
        descView?.text = Html.fromHtml(innerTestBean.desc ?: "")
        val newDuration =
            if (innerTestBean.progressTimeMillis > 0) innerTestBean.progressTimeMillis else durationMillis
        // A non-positive progressTimeMillis keeps the current duration; for example, binding 3000
        // over the default 5000 marks a difference, while binding 0 again does not.
        val hasDifferenceDuration = newDuration != durationMillis
        if (hasDifferenceDuration) {
            durationMillis = newDuration
        }
        // With an existing animator and an unchanged duration, the method returns here, so the
        // running progress continues and only the texts change.
        animator?.let {
            if (hasDifferenceDuration) {
                it.cancel()
            } else {
                return@bindData
            }
        }
        val maxProgress = progressBar?.max ?: 1000
        animator = ValueAnimator.ofInt(0, maxProgress).setDuration(durationMillis).apply {
            addUpdateListener {
                updateProgress(this@AnswerAView, it)
            }
            interpolator = DecelerateInterpolator()
        }
        // When the view is detached, starting is left to onAttachedToWindow.
        if (isAttachedToWindow) restartAnimator()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAnimator()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }
}
