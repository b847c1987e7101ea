/*
 * Acts as a spacer whose height follows the status bar. Each time window insets arrive, it sets
 * its own layout height to the top status-bar inset.
 */
package com.brilator.views.customview

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

import com.brilator.module.common.CommonUiHelper

/**
 * Document: StatusBarView
 * Desc: 状态栏占位视图，高度随状态栏高度变化
 */
class StatusBarView : View {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * On API 30 and above the height comes from the statusBars inset. On older versions it comes
     * from systemWindowInsetTop, and CommonUiHelper is used when that value is 0 and the context
     * is an Activity. The view must already have layoutParams, that is, it must sit in a layout.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val layoutParams: ViewGroup.LayoutParams = layoutParams
        var statusBarHeight: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            statusBarHeight = insets.getInsets(WindowInsets.Type.statusBars()).top
        } else {
            statusBarHeight = if (insets.systemWindowInsetTop == 0 && context is Activity) {
                CommonUiHelper.getStatusBarHeight(context as Activity)
            } else {
                insets.systemWindowInsetTop
            }
        }
        layoutParams.height = statusBarHeight
        // Assigning the params back is what makes the new height take effect on layout.
        this.layoutParams = layoutParams
        return super.onApplyWindowInsets(insets)
    }
}
