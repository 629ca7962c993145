/*
 * A dialog that cannot be dismissed by back press or outside touch, with a black navigation bar,
 * shown with the base dialog's animation style.
 */
package com.syvetor.answer.dialog

import android.annotation.SuppressLint
import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.R
import com.syvetor.basis.base.dialog.AnimationDialog

class FanliSuccessRedEnvelopeViewDialog(context: Context)
    : AnimationDialog(context, R.style.drama_common_animation_dialog2) {

    override fun getLayoutResource() = R.layout.gz_answer_main_fragment

    override fun init() {
        window?.let {
            // The color is resolved through the window's own context, and the bar is only
            // recolored when the dialog has a window.
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
    }
}
