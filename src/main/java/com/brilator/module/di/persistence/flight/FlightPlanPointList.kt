/*
 * Holds one waypoint as read from stored JSON and turns it into either a LinePoint for a route or
 * a RegionPoint for an area. Both conversions take coordinates from the passed item when its lat
 * and lng are both set. Otherwise they split this object's latlon on spaces, parse the first two
 * tokens as degree-minute-second latitude and longitude, and reformat them as DMS strings. Each
 * produced point gets a fresh creation Date and a sort number taken from the caller's index.
 */
package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import com.brilator.entities.LinePoint
import com.brilator.entities.RegionPoint
import com.brilator.utils.AppConfig
import com.brilator.utils.AppUtils
import com.brilator.utils.DmsCoordUtil
import com.brilator.utils.IdGenerator
import com.brilator.views.sanhu.R
import app.mapsearch.MapSearch
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Table description :航点数据
 */
@Parcelize
data class FlightPlanPointList(
    var latlon: String? = null,
    var name: String? = null,
    var type: String? = null,
    var id: String? = null,
    var brateRixAirspaceId: String? = null,//区域id
    var lat: Double? = null,
    var lng: Double? = null,
    var alt: Double? = null,
    var latString: String? = null,
    var lngString: String? = null,
    var createTime: String? = null,

    ) : Parcelable {
    /**
     * Builds a LinePoint that always gets a newly generated id and this object's name. The
     * zero-based sortNo is stored plus one, so an index of 0 becomes sortNo 1.
     */
    @Throws(Exception::class)
    fun swap(lineId: String?, item: FlightPlanPointList, sortNo: Int): LinePoint {
        val linePoint = LinePoint()
        linePoint.name = name
        linePoint.id = IdGenerator.generateId()
        linePoint.lineId = lineId
        if (item.lat != null && item.lng != null) {
            linePoint.lat = item.lat!!
            linePoint.lng = item.lng!!
            linePoint.latString = item.latString
            linePoint.lngString = item.lngString
        } else {
            // A null latlon throws a NullPointerException, and fewer than two tokens throws an
            // index error, both covered by the declared @Throws.
            val linestring = latlon!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val lat = AppUtils.parseDms(linestring[0], 2)
            val lng = AppUtils.parseDms(linestring[1], 3)
            val latString = DmsCoordUtil.formatDms(lat)
            val lngString = DmsCoordUtil.formatDms(lng)
            linePoint.lat = lat
            linePoint.lng = lng
            linePoint.latString = latString
            linePoint.lngString = lngString
        }
        // The type defaults to "0" and is replaced only when type is "1" and that mipmap id is
        // found in AppConfig.typeIds; for example, a match at position 3 gives "3".
        linePoint.type = "0"
        if (type == "1") {
            val index =
                MapSearch.findIndexInArray(R.mipmap.hangludian4, AppConfig.typeIds)
            if (index != -1) {
                linePoint.type = "$index"
            }
        }
        linePoint.createTime = Date()
        linePoint.sortNo = sortNo + 1
        // Holds the item's alt as text, or null when alt is unset.
        linePoint.settingElevation = item.alt?.toString()
        return linePoint
    }

    /**
     * Builds a RegionPoint for a region id that must be non-null. Unlike swap, sortNo is stored
     * unchanged, and a non-empty item id is reused instead of generating a new one.
     */
    @Throws(Exception::class)
    fun swapRegionPoint(id: String?, item: FlightPlanPointList, sortNo: Int): RegionPoint {
        val regionPoint = RegionPoint()
        regionPoint.name = item.name
        regionPoint.sortNo = sortNo
        regionPoint.regionId = id!!
        regionPoint.id = if (item.id.isNullOrEmpty()) IdGenerator.generateId() else item.id

        if (item.lat != null && item.lng != null) {
            regionPoint.lat = item.lat!!.toFloat()
            regionPoint.lng = item.lng!!.toFloat()
            // When lat and lng are present, latString and lngString must also be set, or this
            // throws.
            regionPoint.latString = item.latString!!
            regionPoint.lngString = item.lngString!!
        } else {
            val linestring = latlon!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val lat = AppUtils.parseDms(linestring[0], 2)
            val lng = AppUtils.parseDms(linestring[1], 3)
            val latString = DmsCoordUtil.formatDms(lat)
            val lngString = DmsCoordUtil.formatDms(lng)
            // The region stores coordinates as Float, so precision beyond about seven significant
            // digits is lost.
            regionPoint.lat = lat.toFloat()
            regionPoint.lng = lng.toFloat()
            regionPoint.latString = latString
            regionPoint.lngString = lngString
        }


        regionPoint.createTime = Date()
        return regionPoint
    }
}
