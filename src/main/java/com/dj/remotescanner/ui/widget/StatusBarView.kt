/*
 * Sizes this View to the status bar height. onApplyWindowInsets takes the top status-bar inset
 * from the insets it receives, writes it into layoutParams.height, then passes the insets on to
 * super. Before Android R, a zero system-window top inset falls back to the companion's
 * getStatusBarHeight. That fallback runs only when the context is an Activity; any other context
 * gives height 0. getStatusBarHeight tries the platform "status_bar_height" dimen first, then the
 * decor view's root window insets, then a fixed 25 passed through
 * DoubleFormatter.instance.toPixels.
 */
package com.dj.remotescanner.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsets.Type
import com.dj.remotescanner.utils.DoubleFormatter

class StatusBarView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object {
        @SuppressLint("InternalInsetResource")
        fun getStatusBarHeight(activity: Activity): Int {
            try {
                // getIdentifier returns 0 when no such resource exists, so a positive id means the
                // platform dimen can be read directly.
                val resourceId =
                    activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                return if (resourceId > 0) {
                    activity.resources.getDimensionPixelSize(resourceId)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val displayCutout =
                            activity.window.decorView.rootWindowInsets?.displayCutout
                        displayCutout?.let {
                            // This return leaves getStatusBarHeight itself, not just the let
                            // block; with no cutout, displayCutout is null and control reaches the
                            // fallback below.
                            return it.safeInsetTop // status bar height in portrait mode
                        }
                        DoubleFormatter.instance.toPixels(25f).toInt()
                    } else {
                        val insets =
                            activity.window.decorView.rootWindowInsets
                        insets?.let {
                            return it.systemWindowInsetTop
                        }
                        DoubleFormatter.instance.toPixels(25f).toInt()
                    }
                }
            } catch (ignore: Exception) {
                // Any exception during resource or window access gives the same fixed fallback as
                // the branches above.
                return DoubleFormatter.instance.toPixels(25f).toInt()
            }
        }
    }

    /** 将View的高度设置为状态栏高度 */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val layoutParams = layoutParams
        val statusBarHeight: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On R and later only the statusBars inset is used, with no fallback, so a zero inset
            // makes the view zero high.
            statusBarHeight = insets.getInsets(Type.statusBars()).top;
        } else {
            if (insets.getSystemWindowInsetTop() == 0) {
                statusBarHeight = (if (context is Activity) getStatusBarHeight(context as Activity) else 0)
            } else {
                statusBarHeight = insets.getSystemWindowInsetTop()
            }
        }
        // layoutParams must already be set by a parent before insets are dispatched, or this
        // assignment fails.
        layoutParams.height = statusBarHeight
        return super.onApplyWindowInsets(insets)
    }

}
