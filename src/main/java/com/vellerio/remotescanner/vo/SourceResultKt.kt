/*
 * Formats a height string for display in metres, or in kilometres from 1000 upward.
 */
@file:JvmName("SourceResultKt")

package com.vellerio.remotescanner.vo

import com.vellerio.remotescanner.utils.FormatUtils

/**
 * Text that is not a number, or a height outside this range, displays as "--".
 */
private const val HEIGHT_MIN = -500.0
private const val HEIGHT_MAX = 60000.0

fun formatHeight(heightStr: String?): String {
    val height = heightStr?.toDoubleOrNull()
    if (height == null || height < HEIGHT_MIN || height > HEIGHT_MAX) {
        return "--"
    }
    // For example, "1234.5" becomes 1.2345 km, is formatted as "1.23", goes through
    // stripTrailingZeros2, and gets the suffix "km".
    return if (height < 1000) {
        FormatUtils.stripTrailingZeros2("%.2f".format(height)) + "m"
    } else {
        FormatUtils.stripTrailingZeros2("%.2f".format(height / 1000)) + "km"
    }
}
