/*
 * Holds a stream spec query's outcome: the StreamSpec for each UseCase plus a maximum frame rate,
 * by default an empty map and Int.MAX_VALUE, compared by value.
 */
package app.camera.stream

import androidx.camera.core.UseCase
import androidx.camera.core.impl.StreamSpec

/**
 * 流规格查询结果
 */
class StreamSpecQueryResult(
    /**
     * 用例到流规格的映射
     */
    val streamSpecs: Map<UseCase, StreamSpec> = emptyMap(),
    
    /**
     * 支持的最大帧速率
     */
    val maxSupportedFrameRate: Int = Int.MAX_VALUE
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamSpecQueryResult) return false
        return streamSpecs == other.streamSpecs &&
            maxSupportedFrameRate == other.maxSupportedFrameRate
    }
    
    override fun hashCode(): Int {
        var result = streamSpecs.hashCode()
        // Mixes the map hash with the rate; with the defaults, 31 * 0 + Int.MAX_VALUE gives
        // Int.MAX_VALUE.
        result = 31 * result + maxSupportedFrameRate
        return result
    }
    
    override fun toString(): String {
        return "StreamSpecQueryResult(streamSpecs=$streamSpecs, maxSupportedFrameRate=$maxSupportedFrameRate)"
    }
}
