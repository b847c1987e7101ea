package com.brilator.module.ui.flightplan.landingreport

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row whose top child slides left on a horizontal swipe, revealing the children under it
 * (the delete action of a landing report row). A swipe past half the hidden width leaves it open.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var swiping = false

    private fun front() = if (childCount > 0) getChildAt(childCount - 1) else null

    private fun revealWidth() = if (childCount > 1) getChildAt(0).width.toFloat() else 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; swiping = false }
            MotionEvent.ACTION_MOVE -> swiping = abs(ev.x - downX) > 16 * resources.displayMetrics.density
        }
        return swiping
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val front = front() ?: return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> front.translationX = (ev.x - downX).coerceIn(-revealWidth(), 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                front.translationX = if (-front.translationX > revealWidth() / 2) -revealWidth() else 0f
        }
        return true
    }
}
