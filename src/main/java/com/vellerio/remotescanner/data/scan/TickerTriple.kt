/*
 * Bundles a source type with two flags, reversing their order in the result.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceType

/**
 * 将来源类型与两个状态标志组合为三元组（后两个标志交换顺序）。
 */
internal class TickerTriple {
    suspend operator fun invoke(
        sourceType: SourceType,
        otherConnected: Boolean,
        localLoading: Boolean
    ): Triple<SourceType, Boolean, Boolean> {
        // For example, (type, true, false) yields Triple(type, false, true).
        return Triple(sourceType, localLoading, otherConnected)
    }
}
