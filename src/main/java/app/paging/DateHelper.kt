/*
 * Formats dates as year-month-day text and builds a date-only picker that passes the chosen date
 * to the caller's callback. The two functions share no state.
 */
package app.paging

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateHelper {

/**
 * 格式化日期为 yyyy-MM-dd
 */
fun formatDate(date: Date): String {
    // A new SimpleDateFormat is made on each call, using the default locale and time zone.
    return SimpleDateFormat("yyyy-MM-dd").format(date).trim()
}

/**
 * 创建日期选择器（可选范围 2020-01-01 至 2040-12-31）
 */
fun createDatePicker(
    context: Context,
    iCell: Callback2<Date>
): TimePickerView {
    val selectedDate = Calendar.getInstance()
    // Calendar months are zero-based, so 0 is January and 11 is December. Only year, month and day
    // are set, and the time fields keep the current clock time.
    val startDate = Calendar.getInstance().apply { set(2020, 0, 1) }
    val endDate = Calendar.getInstance().apply { set(2040, 11, 31) }

    return TimePickerBuilder(context) { date, view ->
        iCell.accept(date)
    }.setType(booleanArrayOf(true, true, true, false, false, false))
        .setLabel(" 年", "月", "日", "时", "分", "").isCenterLabel(false).setDividerColor(-12303292)
        .setDate(selectedDate).setRangDate(startDate, endDate).setDecorView(null).build()
}
}
