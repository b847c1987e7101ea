/*
 * Holds a received basic report's reception time and raw payload bytes as a GdlReport with message
 * id 30, comparing and hashing the payload by content.
 */
package com.elvodor.simple.gdl90_wifi

data class BasicThroughReport(
    val receptionTime: Int,      // 接收时间
    val basicPayload: ByteArray  // 消息载荷
) : GdlReport() {
    override val messageId: Byte = 30  // 0x1E

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BasicThroughReport

        if (receptionTime != other.receptionTime) return false
        // Arrays compare by identity by default, so contentEquals keeps equality on the bytes.
        if (!basicPayload.contentEquals(other.basicPayload)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = receptionTime
        result = 31 * result + basicPayload.contentHashCode()
        return result
    }
}
