/*
 * A view as tall as the top system window inset. onApplyWindowInsets records the inset and
 * requests layout only when it differs from the stored value, and onMeasure takes that stored
 * height as final while the width follows the parent's spec.
 */
package com.example.documentmanagerlib.commen.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets

/** A spacer as tall as the status bar. */
class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var statusBarHeight = 0

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val top = insets.systemWindowInsetTop
        if (top != statusBarHeight) {
            statusBarHeight = top
            requestLayout()
        }
        return super.onApplyWindowInsets(insets)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is 0 until insets have been applied.
        setMeasuredDimension(View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), statusBarHeight)
    }
}
