/*
 * Maps animation progress t onto a curve built from cube roots around the midpoint 0.5, replacing
 * the parent interpolator's curve. The result is 0 for t at or below 0 and 1 for t above 1.
 */
package unnamed

import android.view.animation.AccelerateDecelerateInterpolator

class EaseInOutCubicInterpolator : AccelerateDecelerateInterpolator() {
    override fun getInterpolation(t: Float): Float {
        // A NaN input fails every comparison below and falls through to the else branch, returning
        // 1.
        val result = when {
            t <= 0f    -> 0f
            // Math.pow returns NaN for a negative base with a fractional exponent. Each branch
            // therefore raises a non-negative distance from 0.5 and applies the sign outside the
            // power.
            t <  0.5f  -> DecimalUtils.multiplyDouble(0.6312, DecimalUtils.multiplyDouble(-1.0, Math.pow(0.5 - t, DecimalUtils.divideDoubles(1.0, 3.0)))).toFloat() + 0.5f
            t == 0.5f  -> 0.5f
            t in 0.5f..1f -> DecimalUtils.multiplyDouble(0.6312, Math.pow(t - 0.5, DecimalUtils.divideDoubles(1.0, 3.0))).toFloat() + 0.5f
            else       -> 1f
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + t + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
        return result
    }
}
