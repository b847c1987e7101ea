/*
 * A PDFView that acts as a nested-scrolling child and decides with its parent who handles each
 * touch. All the NestedScrollingChild methods forward to one NestedScrollingChildHelper, and
 * dispatchTouchEvent drives them. Down starts a vertical nested scroll, move may offer a downward
 * drag to the parent through dispatchNestedPreScroll, and up or cancel stops it. Each event then
 * goes on to PDFView's own handling, shifted by whatever the parent consumed.
 */
package com.brilator.module.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import com.github.barteksc.pdfviewer.PDFView

class CustomPDFView constructor(
    context: Context?,
    set: AttributeSet?
) : PDFView(context, set), NestedScrollingChild {

    /*implements NestedScrollingChild*/

    private val nestedScrollHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)
    /**
     * Reused out-arrays for dispatchNestedPreScroll: index 1 of scrollConsumed receives the y the
     * parent consumed, and index 1 of scrollOffset receives this view's shift in the window.
     */
    private val scrollConsumed = IntArray(2)
    private val scrollOffset = IntArray(2)

    init {
        // Runs after nestedScrollHelper is built, because property initializers and init blocks
        // run in declaration order; without it the helper dispatches nothing to a parent.
        isNestedScrollingEnabled = true
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedScrollHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollHelper.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }


    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled)
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollHelper.isNestedScrollingEnabled()
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    }

    /*implements NestedScrollingChild*/

    // 记录触摸点
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        val x = ev.x
        val y = ev.y
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = x
                lastTouchY = y
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                parent.requestDisallowInterceptTouchEvent(true) // 阻止父容器拦截
            }
            MotionEvent.ACTION_MOVE -> {
                // lastTouchX is set only on down, so dx is the total horizontal travel of the
                // gesture, while dy is measured from lastTouchY, which a consumed pre-scroll
                // moves.
                val dx = x - lastTouchX
                val dy = y - lastTouchY
                val absDx = Math.abs(dx)
                val absDy = Math.abs(dy)


                // For example, dx=30 and dy=10 at zoom 1 let the parent intercept, while the same
                // drag at zoom 2 keeps the touch in this view.
                if (absDx > absDy && zoom <= 1f) {
                        parent.requestDisallowInterceptTouchEvent(false)
                } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                }
                // Only a mostly vertical downward drag (dy > 0), and only while currentYOffset is
                // not positive, is offered to the parent first; dy is negated because a finger
                // moving down means scrolling the content up.
                if (absDy > absDx && (currentYOffset <= 0 && dy > 0) ) {
                        if (dispatchNestedPreScroll(0, -dy.toInt(), scrollConsumed, scrollOffset)) {
                            // Shifts the event by what the parent consumed before PDFView sees it,
                            // and moves lastTouchY by the window offset so the next move measures
                            // from the view's new position.
                            ev.offsetLocation(0f, scrollConsumed[1].toFloat())
                            lastTouchY = y - scrollOffset[1]
                        }

                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                stopNestedScroll()
                parent.requestDisallowInterceptTouchEvent(false) // 恢复父容器拦截
            }
        }
        // Always returns PDFView's own result, so nested dispatch never consumes an event by
        // itself.
        return super.dispatchTouchEvent(ev)
    }
}
