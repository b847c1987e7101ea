package com.brilator.utils

import android.view.View
import com.blankj.utilcode.util.ClickUtils

/**
 * Every view gets the same fixed 800; callers cannot pick their own value.
 */
fun setThrottleClickListener(view: View, listener: View.OnClickListener) {
    ClickUtils.b(view, 800, listener)
}
