package app.paging

import app.picker2.c_2
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import w2.b_2

object DateHelper {

/**
 * 格式化日期为 yyyy-MM-dd
 */
fun formatDate(date: Date): String {
    // A new formatter on each call means SimpleDateFormat, which isn't thread-safe, is never
    // shared. It uses the default time zone.
    return SimpleDateFormat("yyyy-MM-dd").format(date).trim()
}

/**
 * 创建日期选择器（可选范围 2020-01-01 至 2040-12-31）
 */
fun createDatePicker(
    context: Context,
    iCell: Callback2<Date>
): c_2 {
    val selectedDate = Calendar.getInstance()
    // Calendar months are zero-based, so 0 is January and 11 is December. The time of day stays at
    // now.
    val startDate = Calendar.getInstance().apply { set(2020, 0, 1) }
    val endDate = Calendar.getInstance().apply { set(2040, 11, 31) }

    return b_2(context) { date, view ->
        iCell.accept(date)
    }.v(booleanArrayOf(true, true, true, false, false, false))
        .j(" 年", "月", "日", "时", "分", "").b(false).i(-12303292)
        .g(selectedDate).m(startDate, endDate).h(null).a()
}
}
