/*
 * Number and log helpers under a second set of names: each method hands its arguments straight to
 * FormatUtils or to log and returns what it gets back, so the object keeps no state and its calls
 * may come in any order.
 */
package com.dj.remotescanner.utils

import com.vellerio.remotescanner.utils.FormatUtils
import com.vellerio.remotescanner.utils.log

/**
 * 数字格式化（旧扫描模块的叫法）：各方法交给 FormatUtils 完成。
 */
object DoubleFormatter {

    @JvmStatic
    fun dpToPx(dp: Float): Float = FormatUtils.dpToPx(dp)

    @JvmStatic
    fun logDebug(tag: String, message: String?) = log(tag, message)

    /**
     * 秒数转为天/时/分/秒
     */
    @JvmStatic
    fun formatElapsed(seconds: Int): String = FormatUtils.formatDuration(seconds.toLong())

    /**
     * 保留 scale 位小数（向下取），去掉末尾的 0；null 为空字符串
     */
    @JvmStatic
    fun formatDecimal(value: Double?, scale: Int): String = FormatUtils.formatDecimal(value, scale)

    /**
     * Same call as formatDecimal, so the same value and scale give the same text.
     */
    @JvmStatic
    fun format(value: Double?, scale: Int): String = FormatUtils.formatDecimal(value, scale)

    /**
     * 去掉数字文本末尾多余的 0，例如 "1.50" 为 "1.5"
     */
    @JvmStatic
    fun formatNumber(value: String): String = FormatUtils.stripTrailingZeros2(value)

    /**
     * Same call as formatNumber.
     */
    @JvmStatic
    fun trimZeros(value: String): String = FormatUtils.stripTrailingZeros2(value)
}
