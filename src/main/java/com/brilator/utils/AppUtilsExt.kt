@file:JvmName("AppUtilsExt")

package com.brilator.utils

import androidx.fragment.app.Fragment

/**
 * AppUtils helpers as Kotlin callers use them: as plain functions and as extensions.
 */
fun hideSoftInputFragment(fragment: Fragment) = AppUtils.hideSoftInputFragment(fragment)

fun parseDms(valueStr: String?, len: Int): Double = AppUtils.parseDms(valueStr, len)

fun Double.truncateToScale(decimalPlaces: Int): String = AppUtils.truncateToScale(this, decimalPlaces)

fun Double.formatDms(): String = DmsCoordUtil.formatDms(this)
