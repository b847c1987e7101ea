/*
 * Holds one aircraft of the lineup board. Every field except id is nullable and defaults to null.
 * The getters below give other names to the same stored fields.
 */
package com.brilator.module.ui.flight.lineupboard

/**
 * 编队看板中的一架飞机，字段与编队 WebSocket 推送的 JSON 一一对应（Gson 解析）。
 * companyName、distanceLabel、altitudeDiff 由看板排序时填入。
 * id 即 "公司ID_用户ID" 形式的键。
 */
data class LineupAircraft(
    val id: String,
    val registrationId: String? = null,
    val type: String? = null,
    val title: String? = null,
    val registrationIcaoType: String? = null,
    val departureTime: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val fuelOnBoard: Double? = null,
    val estimatedTimeOfArrival: String? = null,
    val altitude: Double? = null,
    val bearing: Float? = null,
    val rate: Double? = null,
    val priority: Int? = null,
    val onPacmode: Boolean? = null,
    val connected: Boolean? = null,
    val eto: String? = null,
    val lastEto: String? = null,
    val distance: String? = null,
    val heading: Float? = null,
    val planeTypeName: String? = null,
    val speed: Double? = null,
    val companyName: String? = null,
    val distanceLabel: String? = null,
    val altitudeDiff: Double? = null,
    val status: Int? = null,
) {
    /**
     * These aliases keep no state of their own, so a copy() that changes a field changes its
     * aliases too.
     */
    val key: String get() = id
    val lat: Double? get() = latitude
    val lng: Double? get() = longitude
    /**
     * name and registration both return registrationId, and displayName and callsign both return
     * title.
     */
    val name: String? get() = registrationId
    val displayName: String? get() = title
    val callsign: String? get() = title
    val registration: String? get() = registrationId
    /**
     * planeTypeName wins, and registrationIcaoType is used only when it is null: null and "B738"
     * give "B738".
     */
    val model: String? get() = planeTypeName ?: registrationIcaoType
    val distanceText: String? get() = distanceLabel
}
