/*
 * Converts placemarks parsed from a KML document into unsaved Line, MapItem and Region entities.
 * The public extension functions only delegate to private builders. Each builder copies the
 * placemark's name, style, coordinate type and folder or document name, assigns generated IDs and
 * timestamps, and builds an ordered child point list. The placemark list passed to toLine and
 * toRegion is used only for naming vertices: a vertex takes the name of the first placemark whose
 * geoPoint has exactly the same lat and lng. Line and map item points also get an elevation and a
 * safety height from ElevationUtils.
 */
package com.brilator.module.ui.flight.kml

import com.vellerio.kmlparserlibrary.data.CustomDocument
import com.vellerio.kmlparserlibrary.utils.GeometryConverter
import com.brilator.entities.Line
import com.brilator.entities.LinePoint
import com.brilator.entities.Region
import com.brilator.entities.RegionPoint
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.di.persistence.mapping.MapPoint
import com.brilator.module.ui.meltano.line.FlightItemLineFragment
import com.brilator.utils.IdGenerator
import com.brilator.utils.formatDms
import com.brilator.utils.truncateToScale
import app.jalrenor.ElevationUtils
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.utils.GeoTools
import com.garsarel.utils.GeometryUtils
import com.garsarel.utils.MapUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * KML 解析对象 -> 数据库对象/地图类型 转换
 */

/**
 * 獲取kml文件中圖形數據轉換為線數據（實體類，沒有存到數據庫）
 */
fun List<CustomDocument.CustomPlacemark>.toLine(
    placemark: CustomDocument.CustomPlacemark,
    kml: Line?,
    nowDate: Date
): Line? = buildLine(this, placemark, kml, nowDate)

/**
 * 解析后的 placemark -> 地图图标数据（实体类，没有存到数据库）
 */
fun CustomDocument.CustomPlacemark.toMapItem(nowDate: Date): MapItem? =
    buildMapItem(this, nowDate)

/**
 * 解析后的 placemark -> 面数据（实体类，没有存到数据库）
 *
 * @param shapeType 形状
 * @param approximatelyCircle 如果是圆形，则会根据圆的中心半径去计算点坐标
 */
fun List<CustomDocument.CustomPlacemark>.toRegion(
    placemark: CustomDocument.CustomPlacemark,
    region: Region?,
    nowDate: Date,
    shapeType: Int,
    approximatelyCircle: GeometryUtils.ApproximateCircle? = null
): Region? =
    buildRegion(this, placemark, region, nowDate, shapeType, approximatelyCircle)

/**
 * Builds a Line whose vertices come from the placemark's own points, while allPlaceMarkPoints only
 * supplies vertex names. From the passed Line, when non-null, only active and isUploaded are
 * carried over; every other field is set fresh from the placemark or to fixed defaults.
 */
private fun buildLine(
    allPlaceMarkPoints: List<CustomDocument.CustomPlacemark>,
    item: CustomDocument.CustomPlacemark, kml: Line?,
    nowDate: Date
): Line? {
    // A placemark with a null or empty point list yields no line at all, so callers must handle
    // null.
    item.pointList.let {
        if (it.isNullOrEmpty()) return null
    }
    // Vertices come from the list returned by GeometryConverter.removeDuplicatePoints, not from
    // the raw pointList.
    val lSup = GeometryConverter.removeDuplicatePoints(item.pointList)
    val res = Line()
    res.id = item.plotId
    res.type = 0
    res.length = 0.toDouble()
    res.remark = ""
    res.description = ""
    // Formats the style colour as eight uppercase hex digits after '#'; for example, a colour of
    // 255 becomes "#000000FF".
    res.color = String.format("#%08X", item.lineStyle.color)

    item.lineStyle.width.apply {
        // Whole-number widths 6 through 9 are scaled by 100000, so 7.5 becomes 700000 and 3.2
        // becomes 3. widthShow keeps the unscaled value.
        res.width = if (this.toInt() in 6..9) {
            this.toInt() * 100000
        } else this.toInt()
        res.widthShow = this
    }
    res.alpha = ((0) * 10000).toInt()
    res.active = kml?.active ?: FlightItemLineFragment.ZERO
    res.visible = FlightItemLineFragment.ONE
    res.isVisible = true
    res.delete = "0"
    res.isDelete = false
    res.isUpload = false
    res.isUploaded = kml?.isUploaded ?: false
    res.createTime = nowDate
    res.lastTime = nowDate
    res.modifyTime = nowDate
    res.uploadTime = nowDate
    res.name = item.name
    res.coordinate = item.coordinateType
    // The folder name wins over the document name; a blank result leaves fileName null, and a
    // non-blank one is shortened by truncateToWidth.
    res.fileName = (item.folderName ?: item.documentName)
        ?.takeIf { it.isNotBlank() }
        ?.let { it.truncateToWidth(KmlImportInstance.getMaxLengthLimit()) }
    val linePoints: MutableList<LinePoint> = mutableListOf()
    var sortIdx = 0
    var unnamedIndex = 1
    // sortIdx is incremented before use, so line vertices are numbered from 1.
    lSup.forEach { point ->
        sortIdx++
        val latLPoint = LinePoint()
        linePoints.add(latLPoint)
        latLPoint.id = IdGenerator.generateId()
        latLPoint.lineId = res.id
        latLPoint.lat = point.lat
        latLPoint.lng = point.lng
        latLPoint.latString = point.lat.formatDms()
        latLPoint.lngString = point.lng.formatDms()
        latLPoint.type = "0"
        latLPoint.createTime = nowDate
        latLPoint.sortNo = sortIdx
        // The first placemark with exactly equal coordinates supplies the name; otherwise the
        // counter advances only on unnamed vertices. With three vertices where only the second
        // matches a placemark "P", the names are K1, P, K2.
        latLPoint.name = allPlaceMarkPoints.find {
            it.geoPoint?.lat == point.lat && it.geoPoint?.lng == point.lng
        }?.name ?: "K${unnamedIndex++}"
        val efbLatLngPoint = EfbLatLngPoint(point.lat, point.lng)
        // Both lookups are dereferenced with !!, so a null elevation or safety height throws and
        // aborts the whole conversion. Values are truncated to one decimal place.
        val elevation = ElevationUtils.getInstance().getElevation(efbLatLngPoint)
        val securityHeight = ElevationUtils.getInstance().getSecurityHeight(efbLatLngPoint)
        latLPoint.settingElevation = elevation!!.truncateToScale(1)
        latLPoint.settingSecurityHeight = securityHeight!!.truncateToScale(1)
    }
    res.linePoints = linePoints
    return res
}

