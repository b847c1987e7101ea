package com.elvodor.simple.gdl90_wifi

/**
 * 交通项目数据结构
 */
data class TrafficItem(
    val address: Int,
    val addressType: Byte,
    val callSign: String,
    val latitude: Double,
    val longitude: Double,
    val altitude: Int,
    val altitudeMeters: Int,
    val horizontalVelocity: Int,
    val verticalVelocity: Int,
    val trackHeading: Int,
    val nic: Int,
    val nacp: Int,
    val emitterCategory: Int,
    val emergencyCode: Int,
    val lastUpdate: Long
)
