/*
 * Defines three integer sort codes and an annotation that lets lint limit annotated Int values to
 * them; SORT_TYPES lists the codes in ascending order.
 */
package com.vellerio.remotescanner.vo

import androidx.annotation.IntDef

@IntDef(
    value = [
        ScannerSortType.SERIAL_NUMBER,
        ScannerSortType.TIME_STAMP,
        ScannerSortType.DISTANCE_FROM,
    ]
)
@Retention(AnnotationRetention.RUNTIME)
annotation class ScannerSortType{
    companion object {
        const val SERIAL_NUMBER = 0
        const val TIME_STAMP = 1
        const val DISTANCE_FROM = 2
        val SORT_TYPES = mutableListOf(SERIAL_NUMBER,TIME_STAMP,DISTANCE_FROM)

        fun indexOf(@ScannerSortType type: Int): Int {
            // Returns the matching element itself, which equals its list position only while the
            // codes stay 0, 1, 2 in order, so TIME_STAMP gives 1; an unlisted value throws
            // NoSuchElementException.
            return SORT_TYPES.first { it == type }
        }
    }
}
