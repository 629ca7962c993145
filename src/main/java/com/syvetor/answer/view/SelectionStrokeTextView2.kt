/*
 * An answer option for a quiz screen. It shows an answer string and, when a result is requested, a
 * percentage label and a progress bar that fills, then plays feedback animations in sequence.
 * updateResult drives the flow: it picks the background and progress drawable, then animates the
 * bar's secondary progress. When the bar ends, a correct option fades its text colour, sweeps a
 * light effect, pops the tick and plays two Lottie layers; a wrong option recolours the
 * percentage, pops the cross and shakes. The percentages come from a baseValue held in the
 * companion object, so every instance shows the same split until resetBaseValue is called.
 * setAnswer must run before updateResult, because it sets the flag that chooses the branch.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.answer.R
import com.syvetor.answer.bean.DisableTouchAreaBean

import unnamed.DisplayMetricsHelper
import unnamed.StringDecoder

class SelectionStrokeTextView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These colours are parsed once per instance at construction, and Color.parseColor throws if
     * the decoded text is not a colour. startColor is the initial answer colour and the start of
     * the fade to endColor.
     */
    private val startColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val endColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val lightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val correctTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val finalTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val wrongTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * getTouchArea refills this one bean on every call, so callers always get the same object
     * back. location is a scratch array for getLocationInWindow.
     */
    private val touchAreaBean = DisableTouchAreaBean()
    private val location = IntArray(2)

    /**
     * Created on first use and kept; its end listener is attached only once, so every run of it
     * ends with the correct-answer finale.
     */
    private var colorAnimator: ValueAnimator? = null

    private var rootView: View? = null
    private var answerTextView: TextView? = null
    private var correctImage: ImageView? = null
    private var wrongImage: ImageView? = null
    private var percentTextView: TextView? = null
    private var progressBar: ProgressBar? = null

    private var backLottieView: LottieAnimationView? = null
    private var frontLottieView: LottieAnimationView? = null
    private var lightSlipLottieView: LottieAnimationView? = null

    private var progressAnimator: ValueAnimator? = null
    private var animationEndListener: Animator.AnimatorListener? = null
    private var shakeAnimator: Animator? = null

    /**
     * Set by setAnswer; it chooses between the correct and wrong paths in updateResult.
     */
    private var correct: Boolean = false

    /**
     * Loaded once and reused each time the view is reset or shows a result.
     */
    private val correctBackground = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg2)
    private val wrongBackground = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg2)
    private val defaultBackground = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg2)

    private val correctProgressDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_correct_bg)
    private val wrongProgressDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_wrong_bg)


    private var pendingFlag = false

    private fun cancelLottieAnimations() {
        backLottieView?.cancelAnimation()
        frontLottieView?.cancelAnimation()
    }


    // 进度条动画
    private fun animateProgressTo(targetValue: Int, listener: Animator.AnimatorListener? = null) {
        // Built lazily once, with a single update listener that writes the animated value into
        // secondaryProgress for as long as this animator exists.
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator().apply {
                duration = 500
                interpolator = OvershootInterpolator(1.0f)
                addUpdateListener { anim ->
                    progressBar?.secondaryProgress = anim.animatedValue as Int
                }
            }
        }
        // cancel runs while the previous listener is still attached, so an unfinished run still
        // delivers onAnimationEnd to that listener. Only then are the end listeners cleared.
        // removeAllListeners leaves the update listener in place, so the bar keeps tracking the
        // value.
        progressAnimator?.apply {
            cancel()
            removeAllListeners()
            listener?.let { this.addListener(it) }
            // The single value is the end value of the run.
            setIntValues(targetValue)
            start()
        }
    }

    // 答案文字颜色渐变动画
    private fun animateTextColor() {
        if (colorAnimator == null) {
            // Fades the answer text from startColor to endColor over 160 ms. It is only started
            // from the correct path, after the bar has filled.
            colorAnimator = ValueAnimator.ofArgb(startColor, endColor)?.apply {
                duration = 160
                interpolator = LinearInterpolator()
                addUpdateListener { answerTextView?.setTextColor(it.animatedValue as Int) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        percentTextView?.setTextColor(finalTextColor)
                        showResultImage(true)
                        playLottie()
                    }
                })
            }
        }
        colorAnimator?.start()
    }

    // 几个反馈动画
    private var scaleInAnimator: ValueAnimator? = null
    private var scaleOutAnimator: ValueAnimator? = null
    private var savedScaleX = 0f
    private var savedScaleY = 0f

    private var bounceAnimation: Animation? = null

    // 进度动画监听
    private var correctEndListener: Animator.AnimatorListener? = null
    private var wrongEndListener: Animator.AnimatorListener? = null

    /**
     * With isFinished true, it reveals the verdict with colours, icons and feedback animations.
     * With false, it only shows this option's share on a neutral bar, with nothing chained after
     * it.
     */
    @SuppressLint("")
    fun updateResult(isFinished: Boolean) {
        if (isFinished) {
            if (correct) {
                rootView?.background = correctBackground

                // A baseValue of 853 is shown as "85.3%", because progress units are tenths of a
                // percent.
                percentTextView?.text = "${computeBaseValue() / 10.0}%"
                percentTextView?.setTextColor(correctTextColor)
                percentTextView?.visibility = View.VISIBLE

                progressBar?.apply {
                    progressDrawable = correctProgressDrawable
                    // Both values are zeroed so the bar refills from empty. The animator fills
                    // only the secondary layer, and the primary progress is set to match only when
                    // the run ends.
                    secondaryProgress = 0
                    progress = 0
                    visibility = View.VISIBLE
                    // The listener is built once and reused on later calls. Inside it, progress
                    // refers to the progress bar through the enclosing apply.
                    if (correctEndListener == null) {// 创建一次
                        correctEndListener = object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                progress = computeBaseValue()
                                this@SelectionStrokeTextView2.animateTextColor()
                                this@SelectionStrokeTextView2.playLightSlip()
                            }
                        }
                    }
                    animateProgressTo(computeBaseValue(), correctEndListener!!)
                }
            } else {
                rootView?.background = wrongBackground

                // A wrong option shows the complement of baseValue: with 853 the label reads
                // "14.7%".
                percentTextView?.text = "${computeProgressOffset() / 10.0}%"
                percentTextView?.setTextColor(startColor)
                percentTextView?.visibility = View.VISIBLE

                progressBar?.apply {
                    progressDrawable = wrongProgressDrawable
                    secondaryProgress = 0
                    progress = 0
                    visibility = View.VISIBLE
                    if (wrongEndListener == null) {
                        wrongEndListener = object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                percentTextView?.setTextColor(wrongTextColor)
                                // The bar is filled to at least 150 units (15%) even when the
                                // label is lower. With an offset of 147 the label says 14.7% but
                                // the bar stops at 150. Offsets range from 100 to 200, so this
                                // only applies below 150.
                                progress = computeProgressOffset().coerceAtLeast(150)
                                showResultImage(false)
                                this@SelectionStrokeTextView2.startShake()
                            }
                        }
                    }
                    animateProgressTo(computeProgressOffset().coerceAtLeast(150), wrongEndListener!!)
                }
            }
        } else {
            // The label uses the same value as the finished state, but in correctTextColor on the
            // wrong-answer drawable.
            percentTextView?.text = if (correct) {
                "${computeBaseValue() / 10.0}%"
            } else {
                "${computeProgressOffset() / 10.0}%"
            }
            percentTextView?.setTextColor(correctTextColor)
            percentTextView?.visibility = View.VISIBLE
            progressBar?.apply {
                progress = 0
                this.progressDrawable = wrongProgressDrawable
                visibility = View.VISIBLE
                // No listener is passed, so the call clears any earlier end listener and the run
                // ends with no follow-up animation.
                animateProgressTo(if (correct) computeBaseValue() else computeProgressOffset())
            }
        }
    }

    /**
     * Returns an empty string before inflation or when the text is null.
     */
    fun getAnswerText(): String {
        return answerTextView?.text?.toString() ?: ""
    }

    /**
     * Converts the root view's position in the window and its size to dp. Before inflation the
     * bean is returned with whatever values it already held.
     */
    fun getTouchArea(): DisableTouchAreaBean {
        rootView?.apply {
            getLocationInWindow(location)
            this@SelectionStrokeTextView2.touchAreaBean.x = DisplayMetricsHelper.pxToDp(location[0])
            this@SelectionStrokeTextView2.touchAreaBean.y = DisplayMetricsHelper.pxToDp(location[1])
            this@SelectionStrokeTextView2.touchAreaBean.w = DisplayMetricsHelper.pxToDp(width)
            this@SelectionStrokeTextView2.touchAreaBean.h = DisplayMetricsHelper.pxToDp(height)
        }
        return this.touchAreaBean
    }

    @SuppressLint("")
    fun setAnswer(answer: String, correct: Boolean) {
        answerTextView?.text = answer
        this.correct = correct
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + answer +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + correct
    }

    /**
     * Restores the neutral look by hiding the icons, label and bar. Running animators and the
     * bar's progress values are left as they are.
     */
    fun reset() {
        rootView?.background = defaultBackground
        correctImage?.visibility = View.GONE
        wrongImage?.visibility = View.GONE
        answerTextView?.setTextColor(startColor)
        percentTextView?.visibility = View.GONE
        progressBar?.visibility = View.GONE
    }

    /**
     * Runs only when the view is inflated from XML, so a view built in code never gets its
     * children and every reference stays null. With attachToRoot true, inflate returns this view,
     * and the children are looked up under it.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val view = LayoutInflater.from(context).inflate(
            R.layout.gz_answer_selection_view,
            this,
            true
        )
        rootView = view.findViewById(R.id.answer_root_view)
        progressBar = view.findViewById(R.id.progress_bar)
        // A max of 1000 makes one unit a tenth of a percent, which matches the division by 10.0 in
        // the labels.
        progressBar?.max = maxProgress
        answerTextView = view.findViewById(R.id.answer_text_tv)
        correctImage = view.findViewById(R.id.answer_result_correct_iv)
        wrongImage = view.findViewById(R.id.answer_result_wrong_iv)
        percentTextView = view.findViewById(R.id.select_percent_tv)

        backLottieView = view.findViewById(R.id.lottie_animation_view_back)
        frontLottieView = view.findViewById(R.id.lottie_animation_view_front)
        lightSlipLottieView = view.findViewById(R.id.lottie_animation_view_light_slip)

        reset()
    }

    /**
     * Clicks are routed to the inner root view. A listener set before inflation is dropped because
     * rootView is still null.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        rootView?.setOnClickListener(l)
    }

    // 一个放大的动画
    private fun startScaleIn() {
        if (scaleInAnimator == null) {
            scaleInAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80)
            scaleInAnimator?.apply {
                addUpdateListener { anim ->
                    scaleX = (anim.animatedValue as Float) * 0.2f + 1f
                    scaleY = (anim.animatedValue as Float) * 0.2f + 1f
                }
            }
        }
        if (scaleOutAnimator?.isRunning == true) scaleOutAnimator?.cancel()
        scaleInAnimator?.apply {
            if (isRunning) cancel()
            start()
        }
    }

    private fun startScaleOut() {
        if (scaleOutAnimator == null) {
            scaleOutAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 80 // 一个收缩的动画
                addUpdateListener { anim ->
                    val progress = anim.animatedValue as Float

                    if (progress == 1f) {
                        // 第一次开始缩放时保存初始值
                        savedScaleX = this@SelectionStrokeTextView2.scaleX
                        savedScaleY = this@SelectionStrokeTextView2.scaleY
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + savedScaleX +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + savedScaleY
                    }

                    scaleX = 1f + (savedScaleX - 1f) * (anim.animatedValue as Float) // 恢复时使用动画补间
                    scaleY = 1f + (savedScaleY - 1f) * (anim.animatedValue as Float)

                    StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(savedScaleX)
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(anim.animatedValue as Float).toString()
                }
            }
        }
        if (scaleInAnimator?.isRunning == true) scaleInAnimator?.cancel()
        if (scaleOutAnimator?.isRunning == true) scaleOutAnimator?.cancel()
        scaleOutAnimator?.start()
    }

    // 执行 Lottie 的两层动画
    private fun playLottie() {
        // Both Lottie layers start together at the end of the correct path.
        backLottieView?.playAnimation()

        frontLottieView?.playAnimation()
    }

    // 光扫动画
    private fun playLightSlip() {
        // Started when the correct-path bar finishes, at the same time as the text colour fade.
        lightSlipLottieView?.playAnimation()
    }

    /**
     * The animator is bound on the first call to the root view that exists then, and reused
     * afterwards. It steps through ±5 offsets over 500 ms and ends at 0, so the view comes back to
     * rest.
     */
    private fun startShake() {
        rootView?.let { targetView ->
            if (shakeAnimator == null) {
                shakeAnimator = ObjectAnimator.ofFloat(
                    targetView,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    -5f, 5f, -5f, 5f, -5f, 5f, 0f
                ).apply {
                    duration = 500
                    interpolator = LinearInterpolator()
                }
            }
            shakeAnimator?.start()
        }
    }

    private fun showResultImage(isCorrect: Boolean) {
        // One ScaleAnimation grows the view from 0 to full size about its centre, with an
        // overshoot. It is shared by both icons.
        if (bounceAnimation == null) {
            bounceAnimation = ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 500
                interpolator = OvershootInterpolator(2.0f)
            }
        }

        // Only one icon is visible at a time; the other is set to GONE before the pop starts.
        if (isCorrect) {
            correctImage?.visibility = View.VISIBLE
            wrongImage?.visibility = View.GONE
            correctImage?.startAnimation(bounceAnimation)
        } else {
            correctImage?.visibility = View.GONE
            wrongImage?.visibility = View.VISIBLE
            wrongImage?.startAnimation(bounceAnimation)
        }
    }

    /**
     * State here is shared by every instance, so all options on screen read the same baseValue.
     */
    companion object {
        private val labelText = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        private var progressOffset = 0
        private var baseValue = 0

        private fun randomBaseValue() = (800..900).random()

        /**
         * Draws a fresh value in 800..900, used for the next set of answers.
         */
        fun resetBaseValue() {
            baseValue = randomBaseValue().coerceAtLeast(0)
        }

        private fun computeBaseValue(): Int {
            // Zero means no value has been drawn yet. The first caller draws one, and the value
            // then stays fixed until resetBaseValue.
            if (baseValue == 0) {
                baseValue = randomBaseValue().coerceAtLeast(0)
            }
            labelText.let {
                val sb = StringBuilder()
                sb.append("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$baseValue")
            }
            return baseValue
        }

        private fun computeProgressOffset(): Int {
            // The complement of the correct share: 1000 − 853 = 147. It is cached in
            // progressOffset and never drops below zero.
            progressOffset = (maxProgress - computeBaseValue()).coerceAtLeast(0)
            labelText.let {
                val sb = StringBuilder()
                sb.append("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$progressOffset")
            }
            return progressOffset
        }

        /**
         * The progress bar maximum: 1000 units is 100%.
         */
        const val maxProgress = 1_000
    }
}
