package com.elvodor.simple.gdl90_wifi

/**
 * Sealed, so a when over the message types is exhaustive without an else branch.
 */
sealed class Gdl90Message {
    abstract val messageId: Byte

    // 1. 心跳信号 (ID=0)
    data class Heartbeat(
        val status1: Byte,
        val status2: Byte,
        val timestampSeconds: Int,
        private val messageCounts: Int
    ) : Gdl90Message() {
        /**
         * messageCounts packs two 16-bit counts: 0x00050003 gives uplinkMessageCount 3 and
         * basicAndLongMessageCount 5. The mask keeps the high count within 0..65535 even though
         * shr is signed.
         */
        override val messageId: Byte = 0

        // 上行消息数量 (位0-15)
        val uplinkMessageCount: Int get() = messageCounts and 0xFFFF

        // 基本+长消息数量 (位16-31)
        val basicAndLongMessageCount: Int get() = (messageCounts shr 16) and 0xFFFF
    }

    // 2. 流量报告 (ID=20)
    data class TrafficReport(
        val latitude: Double,           // 纬度
        val longitude: Double,          // 经度
        val altitude: Int,              // 高度
        val callSign: String,           // 呼号
        val addressType: Byte,          // 地址类型
        val address: Int,               // 地址
        val alertStatus: Byte,          // 警报状态
        val nic: Int,                   // 导航确认界限
        val nacp: Int,                  // 导航准确精度
        val horizontalVelocity: Int,    // 水平速度
        val verticalVelocity: Int,      // 垂直速度
        val trackHeading: Int,          // 航迹角
        val emitterCategory: Int,       // 发射器类别
        val emergencyCode: Int,         // 应急代码
        val spare: Int                  // 备用字段
    ) : Gdl90Message() {
        /**
         * Declared in the body, so messageId is left out of the generated equals, hashCode,
         * toString and copy.
         */
        override val messageId: Byte = 20  // 0x14
    }

    // 3. 几何高度 (ID=11)
    data class GeometricAltitude(
        val altitude: Int,      // 高度
        val warning: Boolean,   // 警告标志
        val vfom: Int          // 垂直容差飞行器理论精度
    ) : Gdl90Message() {
        override val messageId: Byte = 11  // 0x0B
    }

    // 4. 拥有权报告 (ID=10)
    data class OwnershipReport(
        val latitude: Double,   // 纬度
        val longitude: Double,  // 经度
        val altitude: Int,      // 高度
        val callSign: String    // 呼号
    ) : Gdl90Message() {
        override val messageId: Byte = 10  // 0x0A
    }

    // 5. 文本消息 (ID=101)
    data class TextMessage(
        val text: String        // 文本内容
    ) : Gdl90Message() {
        override val messageId: Byte = 101  // 0x65
    }

    // 不支持的消息类型
    data class UnknownMessage(
        override val messageId: Byte
    ) : Gdl90Message()
}
