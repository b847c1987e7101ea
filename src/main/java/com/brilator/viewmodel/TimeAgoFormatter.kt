/*
 * Formats the time elapsed since a millisecond timestamp, rounding down to whole seconds, minutes
 * or hours. For example, 7,500 seconds gives 2 hours.
 */
@file:JvmName("TimeAgoFormatter")

package com.brilator.viewmodel

/**
 * 时间格式化工具
 */
fun formatTimeAgo(timestamp: Long): String {
    val seconds = (System.currentTimeMillis() - timestamp) / 1000
    return when {
        seconds < 60 -> "${seconds}秒前"
        seconds < 3600 -> "${seconds / 60}分钟前"
        else -> "${seconds / 3600}小时前"
    }
}
