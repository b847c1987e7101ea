/*
 * Throttles clicks with an 800 ms single-debounce window from ClickUtils; the extension form only
 * delegates, under its own JVM name.
 */
@file:JvmName("ViewClickKt")

package com.brilator.utils

import android.view.View
import com.blankj.utilcode.util.ClickUtils

fun setThrottleClickListener(view: View, listener: View.OnClickListener) {
    ClickUtils.applySingleDebouncing(view, 800, listener)
}

/** The same throttled click, called on the view. */
@JvmName("setThrottleClickListenerOn")
fun View.setThrottleClickListener(listener: View.OnClickListener) {
    setThrottleClickListener(this, listener)
}
