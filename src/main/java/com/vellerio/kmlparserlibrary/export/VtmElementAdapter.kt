package com.vellerio.kmlparserlibrary.export

import com.garsarel.org.oscim.drag.Marker
import com.garsarel.org.oscim.map.model.MarkerOptions
import com.garsarel.org.oscim.map.model.Polygon
import com.garsarel.org.oscim.map.model.Polyline

/**
 * Turns the objects drawn on the map (markers, polylines, polygons) into exportable elements. The
 * map key is the document the objects belong to and becomes each element's folder; objects of
 * other types, and lines or polygons without points, are skipped. Map objects are in WGS84.
 */
object VtmElementAdapter {

    fun fromElementMap(documentElementMap: Map<String, List<Any>>): List<ExportableElement> {
        val result = ArrayList<ExportableElement>()
        documentElementMap.forEach { (documentName, objects) ->
            objects.forEach { obj ->
                toElement(obj, documentName, result.size)?.let { result.add(it) }
            }
        }
        return result
    }

    private fun toElement(obj: Any, folderName: String, index: Int): ExportableElement? {
        return when (obj) {
            is Marker -> {
                val options = obj.markerOptions
                val position = options.position ?: return null
                ExportableElement(
                    id = obj.id ?: "point-$index",
                    name = options.title ?: "",
                    description = options.description ?: "",
                    type = ElementType.POINT,
                    points = listOf(ExportablePoint(position.lat, position.lng)),
                    style = ExportableStyle(iconUrl = ExportableStyle.defaultIconUrl),
                    folderName = folderName,
                    sortIndex = index
                )
            }
            is Polyline -> {
                val points = toPoints(obj.points)
                if (points.isEmpty()) return null
                ExportableElement(
                    id = obj.id ?: "line-$index",
                    name = obj.options.points.firstOrNull()?.title ?: "",
                    type = ElementType.LINESTRING,
                    points = points,
                    style = ExportableStyle(strokeColor = obj.options.lineColor, strokeWidth = obj.options.lineWidth),
                    folderName = folderName,
                    sortIndex = index
                )
            }
            is Polygon -> {
                val points = toPoints(obj.points)
                if (points.isEmpty()) return null
                ExportableElement(
                    id = obj.id ?: "polygon-$index",
                    name = "",
                    type = ElementType.POLYGON,
                    points = points,
                    style = ExportableStyle(
                        strokeColor = obj.options.strokeColor,
                        strokeWidth = obj.options.strokeWidth,
                        fillColor = obj.options.fillColor
                    ),
                    folderName = folderName,
                    sortIndex = index
                )
            }
            else -> null
        }
    }

    private fun toPoints(markers: List<MarkerOptions>?): List<ExportablePoint> =
        markers.orEmpty().mapNotNull { m -> m.position?.let { ExportablePoint(it.lat, it.lng) } }
}
