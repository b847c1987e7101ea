package com.brilator.module.ui.flight.direct

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the layout of the view's root: when the visible window area is smaller than the root by
 * more than a quarter, the soft keyboard counts as shown. The observer is told on each change with
 * the keyboard's height in pixels (0 when hidden).
 */
class KeyboardVisibilityLayoutObserver(private val view: View) {
    private var observer: ((Boolean, Int) -> Unit)? = null
    private var lastVisible: Boolean? = null

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = view.rootView
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        val keyboardHeight = (root.height - frame.bottom).coerceAtLeast(0)
        val visible = keyboardHeight > root.height / 4
        if (visible != lastVisible) {
            lastVisible = visible
            observer?.invoke(visible, if (visible) keyboardHeight else 0)
        }
    }

    fun setObserver(observer: (isVisible: Boolean, keyboardHeight: Int) -> Unit) {
        removeObserver()
        this.observer = observer
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun removeObserver() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        observer = null
        lastVisible = null
    }
}
