/*
 * Holds one UAS ID rule: a prefix, a minimum length and slice bounds.
 */
package com.vellerio.remotescanner.data.drone

data class UasIdRule(
    val prefix: String,
    val minLength: Int,
    val substringStart: Int,
    val substringEnd: Int
)
