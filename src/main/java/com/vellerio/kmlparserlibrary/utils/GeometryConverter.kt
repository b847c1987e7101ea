package com.vellerio.kmlparserlibrary.utils

import com.garsarel.org.oscim.drag.Marker
import com.garsarel.org.oscim.map.model.MarkerOptions
import com.garsarel.org.oscim.map.model.Polygon
import com.garsarel.org.oscim.map.model.PolygonOptions
import com.garsarel.org.oscim.map.model.Polyline
import com.garsarel.org.oscim.map.model.PolylineOptions
import com.vellerio.kmlparserlibrary.data.CustomDocument
import com.vellerio.kmlparserlibrary.export.CoordinateConverter
import com.vellerio.kmlparserlibrary.export.CoordinateType
import com.vellerio.kmlparserlibrary.export.ExportablePoint

/**
 * Builds the map object of each parsed placemark (a marker for a point, a polyline for a line, a
 * polygon for a polygon) from its points and style. Points in GCJ02 or BD09 are first converted
 * to WGS84, the datum the map draws in. The documents are returned with the objects set; a null
 * or empty input gives null.
 */
object GeometryConverter {

    fun buildGeometries(documents: List<CustomDocument>?): List<CustomDocument>? {
        if (documents.isNullOrEmpty()) return null
        documents.forEach { document ->
            document.placemarkList?.forEach { placemark -> buildGeometry(placemark) }
        }
        return documents
    }

    /**
     * The points with repeats in a row dropped (a point equal to the one kept before it), so a
     * line or ring never has zero-length legs; a null list gives an empty one.
     */
    fun removeDuplicatePoints(points: List<CustomDocument.GeoPoint>?): List<CustomDocument.GeoPoint> {
        val result = ArrayList<CustomDocument.GeoPoint>()
        points?.forEach { p ->
            val last = result.lastOrNull()
            if (last == null || last.lat != p.lat || last.lng != p.lng) result.add(p)
        }
        return result
    }

    private fun buildGeometry(placemark: CustomDocument.CustomPlacemark) {
        val points = toWgs84(placemark.pointList ?: return, placemark.coordinateType)
        if (points.isEmpty()) return
        val markerOptions = points.mapIndexed { index, point ->
            MarkerOptions().id("${placemark.plotId}-$index").position(point.swap())
        }
        when (placemark.placemarkType) {
            CustomDocument.PlacemarkType.POINT -> {
                val style = placemark.pointStyle
                val options = markerOptions[0].title(placemark.name ?: "")
                    .description(placemark.description ?: "")
                if (style != null && !style.rawColorString.isNullOrEmpty()) {
                    options.symbolColor(style.color)
                }
                placemark.marker = Marker.newInstance(options.id(placemark.plotId))
            }
            CustomDocument.PlacemarkType.LINESTRING -> {
                val style = placemark.lineStyle ?: CustomDocument.LineStyle()
                val options = PolylineOptions().id(placemark.plotId)
                    .color(style.color)
                    .width(style.width)
                    .setPoints(markerOptions)
                placemark.polyline = Polyline(options)
            }
            CustomDocument.PlacemarkType.POLYGON -> {
                val style = placemark.polygonStyle ?: CustomDocument.PolygonStyle()
                val options = PolygonOptions().id(placemark.plotId)
                    .strokeColor(style.lineColor)
                    .strokeWidth(style.lineWidth)
                    .fillColor(style.fillColor)
                    .fillAlpha(style.fillAlpha)
                    .addAll(markerOptions)
                placemark.polygon = Polygon(options)
            }
        }
    }

    private fun toWgs84(points: List<CustomDocument.GeoPoint>, coordinateType: String?): List<CustomDocument.GeoPoint> {
        val from = when (coordinateType) {
            CustomDocument.CoordinateType.GAODE -> CoordinateType.GCJ02
            CustomDocument.CoordinateType.BAIDU -> CoordinateType.BD09
            else -> return points
        }
        return points.map { p ->
            val converted = CoordinateConverter.convertPoint(ExportablePoint(p.lat, p.lng, p.alt), from, CoordinateType.WGS84)
            CustomDocument.GeoPoint(converted.latitude, converted.longitude, converted.altitude)
        }
    }
}
