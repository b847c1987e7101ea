/*
 * Stateless helpers for numbers and display text. debugLog drops its arguments.
 * stripTrailingZeros2 and formatDecimal go through BigDecimal and print plain strings without
 * exponent notation. dpToPx converts using the system display metrics. formatDuration splits a
 * count of seconds into day, hour, minute and second parts.
 */
package com.vellerio.remotescanner.utils

import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import java.math.BigDecimal
import java.math.RoundingMode

/**
 *
 * describe 数字格式化
 */
object FormatUtils {

    /**
     * 日志输出已关闭，不做任何操作
     */
    @JvmStatic
    fun debugLog(tag:String, message:String?) {
    }

    /**
     * 消除数值末尾多余的0
     */
    fun stripTrailingZeros2(value: String): String {
        try {
            if (TextUtils.isEmpty(value)) {
                return ""
            }
            // For example, "1.500" becomes "1.5" and "100.00" becomes "100" rather than "1E+2";
            // text that is not a number falls through and is returned unchanged.
            return BigDecimal(value).stripTrailingZeros().toPlainString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * dp值转px像素
     */
    fun dpToPx(dp: Float): Float {
        // Resources.getSystem uses the default display's density, not a context's own
        // configuration.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp, Resources.getSystem().displayMetrics
        )
    }

    /**
     * 保留几位小数
     * param scale 保留几位小数
     */
    fun formatDecimal(d: Double?, scale: Int): String {
        if (null == d) {
            return ""
        }
        try {
            // BigDecimal(d) uses the exact binary value, so 2.675 at scale 2 truncates to "2.67";
            // NaN or infinity throws and yields "".
            return BigDecimal(d)
                .setScale(scale, RoundingMode.DOWN) // 向下取值，四舍五入是 RoundingMode.HALF_UP
                .stripTrailingZeros()
                .toPlainString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     *  将秒式的时间格式化，自动变换为天，小时，分钟，秒
     */
    fun formatDuration(seconds: Long): String {
        // For example, 90061 gives 1天1时1分1秒. Zero day, hour or minute parts are left out, but
        // seconds always appear, so 0 gives "0秒" and 3600 gives "1时0秒".
        val day = seconds / (60 * 60 * 24)
        val hour = (seconds % (60 * 60 * 24)) / (60 * 60)
        val minute = (seconds % (60 * 60)) / 60
        val second = seconds % 60
        val builder = StringBuilder()
        if (day > 0) {
            builder.append(day).append("天")
        }
        if (hour > 0) {
            builder.append(hour).append("时")
        }
        if (minute > 0) {
            builder.append(minute).append("分")
        }
        builder.append(second).append("秒")
        return builder.toString()
    }

}
