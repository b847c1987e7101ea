/*
 * Models decoded GDL90 data as a closed set of val-only variants, so a when over GDL90Data can
 * cover every case without an else branch. Position and Traffic carry coordinates with separate
 * direction strings and altitude in both feet and meters. The two pass-through reports hold raw
 * payload bytes and so define their own equality and hashing. UnknownMessage keeps only the
 * unrecognised type byte.
 */
package com.elvodor.simple.gdl90_wifi

// GDL90数据结构
sealed class GDL90Data {
    data class Position(
        val latitude: Double,
        val longitude: Double,
        val latitudeDir: String,
        val longitudeDir: String,
        val altitudeFeet: Int,
        val altitudeMeters: Int,
        val callSign: String,
        val gpsValid: Boolean,
        val isOwnship: Boolean
    ) : GDL90Data()

    data class Traffic(
        val latitude: Double,
        val longitude: Double,
        val latitudeDir: String,
        val longitudeDir: String,
        val altitudeFeet: Int,
        val altitudeMeters: Int,
        val callSign: String,
        val address: Int,
        val addressType: Byte,
        val alertStatus: Byte,
        val nic: Int,
        val nacp: Int,
        val horizontalVelocity: Int,
        val verticalVelocity: Int,
        val trackHeading: Int,
        val emitterCategory: Int,
        val emergencyCode: Int,
        val spare: Int,
        val gpsValid: Boolean
    ) : GDL90Data()

    // 几何高度数据
    data class GeometricAltitude(
        val altitude: Int,           // 高度
        val warning: Boolean,        // 警告标志
        val vfom: Int               // 垂直容差飞行器理论精度
    ) : GDL90Data()

    // 文本消息数据
    data class TextMessage(
        val text: String             // 文本内容
    ) : GDL90Data()

    // 心跳数据
    data class Heartbeat(
        val status1: Byte,
        val status2: Byte,
        val timestampSeconds: Int,
        val uplinkMessageCount: Int,
        val basicAndLongMessageCount: Int
    ) : GDL90Data()

    // 基本透传报告数据
    data class BasicThroughReport(
        val receptionTime: Int,      // 接收时间
        val basicPayload: ByteArray  // 消息载荷
    ) : GDL90Data() {
        // A data class compares a ByteArray property by reference, so equals is overridden to
        // compare the payload bytes instead; the javaClass check rejects null and other types
        // before the cast below.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as BasicThroughReport

            if (receptionTime != other.receptionTime) return false
            if (!basicPayload.contentEquals(other.basicPayload)) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash combines the time with the payload's content hash, matching contentEquals
            // so that equal reports hash alike; for receptionTime 2 and a payload hash of 7 the
            // result is 31*2+7 = 69, and Int overflow wraps silently.
            var result = receptionTime
            result = 31 * result + basicPayload.contentHashCode()
            return result
        }
    }

    // 长消息数据
    data class LongThroughReport(
        val receptionTime: Int,      // 接收时间
        val longPayload: ByteArray   // 长消息载荷
    ) : GDL90Data() {
        /**
         * This uses the same content-based comparison as BasicThroughReport, applied to
         * longPayload; without it, two reports with identical bytes would be unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as LongThroughReport

            if (receptionTime != other.receptionTime) return false
            if (!longPayload.contentEquals(other.longPayload)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = receptionTime
            result = 31 * result + longPayload.contentHashCode()
            return result
        }
    }

    // 不支持的消息类型
    data class UnknownMessage(
        val functionType: Byte
    ) : GDL90Data()
}
