/*
 * Sealed base through which different kinds of scanner data are sorted, searched, placed on a map
 * and measured from the device using one shared set of accessors.
 */
package com.vellerio.remotescanner.vo

/**
 * 通用接口：用于统一不同类型的扫描数据
 */
sealed class BaseScannerData {
    /**
     * Each subclass reports which source produced its data.
     */
    abstract val sourceType: SourceType
    abstract fun sortedDistance(): Float?
    abstract fun sortedNum(): String?
    abstract fun sortedTimestamp() : Long?
    abstract fun searchContent(): String?

    abstract fun commonLat(): Double?
    abstract fun commonLng(): Double?
    abstract fun commonAltitude(): String?

    abstract fun commonOperatorLat(): Double?
    abstract fun commonOperatorLng(): Double?
    abstract var distanceFromDevice: Float? // 可选字段
    abstract var distanceFromDeviceFormat: String? // 可选字段

    abstract var lastSeen: String?
}
