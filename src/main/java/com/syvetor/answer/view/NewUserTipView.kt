/*
 * Frame layout that inflates the new-user tip layout into itself and declares a listener interface
 * for shown, dismissed and clicked events.
 */
package com.syvetor.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syvetor.answer.R
import unnamed.StringDecoder

class NewUserTipView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleRes) {

    interface Listener2 {
        /**
         * 展示时
         */
        fun onTipShown(selfView: View)/**
         * 消失时
         */
        fun onDismiss(selfView: View)

        /**
         * 点击时
         */
        fun onTipClicked()
    }

    /**
     * With attachToRoot true, inflate returns the root view, so tipView refers to this frame
     * itself.
     */
    private val tipView: View = LayoutInflater.from(context).inflate(R.layout.gz_answer_new_user_tip, this, true)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