/**
 * Builds a map icon item with one MapPoint per raw placemark point, without deduplication. Unlike
 * the line builder, the point sort values start at 0.
 */
private fun buildMapItem(
    item: CustomDocument.CustomPlacemark,
    nowTime: Date
): MapItem? {
    // A single formatted timestamp is shared by the item's create and update times and by every
    // point's time.
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val timeString = sdf.format(nowTime)
    val mapItem = MapItem().apply {
        this.coordinate = item.coordinateType
        this.name = item.name ?: ""
        this.fileName = (item.folderName ?: item.documentName)
            ?.takeIf { it.isNotBlank() }
            ?.let { it.truncateToWidth(KmlImportInstance.getMaxLengthLimit()) }
        this.status = "3"
        // If the placemark has no plotId, a new UUID from MapUtils is used instead.
        this.flyElementId = item.plotId ?: MapUtils.UUIDGenerator()
        this.createTime = timeString
        this.updateTime = timeString
        this.elementType = "0"
        this.layerType = "1"
        this.upload = false
        this.uploaded = false
        this.visible = true
        // Every point is named after the placemark itself. Its sort value is the zero-based index
        // stored as a string.
        val points = item.pointList.orEmpty().mapIndexed { index, point ->
            MapPoint().apply {
                this.sort = index.toString()
                this.pointId = IdGenerator.generateId()
                this.name = item.name ?: ""
                this.latitude = point.lat
                this.longitude = point.lng
                // A failure while formatting DMS strings is swallowed, so latString and lngString
                // may be left unset while the point is still added.
                try {
                    latString = point.lat.formatDms()
                    lngString = point.lng.formatDms()
                } catch (e: Exception) {
                }
                val efbLatLngPoint = EfbLatLngPoint(point.lat, point.lng)
                val elevation = ElevationUtils.getInstance().getElevation(efbLatLngPoint)
                val securityAlt = ElevationUtils.getInstance().getSecurityHeight(efbLatLngPoint)
                this.elevation = elevation!!.truncateToScale(1)
                this.securityAlt = securityAlt!!.truncateToScale(1)
                this.pointType = "0"
                this.iconType = "0"
                this.time = timeString
            }
        }.toMutableList()
        this.points = points
    }
    // An item whose point list is empty is returned as null.
    return mapItem.takeIf { it.points?.isNotEmpty() ?: false }
}

/**
 * Builds a Region in one of two ways. When shapeType is 2, the region is a circle stored as a
 * centre point plus one point on its edge. Any other shapeType copies every placemark point as a
 * vertex. The passed Region, when non-null, supplies length and uploaded.
 */
