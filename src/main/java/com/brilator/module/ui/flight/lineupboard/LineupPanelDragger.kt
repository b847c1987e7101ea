/*
 * Lets a floating lineup panel be dragged within its CoordinatorLayout, either by its header views
 * or by a horizontal swipe over its list. All touch paths share one set of start coordinates
 * captured by attachDragHandlers. A down event records the finger and panel positions, later move
 * events offset the panel by the finger's travel, and movePanel clamps the result to the
 * container. Header views still act as buttons when the finger moves no more than 8 pixels.
 */
@file:JvmName("LineupPanelDragger")

package com.brilator.module.ui.flight.lineupboard

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.brilator.views.sanhu.R
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
fun attachDragHandlers(
    panelRoot: View,
    container: CoordinatorLayout,
    recyclerView: RecyclerView,
) {
    // These local vars are shared by every listener registered in this call. The handlers get
    // their current values as arguments and write back through the setter lambdas.
    var startX = 0f
    var startY = 0f
    var panelStartX = 0f
    var panelStartY = 0f

    // A missing view is skipped, and the three header views are handled identically.
    panelRoot.findViewById<View>(R.id.ll_lineup_header)?.let { v ->
        val target = v
        v.setOnTouchListener { _, e ->
            handleTouchEvent(
                e,
                target,
                startX,
                startY,
                panelStartX,
                panelStartY,
                container,
                panelRoot,
                { startX = it },
                { startY = it },
                { panelStartX = it },
                { panelStartY = it }
            )
        }
    }

    panelRoot.findViewById<View>(R.id.tv_lineup_count)?.let { v ->
        val target = v
        v.setOnTouchListener { _, e ->
            handleTouchEvent(
                e,
                target,
                startX,
                startY,
                panelStartX,
                panelStartY,
                container,
                panelRoot,
                { startX = it },
                { startY = it },
                { panelStartX = it },
                { panelStartY = it }
            )
        }
    }

    panelRoot.findViewById<View>(R.id.iv_lineup_expand)?.let { v ->
        val target = v
        v.setOnTouchListener { _, e ->
            handleTouchEvent(
                e,
                target,
                startX,
                startY,
                panelStartX,
                panelStartY,
                container,
                panelRoot,
                { startX = it },
                { startY = it },
                { panelStartX = it },
                { panelStartY = it }
            )
        }
    }

    recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        private var isDragging = false
        private var directionDecided = false
        // Returns true only once a move is judged horizontal, which sends the rest of the gesture
        // to onTouchEvent instead of the list's scrolling.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                // Never intercepts on down, so taps and scrolls still reach the list rows.
                MotionEvent.ACTION_DOWN -> {
                    isDragging = false
                    directionDecided = false
                    recordStart(
                        e,
                        panelRoot,
                        { startX = it },
                        { startY = it },
                        { panelStartX = it },
                        { panelStartY = it })
                }

                MotionEvent.ACTION_MOVE -> {
                    // Horizontal gestures drag the panel, vertical ones scroll the list
                    if (!directionDecided) {
                        val distX = abs(e.rawX - startX)
                        val distY = abs(e.rawY - startY)
                        // Direction is fixed once either axis passes 8 pixels. For example, a move
                        // of 12 across and 5 down counts as a drag, while 5 across and 12 down
                        // counts as a scroll.
                        if (distX > 8f || distY > 8f) {
                            directionDecided = true
                            isDragging = distX > distY
                        }
                    }
                    return isDragging
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isDragging = false
                    directionDecided = false
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            if (isDragging) {
                movePanel(
                    panelRoot, panelStartX, startX, container, panelStartY, startY,
                    e.rawX, e.rawY
                )
            }
        }

        // Requests from children to stop interception are ignored.
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    })
}

/**
 * Consumes down, move and up so that the header view receives the whole gesture. Other actions,
 * such as cancel, return false.
 */
private fun handleTouchEvent(
    e: MotionEvent,
    target: View,
    startX: Float, startY: Float,
    panelStartX: Float, panelStartY: Float,
    container: CoordinatorLayout,
    panelRoot: View,
    setStartX: (Float) -> Unit, setStartY: (Float) -> Unit,
    setPanelStartX: (Float) -> Unit, setPanelStartY: (Float) -> Unit,
): Boolean {

    when (e.action) {
        MotionEvent.ACTION_DOWN -> recordStart(
            e, panelRoot,
            setStartX, setStartY, setPanelStartX, setPanelStartY
        )
        MotionEvent.ACTION_MOVE -> {
            // Movement within 8 pixels on both axes leaves the panel still, so a tap does not
            // nudge it.
            if (abs(e.rawX - startX) > 8f || abs(e.rawY - startY) > 8f) {
                movePanel(
                    panelRoot, panelStartX, startX, container,
                    panelStartY, startY, e.rawX, e.rawY
                )
            }
        }
        MotionEvent.ACTION_UP -> {
            // Small movement counts as a tap
            val distX = abs(e.rawX - startX)
            val distY = abs(e.rawY - startY)
            if (distX <= 8f && distY <= 8f) {
                // performClick is called here because this listener consumes the events that would
                // otherwise produce the click.
                target.performClick()
            }
        }
        else -> return false
    }
    return true
}

private fun recordStart(
    e: MotionEvent,
    panel: View,
    setStartX: (Float) -> Unit,
    setStartY: (Float) -> Unit,
    setPanelStartX: (Float) -> Unit,
    setPanelStartY: (Float) -> Unit,
) {
    setStartX(e.rawX)
    setStartY(e.rawY)
    setPanelStartX(panel.x)
    setPanelStartY(panel.y)
}

/**
 * The new position is the panel's position at down plus the finger's raw screen travel since down.
 */
private fun movePanel(
    panel: View,
    panelStartX: Float, startX: Float, container: CoordinatorLayout,
    panelStartY: Float, startY: Float,
    rawX: Float, rawY: Float,
) {
    val panelW = panel.width.toFloat()
    val panelH = panel.height.toFloat()
    val panelHalfW = panelW / 2F

    val newX = panelStartX + rawX - startX
    val newY = panelStartY + rawY - startY

    // With a container 1000 wide and a panel 400 wide, x is kept between -200 and 800, so half the
    // panel may also pass the right edge. maxOf keeps the upper bound at least 0, so coerceIn
    // never gets an empty range.
    val containerW = container.width.toFloat()
    val containerH = container.height.toFloat()

    // Panel may slide up to half its width past the left edge
    panel.x = newX.coerceIn(-panelHalfW, maxOf(containerW - panelHalfW, 0F))
    // Vertically the panel stays fully inside: a container 800 high and a panel 300 high give y
    // between 0 and 500. A panel taller than the container is pinned to 0.
    panel.y = newY.coerceIn(0F, maxOf(containerH - panelH, 0F))
}
