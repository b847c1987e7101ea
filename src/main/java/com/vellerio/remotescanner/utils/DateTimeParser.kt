/*
 * Converts date-time strings into epoch milliseconds in a chosen time zone. DateTimeFormatter
 * instances are cached in a concurrent map under a pattern-plus-zone key, so repeat calls reuse
 * them across threads. parseToMillis returns Long.MIN_VALUE for null or empty input. It returns 0
 * for input made only of digits or input that fails to parse, and otherwise returns the parsed
 * local time taken at that zone.
 */
package com.vellerio.remotescanner.utils

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

/**
 * 日期时间解析工具类
 */
object DateTimeParser {
    // 1. 线程安全的Formatter缓存 (java.time的Formatter是线程安全的)
    private val formatterCache = ConcurrentHashMap<String, DateTimeFormatter>()

    // 2. SimpleDateFormat的ThreadLocal缓存
    private val simpleDateFormatCache = ThreadLocal<MutableMap<String, SimpleDateFormat>>()

    /**
     * 获取或创建DateTimeFormatter (线程安全，无需ThreadLocal)
     */
    private fun getFormatter(format: String, timeZone: String): DateTimeFormatter {
        // For example, the defaults give the key "yyyy-MM-dd HH:mm:ss|Asia/Shanghai".
        val cacheKey = "$format|$timeZone"
        return formatterCache.getOrPut(cacheKey) {
            DateTimeFormatter.ofPattern(format).withZone(ZoneId.of(timeZone))
        }
    }

    /**
     * 解析日期时间字符串为时间戳
     * @param dateString 日期时间字符串
     * @param format 日期格式 (默认：yyyy-MM-dd HH:mm:ss)
     * @param timeZone 时区 (默认：Asia/Shanghai)
     * @return 时间戳 (毫秒)
     */
    @JvmStatic
    fun parseToMillis(
        dateString: String?,
        format: String = "yyyy-MM-dd HH:mm:ss",
        timeZone: String = "Asia/Shanghai"
    ): Long {

        if (dateString.isNullOrEmpty()) {
            return Long.MIN_VALUE
        }
        // Parsing starts at the first non-digit character and returns from inside the loop, so it
        // runs at most once; input with only digits, such as "12345", falls through to 0.
        for (char in dateString) {
            if (Character.isDigit(char))
                continue
            else
                try {
                    // 3. 使用LocalDateTime解析
                    val dateTime = LocalDateTime.parse(
                        dateString,
                        getFormatter(format, timeZone)
                    )

                    // 4. java.time直接转换为Instant
                    val instant = dateTime.atZone(ZoneId.of(timeZone)).toInstant()

                    return instant.toEpochMilli()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Parse failures give 0, the same value returned for input that is all digits.
                    return 0L
                }
        }
        return 0L
    }

}
