package com.dj.util.wmm

import java.util.Calendar

object YearFractionUtil {

    fun currentYearFraction(): Double {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val monthOneBased = now.get(Calendar.MONTH) + 1
        val dayOfMonth = now.get(Calendar.DAY_OF_MONTH)
        return yearFraction(year, monthOneBased, dayOfMonth)
    }

    /**
     * Compute a fractional year representation for a Gregorian date.
     *
     * @param year 4-digit year.
     * @param month 1-based month [1..12].
     * @param day day of month [1..31].
     * @return a double like 2025.54 where integer part is year and fraction is position in year.
     */
    fun yearFraction(year: Int, month: Int, day: Int): Double {
        // The calendar keeps the current time of day and default time zone, and only the date
        // fields are replaced.
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month - 1)
        cal.set(Calendar.DAY_OF_MONTH, day)
        val dayOfYear = (cal.get(Calendar.DAY_OF_YEAR) - 1) // convert to zero-based
        val daysInYear = cal.getActualMaximum(Calendar.DAY_OF_YEAR)
        // Example: 2 July 2024 is day 184, giving 2024 + 183/366 = 2024.5. 1 January always gives
        // a whole year.
        return year + dayOfYear.toDouble() / daysInYear.toDouble()
    }
}
