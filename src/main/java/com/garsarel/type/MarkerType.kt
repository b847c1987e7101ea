/*
 * Runtime-retained annotation whose companion holds the airspace type code and an array listing
 * it.
 */
package com.garsarel.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class MarkerType {
    companion object {
        const val TYPE_AIRSPACE = 100000

        val ALL_NAIPTYPES = intArrayOf(
            TYPE_AIRSPACE
        )

    }
}
