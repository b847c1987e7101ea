package com.brilator.utils

import android.view.View

/**
 * The throttled click of ViewClickKt under the name some screens call it by.
 */
object ViewClickAction {
    @JvmStatic
    fun setThrottleClickListener(view: View, listener: View.OnClickListener) {
        com.brilator.utils.setThrottleClickListener(view, listener)
    }
}
