/*
 * Holds a flight plan in the CZ form as a parcelable model, with Gson mapping the JSON field "id"
 * to czId, plus nested lists of airports, airspaces, airlines, airplanes, pilots and plan types.
 * It converts itself into a FlightPlan through toFlightPlan. That conversion calls private
 * helpers: one merges airspace and airline entries, one builds a height text from the first of
 * them, one maps plan-nature codes, and two reshape the "yyyy-MM-dd HH:mm" time strings. The
 * helpers only read the var fields and store nothing, so each call reflects the field values at
 * that moment.
 */
package com.brilator.module.di.persistence.flight

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat

/**
 * CZ 飞行计划数据模型
 *
 * CZ → FlightPlan 字段映射:
 * - planId → id
 * - taskSubcategories → planType: List<String>
 * - flyRule → flyRule
 * - startDate/endDate → startDateTime/endDateTime
 * - acceptUnit/acceptUnitName → acceptUnit
 * - contactPhone → contactDetails
 * - pilotInfoList → aircrew/pilot
 * - airspaceInfoList → airspace
 * - airportInfoList → airport
 * - airplaneInfoList → airplane
 */
@Parcelize
data class CzFlightPlan(
    // ========== 数据库 ID ==========
    var _id: Long? = null,

    // ========== CZ 原始 ID ==========
    @SerializedName("id")
    var czId: Int? = null,
    var status: Int? = null,

    // ========== 计划标识 ==========
    var planId: String? = null,

    // ========== 时间信息 (格式: "yyyy-MM-dd HH:mm") ==========
    var startDate: String? = null,
    var endDate: String? = null,

    // ========== 任务信息 ==========
    var taskSubcategories: String? = null,   // 任务子类目
    var executionDate: String? = null,
    var applicationTime: String? = null,

    // ========== 申请单位 ==========
    var acceptUnit: String? = null,
    var acceptUnitName: String? = null,

    // ========== 状态 ==========
    var isValid: Int? = null,
    var effective: Int? = null,             // 生效标识

    // ========== 联系信息 ==========
    var relatedId: String? = null,          // 关联ID
    var contactName: String? = null,        // 联系人
    var contactPhone: String? = null,       // 联系电话

    // ========== 规则 ==========
    var flyRule: String? = null,

    // ========== 备注 ==========
    var note: String? = null,
    var planNatureType: String? = null,     // 计划性质类型

    // ========== 关联数据 ==========

    var airportInfoList: List<CzAirportInfo>? = null,         // 机场列表
    var airspaceInfoList: List<CzAirspaceInfo>? = null,       // 空域列表
    var airlineInfoList: List<CzAirlineInfo>? = null,         // 航线列表
    var airplaneInfoList: List<CzAirplaneInfo>? = null,       // 飞机列表
    var pilotInfoList: List<CzPilotInfo>? = null,             // 飞手列表
    var planTypeList: List<CzPlanType>? = null                // 计划类型列表
) : Parcelable {

    /**
     * 转换为 FlightPlan (持久化格式)
     */
    fun toFlightPlan(): FlightPlan = FlightPlan(
        id = planId,
        // 从 planTypeList 提取任务子类目，或使用 taskSubcategories 字段
        planType = planTypeList?.mapNotNull { it.taskSubCategory }?.takeIf { it.isNotEmpty() }?.toMutableList()
            ?: taskSubcategories?.let { mutableListOf(it) },
        flyRule = flyRule,
        startDateTime = appendSeconds(startDate),
        endDateTime = appendSeconds(endDate),
        applyTime = applicationTime,
        acceptUnit = acceptUnitName ?: acceptUnit,
        contactDetails = contactPhone,
        name = contactName,
        pilot = pilotInfoList?.joinToString("、") { it.realName ?: "" },
        aircrew = pilotInfoList?.joinToString("、") {
            "${it.realName ?: ""}(${it.contactPhone ?: ""})"
        },
        note = note,
        airspace = buildAirspaceList(),
        airplane = airplaneInfoList?.map { it.toFlightPlanAirplane() }?.toMutableList(),
        airport = airportInfoList?.map { it.toFlightPlanAirport() }?.toMutableList(),
        height = buildHeightDesc(),
        timestampString = formatDate(startDate),
        planNature = convertPlanNature(planNatureType),
        callsign = airplaneInfoList?.firstOrNull()?.callSign,
        relatedId = relatedId,
        replyNum = planId,
        taskDesc = taskSubcategories,
        executionStatus = if (effective == 1) 1 else null
    )

    /**
     * 合并空域列表与航线列表构建空域列表
     */
    private fun buildAirspaceList(): List<FlightPlanAirspace>? {
        // Airspace entries are added before airline entries, so that order carries into the
        // result; both kinds convert through toFlightPlanAirspace.
        val list = mutableListOf<FlightPlanAirspace>()
        airspaceInfoList?.forEach { list.add(it.toFlightPlanAirspace()) }
        airlineInfoList?.forEach { list.add(it.toFlightPlanAirspace()) }
        // If both lists are null or empty, the result is null rather than an empty list.
        return list.ifEmpty { null }
    }

    /**
     * 从空域信息构建高度描述 (如 "0-50km")
     */
    private fun buildHeightDesc(): String? {
        // Only one entry is used: the first airspace if that list has any, otherwise the first
        // airline; heights of later entries are ignored.
        val first = airspaceInfoList?.firstOrNull() ?: airlineInfoList?.firstOrNull()
        // The static type of first is shared by both element kinds, so the safe casts read the
        // height from whichever kind it actually is.
        val minH = (first as? CzAirspaceInfo)?.minHeight ?: (first as? CzAirlineInfo)?.minHeight
        val maxH = (first as? CzAirspaceInfo)?.maxHeight ?: (first as? CzAirlineInfo)?.maxHeight
        // With no height on either side the text is null; a single missing side is written as "0",
        // so min null and max 50 gives "0-50km".
        if (minH == null && maxH == null) return null
        return "${minH ?: "0"}-${maxH ?: "0"}km"
    }

    /**
     * 转换计划类型标识
     * "1" → "T", "2" → "P", "3" → "L"
     */
    private fun convertPlanNature(nature: String?): String? {
        // Codes not listed, including null, pass through unchanged.
        return when (nature) {
            "1" -> "T"
            "2" -> "P"
            "3" -> "L"
            else -> nature
        }
    }

    /**
     * 日期格式化: "yyyy-MM-dd HH:mm" → "yyyy-MM-dd"
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatDate(dateStr: String?): String? {
        // Null or empty input returns null without attempting to parse.
        if (dateStr.isNullOrEmpty()) return null
        return try {
            // Both formatters are created on each call and use the default locale and time zone;
            // parse reads from the start of the text, so trailing seconds after "HH:mm" do not
            // cause a failure.
            val input = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val output = SimpleDateFormat("yyyy-MM-dd")
            output.format(input.parse(dateStr)!!)
        } catch (e: Exception) {
            // Text that cannot be parsed is logged and yields null, so timestampString becomes
            // null while startDateTime can still carry the raw string.
            e.printStackTrace()
            null
        }
    }

    /**
     * 追加秒数: "yyyy-MM-dd HH:mm" → "yyyy-MM-dd HH:mm:00"
     */
    private fun appendSeconds(dateStr: String?): String? {
        if (dateStr.isNullOrEmpty()) return null
        // A length of 16 matches the "yyyy-MM-dd HH:mm" shape, but only the length is checked, not
        // the characters.
        if (dateStr.length == 16) {
            return "$dateStr:00"
        }
        // Any other length, such as a 19-character value that already has seconds, is returned as
        // is.
        return dateStr
    }
}
