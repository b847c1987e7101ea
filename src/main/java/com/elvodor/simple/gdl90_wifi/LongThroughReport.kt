/*
 * Carries a report's reception time and raw payload bytes under message id 31.
 */
package com.elvodor.simple.gdl90_wifi

/**
 * 长透传报告数据结构
 */
data class LongThroughReport(
    val receptionTime: Int,
    val longPayload: ByteArray
) : GdlReport() {
    override val messageId: Byte = 31
    
    /**
     * Payload bytes are compared by content, since a data class would compare array references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        
        other as LongThroughReport
        
        if (receptionTime != other.receptionTime) return false
        if (!longPayload.contentEquals(other.longPayload)) return false
        
        return true
    }
    
    /**
     * Uses contentHashCode so equal payload contents hash alike.
     */
    override fun hashCode(): Int {
        var result = receptionTime
        result = 31 * result + longPayload.contentHashCode()
        return result
    }
}
