/*
 * Makes a plain View as tall as the status bar by writing the top status inset into its layout
 * params whenever window insets are dispatched. On Android R and later the status bar inset is
 * read directly. Earlier versions use the system window top inset, and when that is 0 inside an
 * Activity, resolveStatusBarHeight supplies it. That helper tries the system status_bar_height
 * dimension, then live window insets, then a fixed 25dp.
 */
package com.vellerio.remotescanner.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import com.vellerio.remotescanner.utils.FormatUtils

/**
 * 상태바 높이만큼 높이를 잡는 뷰.
 */
class StatusBarView : View {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // 상태바 높이 적용
        val lp = layoutParams
        val statusBarHeight = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            insets.getInsets(WindowInsets.Type.statusBars()).top
        } else {
            @Suppress("DEPRECATION")
            if (insets.systemWindowInsetTop == 0) {
                val ctx = context
                // Any context that is not an Activity leaves the height at 0.
                if (ctx is Activity) resolveStatusBarHeight(ctx) else 0
            } else insets.systemWindowInsetTop
        }
        // layoutParams must be non-null here, so the view needs a parent before insets arrive.
        lp.height = statusBarHeight
        return super.onApplyWindowInsets(insets)
    }

    companion object {
        @SuppressLint("InternalInsetResource")
        fun resolveStatusBarHeight(activity: Activity): Int {
            return try {
                val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                // getIdentifier returns 0 when the dimension is not found.
                if (resourceId > 0) {
                    activity.resources.getDimensionPixelSize(resourceId)
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                        // rootWindowInsets is null before the view is attached, and with no cutout
                        // the chain also falls back to 25dp.
                        activity.window.decorView.rootWindowInsets?.displayCutout?.safeInsetTop
                            ?: FormatUtils.dpToPx(25f).toInt()
                    } else {
                        @Suppress("DEPRECATION")
                        activity.window.decorView.rootWindowInsets?.systemWindowInsetTop
                            ?: FormatUtils.dpToPx(25f).toInt()
                    }
                }
            } catch (e: Exception) {
                FormatUtils.dpToPx(25f).toInt()
            }
        }
    }
}
