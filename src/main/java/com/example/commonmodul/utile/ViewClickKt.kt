/*
 * Infix extension that routes a view's click listener through ClickUtils single-click debouncing.
 */
@file:JvmName("ViewClickKt")

package com.example.commonmodul.utile

import android.view.View
import com.blankj.utilcode.util.ClickUtils

/**
 * 防止重复点击事件 默认0.5秒内不可重复点击
 */
infix fun View.setDebouncedClickListener(listener: View.OnClickListener) {
    ClickUtils.applySingleDebouncing(this, 500, listener)
}
