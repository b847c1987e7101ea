/*
 * Turns a period label into a start and end timestamp pair in the yyyy-MM-dd HH:mm:ss format, with
 * the end always the current local time. The all-tasks label and any label that does not match
 * exactly both give a pair of empty strings, meaning no time filter.
 */
package com.brilator.module.ui.plot.task.ploting

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object DateRangeHelper {
    fun getDateRange(option: String): Pair<String, String> {
        // Read once, so both ends of a pair come from the same instant.
        val now = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")


        return when (option) {
            "近三个月" -> {
                // minusMonths keeps the time of day and clamps to the shorter month's last day,
                // e.g. day 31 becomes day 30.
                val startTime = now.minusMonths(3).format(formatter)
                val endTime = now.format(formatter)
                startTime to endTime
            }
            "近半年" -> {
                val startTime = now.minusMonths(6).format(formatter)
                val endTime = now.format(formatter)
                startTime to endTime
            }
            "近一年" -> {
                val startTime = now.minusYears(1).format(formatter)
                val endTime = now.format(formatter)
                startTime to endTime
            }
            "近一个月" -> {
                val startTime = now.minusMonths(1).format(formatter)
                val endTime = now.format(formatter)
                startTime to endTime
            }
            "全部任务" -> {
                // 全部任务不设置时间范围
                "" to ""
            }
            else -> "" to "" // 默认不设置时间
        }
    }
}
