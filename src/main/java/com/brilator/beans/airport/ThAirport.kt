/*
 * Airport record that can be passed between Android components as a Parcelable and shown as a row
 * in a multi-type list adapter. The grouping marker in letters picks the row type, and two helpers
 * turn numeric codes into display labels. Every field is mutable and starts as null, zero or
 * empty.
 */
package com.brilator.beans.airport

import android.os.Parcelable
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Parcelize
data class ThAirport(
    var thAirportID: Long? = null,
    /*机场标高*/
    var airportElevation: String? = null,
    /*所属海区*/
    var area: Int = 0,
    var areaName: String? = null,
    /*机场分类*/
    var classify: Int = 0,
    /*联系方式*/
    var contactWay: String? = null,
    var createBy: Int = 0,
    var createTime: String? = null,
    /*基准温度*/
    var fiducialTemperature: String? = null,
    var id: String? = null,
    var lat: String? = null,
    /*latitude纬度格式化*/
    var latitude: String? = null,
    var level: Int = 0,
    var levelName: String? = null,
    var lng: String? = null,
    /*longitude经度格式化*/
    var longitude: String? = null,
    var name: String? = null,
    /*新闻公告*/
    var neExhibit: List<String>? = null,
    var remark: String? = null,
    var rule: Int = 0,
    var ruleName: String? = null,
    var rulePath: List<RulePathBean>? = null,
    var runTime: String? = null,
    var sceneGraph: List<SceneGraphBean>? = null,
    var synVersion: String? = null,
    var thAirspaceList: List<ThAirspace>? = null,
    var trackJson: TrackJson? = null,
    var trackName: String? = null,
    var type: Int = 0,
    var typeName: String? = null,
    var updateBy: Int = 0,
    var updateTime: String? = null,
    /*磁差*/
    var variation: String? = null,
    var thBarriers: List<ThBarriersBean>? = null,
    /** 分组字母，决定列表项类型："#" -> 0，"$" -> 1，其他 -> 2 */
    var letters: String? = "",
    var last_browse_time: String? = null
): Parcelable, MultiItemEntity {

    /**
     * Null and the empty default both fall through to the else branch, so rows without a group
     * marker get type 2.
     */
    override val itemType: Int
        get() = when (letters) {
            "#" -> 0
            "$" -> 1
            else -> 2
        }

    /**
     * Works only on the code passed in, not on the stored classify field. Codes other than 1 and 2
     * return an empty string rather than null.
     */
    fun getClassify(classify: Int):String {
        return when (classify) {
            1 -> "备案机场"
            2 -> "取证机场"
            else -> ""
        }
    }

    //1.IFR 2.VFR 3.IFR/VFR
    fun getRuleName(rule: Int):String {
        // Also ignores the stored rule and ruleName fields. Codes outside 1 to 3, including the
        // default 0, give an empty string.
        return when (rule) {
            1 -> "IFR"
            2 -> "VFR"
            3 -> "IFR/VFR"
            else -> ""
        }
    }
}
