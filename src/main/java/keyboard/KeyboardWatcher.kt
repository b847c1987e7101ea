/*
 * Each global layout pass recomputes whether the keyboard is open, and the listener hears only
 * when that state flips. start registers the layout listener and stop removes it.
 */
package keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.keyboard.KeyboardStateListener

/**
 * 监听窗口可见区域：被遮住的高度超过根视图的 15% 视为软键盘已弹出。stop() 后不再回调。
 */
class KeyboardWatcher(
    private val rootView: View,
    private val listener: KeyboardStateListener
) {
    private var isOpen = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val height = rootView.rootView.height
        // Example: a root 2000 px tall whose visible frame ends at 1400 hides 600 px, which is
        // more than 300, so open. A zero height counts as closed.
        val open = height > 0 && height - visible.bottom > height * 0.15
        if (open != isOpen) {
            isOpen = open
            listener.onKeyboardStateChanged(open)
        }
    }

    fun start(): KeyboardWatcher {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return this
    }

    fun stop() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
