/*
 * Shows a dash placeholder for empty strings; whitespace-only strings are kept as they are.
 */
package com.brilator.utils

fun String.orDashIfEmpty(): String = if (isEmpty()) "--" else this