internal fun buildRegion(
    allPlaceMarkPoints: List<CustomDocument.CustomPlacemark>,
    item: CustomDocument.CustomPlacemark, kml: Region?,
    nowDate: Date,
    shapeType: Int,
    approximatelyCircle: GeometryUtils.ApproximateCircle? = null,
): Region? {
    // A circle cannot be built without its centre and radius, so this combination fails fast with
    // an exception.
    if (shapeType == 2 && approximatelyCircle == null) throw RuntimeException(
        "shapeType为圆时，approximatelyCircle 不能为空"
    )
    val res = Region()
    res.id = item.plotId
    res.color = item.polygonStyle.fillColor
    // The fill alpha is scaled by 10000 and truncated; for example, 0.5 becomes 5000.
    res.alpha = ((item.polygonStyle.fillAlpha) * 10000).toInt()
    res.lineColor = item.polygonStyle.lineColor
    item.polygonStyle.lineWidth.apply {
        res.lineWidth = if (this.toInt() in 6..9) {
            this.toInt() * 100000
        } else this.toInt()
        res.widthShow = this
    }
    res.shape = shapeType
    res.type = shapeType
    res.visible = FlightItemLineFragment.ONE
    res.delete = "0"
    // The length defaults to 1000 when no earlier region is given; for circles it is replaced
    // below by the radius.
    try {
        res.length = kml?.length ?: 1000F
    } catch (e: Exception) {
        e.printStackTrace()
        res.length = 1000F
    }
    res.createTime = nowDate
    res.name = item.name
    res.fileName = (item.folderName ?: item.documentName)
        ?.takeIf { it.isNotBlank() }
        ?.let { it.truncateToWidth(KmlImportInstance.getMaxLengthLimit()) }
    res.areaType = "0"
    res.isUpload = false
    var sortIdx = 0
    var unnamedIndex = 1
    res.uploaded = kml?.uploaded ?: false
    // Circle branch: exactly two points are produced, so a circle result is never null.
    if (shapeType == 2) {
        // A null radius falls back to 1000. This length is used both for placing the edge point
        // and for the edge point's own length field.
        res.length = approximatelyCircle?.radius?.toFloat() ?: 1000F
        // The centre is dereferenced with !!, so a circle whose centre point is null throws. The
        // second point is placed res.length metres from the centre by GeoTools.destinationPoint,
        // with 0F as the final argument.
        val linePoints = arrayListOf<EfbLatLngPoint>()
        // 插入中心点
        linePoints.add(approximatelyCircle?.centerGeoPoint!!)
        // 插入边上一点
        linePoints.add(GeoTools.destinationPoint(linePoints[0], res.length.toDouble(), 0F))

        val regionPoints = mutableListOf<RegionPoint>().apply {
            linePoints.forEach { point ->
                sortIdx++
                val regionPoint = RegionPoint()
                // Only the centre point (sortNo 1) gets a name, the circle's own name; the edge
                // point (sortNo 2) is left unnamed.
                if (sortIdx == 1) {
                    regionPoint.name = res.name // 中心点名要同步圆的名
                }
                regionPoint.id = IdGenerator.generateId()
                regionPoint.sortNo = sortIdx
                regionPoint.createTime = nowDate
                regionPoint.regionId = res.id
                regionPoint.lat = point.lat.toFloat()
                regionPoint.lng = point.lng.toFloat()
                regionPoint.latString = point.lat.formatDms()
                regionPoint.lngString = point.lng.formatDms()
                // The edge point records the radius as its length, while the centre records 0.
                if (sortIdx != 1) {
                    regionPoint.length = res.length.toDouble()
                } else {
                    regionPoint.length = 0.0
                }
                add(regionPoint)
            }
        }
        res.regionPoints = regionPoints.toMutableList()
    } else {
        // Polygon branch: names use the same coordinate match as lines, with fallback names A1, A2
        // and so on. These points get no elevation lookup.
        val regionPoints = item.pointList?.map { point ->
            sortIdx++
            val regionPoint = RegionPoint()
            regionPoint.name = allPlaceMarkPoints.find {
                it.geoPoint?.lat == point.lat && it.geoPoint?.lng == point.lng
            }?.name ?: "A${unnamedIndex++}"
            regionPoint.id = IdGenerator.generateId()
            // Region vertices are numbered from 0, unlike line vertices, because sortIdx is
            // incremented first and then reduced by one.
            regionPoint.sortNo = sortIdx - 1
            regionPoint.createTime = nowDate
            regionPoint.regionId = res.id
            regionPoint.lat = point.lat.toFloat()
            regionPoint.lng = point.lng.toFloat()
            regionPoint.latString = point.lat.formatDms()
            regionPoint.lngString = point.lng.formatDms()
            regionPoint
        }?.toMutableList()
        res.regionPoints = regionPoints
    }
    // Returns null when pointList was null or produced no points.
    return res.takeIf { it.regionPoints?.isNotEmpty() ?: false }
}

/**
 * 超出 maxSize 時截斷，並在末尾追加 "…"
 */
fun String.ellipsize(maxSize: Int) = if (length > maxSize) {
    // Cuts the string to maxSize characters and appends one ellipsis character; for example,
    // "abcdefg" with maxSize 5 becomes "abcde…".
    substring(0, maxSize) + "…"
} else this

/**
 * 含中文時最多保留 limit 個字符，否則保留兩倍長度
 */
fun String?.truncateToWidth(limit: Int): String {
    // Null or blank input returns an empty string rather than null.
    if (isNullOrBlank()) return ""
    var maxLength: Int = limit
    for (element in this) {
        // Finding any character in U+4E00 up to U+9FFF returns at once with at most limit
        // characters; for example, with limit 10, a Chinese name keeps 10 characters.
        if (element.code in '\u4e00'.code until '\ua000'.code) {
            return take(maxLength)
        }
    }
    // Text with no such character may keep twice as many characters; for example, with limit 10, a
    // 25-character Latin name keeps 20.
    maxLength *= 2

    return take(maxLength)
}
