/*
 * Ends a slide-out by hiding one view, clearing its clip and zeroing the other view's horizontal
 * shift, then fades in one or two text views.
 */
package com.brilator.module.ui.flight.lineupboard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

/**
 * 交叉淡入淡出动画监听器
 *
 * 动画结束后隐藏原视图并复位平移，再淡入两个文本
 */
class CrossFadeListener(
    private val hideView: View,
    private val slideView: View,
    private val primaryText: TextView,
    private val secondaryText: TextView?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        hideView.visibility = View.GONE
        hideView.clipBounds = null
        slideView.translationX = 0f
        // Alpha is zeroed before the view is made visible, so the text never shows at full opacity
        // before its 150 ms fade starts.
        primaryText.alpha = 0f
        primaryText.visibility = View.VISIBLE
        primaryText.animate().alpha(1f).setDuration(150L).setInterpolator(DecelerateInterpolator()).start()
        // When no second text is given, only the primary fades in.
        secondaryText?.let {
            it.alpha = 0f
            it.visibility = View.VISIBLE
            it.animate().alpha(1f).setDuration(150L).setInterpolator(DecelerateInterpolator()).start()
        }
    }
}
