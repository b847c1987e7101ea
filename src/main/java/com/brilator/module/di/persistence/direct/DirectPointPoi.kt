/*
 * Room entity for a direct-flight point that is also Parcelable, holding an id string, name, type,
 * icon, coordinates, coordinate type and search weight. Fields declared in the class body, such as
 * the distance and the highlighted name, are marked @Ignore and are filled in by callers.
 * swapMapSearchPoi copies a MapSearchPoi's values into this instance, and the derived properties
 * build a map point, a Location and a distance label from lat, lng and distanceMeters.
 */
package com.brilator.module.di.persistence.direct

import android.location.Location
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.brilator.module.common.CoordType
import com.brilator.module.ui.flight.direct.DirectPointType
import com.brilator.module.ui.search.poi.MapSearchPoi
import com.garsarel.map.EfbLatLngPoint
import kotlinx.parcelize.Parcelize

/**
 * 直飞点搜索实体类，用于数据映射
 */
@Parcelize
@Entity(tableName = "DirectPointPoi")
data class DirectPointPoi(
    @PrimaryKey(autoGenerate = true) var directID: Long? = null,
    var pointId: String = "",
    var name: String = "",
    var pointType: DirectPointType = DirectPointType.POINT,
    var iconType: Int = 0,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var coordType: CoordType = CoordType.GPS,
    var searchWeight: Int = 0
) : Parcelable {

    /**
     * Declared outside the constructor, so Room and Parcelize leave it out and copy() resets it to
     * 0.
     */
    @Ignore
    var distanceMeters: Float = 0f

    @Ignore
    var searchColorSpan: SpannableStringBuilder? = null

    @Ignore
    get() {
        return field
    }

    /**
     * Recomputed from lat and lng on every read.
     */
    val latLng: EfbLatLngPoint
        get() = EfbLatLngPoint(this.lat, this.lng)

    /**
     * Creates a new Location with provider name gps on each access.
     */
    val location: Location
        get() = Location("gps").also {
            it.latitude = lat
            it.longitude = lng
        }

    /**
     * 格式化成"距离我：123 m"或"距离我：1 km"格式字符串
     */
    val formatDistanceMeters: String
        @Ignore get() {
            // Zero means no distance has been set, so the label is empty.
            if (distanceMeters == 0f) return ""
            return runCatching {
                var resultStr = ""
                val prefixStr = "距离我："
                val unitStr: String
                val distanceInt = distanceMeters.toInt()
                val distanceFloat = distanceInt.toFloat()
                // Metres are truncated to whole numbers, e.g. 456.7 gives 456 m. From 1000 upward
                // the value is in kilometres, e.g. 12345.6 gives 12345.0, then 12.345.
                if (distanceFloat < 1000f) {
                    unitStr = " m"
                    resultStr = distanceInt.toString()
                } else {
                    unitStr = " km"
                    resultStr = (distanceFloat / 1000f).toString()
                }
                // Drops the fraction and adds thousands separators by chunking the reversed
                // digits, e.g. 1234567 m gives 1234.567, then 1234, then 1,234 km.
                resultStr = resultStr.substringBefore(".")
                    .trim()
                    .reversed()
                    .chunked(3)
                    .joinToString(separator = ",")
                    .reversed()
                    .trim()
                    .toString()
                resultStr = "$prefixStr$resultStr${unitStr}"
                resultStr
            }.getOrDefault("")
        }

    /**
     * Overwrites fields in place and returns this same object; directID and distanceMeters are
     * left unchanged.
     */
    fun swapMapSearchPoi(searchPoi: MapSearchPoi, type: DirectPointType): DirectPointPoi {
        pointId = searchPoi.id
        name = searchPoi.name
        pointType = type
        iconType = searchPoi.iconType
        coordType = searchPoi.coordType
        lat = searchPoi.lat
        lng = searchPoi.lng
        searchColorSpan = searchPoi.colorSpan
        searchWeight = searchPoi.searchNameWeight
        return this
    }
}
