/*
 * Pairs a priority, shown lower first and unique within the queue, with its dialog provider.
 */
package com.brilator.module.di.queue

data class DialogTask(
    val priority: Int,
    val provider: DialogProvider
)
