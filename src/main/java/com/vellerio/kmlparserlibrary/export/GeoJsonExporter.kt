/*
 * Turns a list of ExportableElement into one GeoJSON FeatureCollection file. export checks the
 * input, creates the output folder and writes the pretty-printed JSON to the configured file name
 * with the geojson extension. buildFeatureCollection maps each element through buildFeature, which
 * converts coordinates from the config's source to its target system before buildGeometry and
 * buildProperties fill the feature. Results and errors come back as ExportResult values, since
 * every exception inside export is caught.
 */
package com.vellerio.kmlparserlibrary.export

import com.vellerio.kmlparserlibrary.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * GeoJSON 导出器
 * 使用标准GeoJSON格式：包含type、coordinates、properties字段
 */
class GeoJsonExporter : IDocumentExporter {

    companion object {
        private const val TAG = "GeoJsonExporter"
    }

    override fun fileExtension(): String {
        return "geojson"
    }

    override fun supportedFormat(): String {
        return "geojson"
    }

    /**
     * Runs on Dispatchers.Default so JSON building and the file write stay off the caller's
     * thread; each return@withContext exits the block with a Failure before Success is reached.
     */
    override suspend fun export(elements: List<ExportableElement>, config: ExportConfig): ExportResult = withContext(Dispatchers.Default) {
        try {
            if (elements.isEmpty()) {
                return@withContext ExportResult.Failure(
                    IllegalArgumentException("导出元素为空"),
                    "没有可导出的数据"
                )
            }

            val outputDir = File(config.outputDir)
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }

            val file = File(outputDir, "${config.fileName}.${fileExtension()}")
            val featureCollection = buildFeatureCollection(elements, config)
            // toString(2) indents nested levels by two spaces; an existing file of the same name
            // is overwritten.
            file.writeText(featureCollection.toString(2))
            
            val fileSize = file.length()
            LogUtils.logError(TAG, "export success: ${file.absolutePath}, size: ${fileSize}B")

            // A zero-length file after writing is reported as Failure even though no exception
            // occurred.
            if (fileSize == 0L) {
                return@withContext ExportResult.Failure(
                    IllegalStateException("文件写入为空"),
                    "导出文件为空"
                )
            }
            
            // elementCount is the input count, since each element yields exactly one feature.
            ExportResult.Success(
                file = file,
                elementCount = elements.size,
                message = "导出成功，共 ${elements.size} 个元素"
            )
        } catch (e: Exception) {
            LogUtils.logError(TAG, "export failed: ${e.message}")
            ExportResult.Failure(e, "导出失败: ${e.message}")
        }
    }

    /**
     * 构建GeoJSON FeatureCollection
     */
    private fun buildFeatureCollection(elements: List<ExportableElement>, config: ExportConfig): JSONObject {
        val features = JSONArray()

        elements.forEach { element ->
            val feature = buildFeature(element, config)
            features.put(feature)
        }

        return JSONObject().apply {
            put("type", "FeatureCollection")
            put("features", features)
        }
    }

    /**
     * 构建GeoJSON Feature
     */
    private fun buildFeature(element: ExportableElement, config: ExportConfig): JSONObject {
        // 转换坐标
        val convertedPoints = CoordinateConverter.convertPoints(
            element.points,
            config.sourceCoordinateType,
            config.targetCoordinateType
        )

        // 构建geometry
        val geometry = buildGeometry(element.type, convertedPoints, config.includeAltitude)
        
        // 构建properties
        val properties = buildProperties(element, config)

        return JSONObject().apply {
            put("type", "Feature")
            put("geometry", geometry)
            put("properties", properties)
        }
    }

    /**
     * 根据元素类型构建geometry
     */
    private fun buildGeometry(
        type: String,
        points: List<ExportablePoint>,
        includeAltitude: Boolean
    ): JSONObject {
        // Matching is on the exact type string; any other value, including case variants such as
        // "point", becomes a Point.
        return when (type) {
            "Point" -> {
                // An element with no points still produces a Point at [0, 0] rather than failing
                // the export.
                val point = points.firstOrNull() ?: ExportablePoint(0.0, 0.0)
                JSONObject().apply {
                    put("type", "Point")
                    put("coordinates", coordArray(point, includeAltitude))
                }
            }
            "Polygon" -> {
                // GeoJSON polygons hold an array of rings, so the single ring built here is
                // wrapped in one more JSONArray below.
                val closedPoints = ExportUtils.ensureClosed(points)
                val ring = coordsArray(closedPoints, includeAltitude)
                JSONObject().apply {
                    put("type", "Polygon")
                    put("coordinates", JSONArray().put(ring))
                }
            }
            "LineString" -> {
                JSONObject().apply {
                    put("type", "LineString")
                    put("coordinates", coordsArray(points, includeAltitude))
                }
            }
            "Circle" -> {
                // 圆形转Polygon：以points[0]为中心生成圆周点
                if (points.size >= 2) {
                    // The circle is written as a Polygon ring from
                    // ExportUtils.generateCirclePoints, taking points[0] as the center and passing
                    // points[1].latitude as the second argument.
                    val center = points[0]
                    val circlePoints = ExportUtils.generateCirclePoints(center, points[1].latitude)
                    val closedPoints = ExportUtils.ensureClosed(circlePoints)
                    val ring = coordsArray(closedPoints, includeAltitude)
                    JSONObject().apply {
                        put("type", "Polygon")
                        put("coordinates", JSONArray().put(ring))
                    }
                } else {
                    // With fewer than two points the circle becomes a Point at its first point, or
                    // at [0, 0] if there is none.
                    val point = points.firstOrNull() ?: ExportablePoint(0.0, 0.0)
                    JSONObject().apply {
                        put("type", "Point")
                        put("coordinates", coordArray(point, includeAltitude))
                    }
                }
            }
            else -> {
                // 其他类型转为Point
                JSONObject().apply {
                    put("type", "Point")
                    val point = points.firstOrNull() ?: ExportablePoint(0.0, 0.0)
                    put("coordinates", coordArray(point, includeAltitude))
                }
            }
        }
    }

    /**
     * 构建properties对象
     */
    private fun buildProperties(element: ExportableElement, config: ExportConfig): JSONObject {
        return JSONObject().apply {
            // 基础属性
            put("name", element.name)
            // Description and folder are added only when non-empty, so empty strings leave those
            // keys out entirely.
            if (element.description.isNotEmpty()) {
                put("description", element.description)
            }
            if (element.folderName.isNotEmpty()) {
                put("folder", element.folderName)
            }
            
            // 样式
            element.style?.let { style ->
                style.strokeColor?.let { 
                    // Each color yields a CSS color string plus a separate opacity, both computed
                    // by ExportUtils from the same value.
                    put("stroke", ExportUtils.toCssColor(it))
                    put("stroke-opacity", ExportUtils.toOpacity(it))
                }
                style.strokeWidth?.let { put("stroke-width", it.toDouble()) }
                style.fillColor?.let {
                    put("fill", ExportUtils.toCssColor(it))
                    put("fill-opacity", ExportUtils.toOpacity(it))
                }
                // An empty iconUrl is treated like null and leaves marker-symbol out.
                style.iconUrl?.takeIf { it.isNotEmpty() }?.let { put("marker-symbol", it) }
            }
            
            // 其他扩展属性
            element.properties.forEach { (key, value) ->
                val outputValue = if (key == "coordinateType") {
                    // The coordinateType entry is rewritten to the target system's name, because
                    // buildFeature has already converted the points to
                    // config.targetCoordinateType.
                    ExportUtils.getCoordinateTypeName(config.targetCoordinateType)
                } else {
                    value
                }
                // has(key) gives the keys set above priority, so an extra property named "name" or
                // "stroke" is dropped rather than overwriting them.
                if (!has(key)) {
                    put(key, outputValue)
                }
            }
        }
    }

    /**
     * 坐标转换为GeoJSON格式 [lon, lat] 或 [lon, lat, alt]
     */
    private fun coordArray(p: ExportablePoint, includeAltitude: Boolean): JSONArray {
        return if (includeAltitude) {
            // GeoJSON positions put longitude first: latitude 30, longitude 120, altitude 50
            // becomes [120, 30, 50], or [120, 30] when altitude is excluded.
            JSONArray().put(p.longitude).put(p.latitude).put(p.altitude)
        } else {
            JSONArray().put(p.longitude).put(p.latitude)
        }
    }

    /**
     * 坐标列表转换
     */
    private fun coordsArray(points: List<ExportablePoint>, includeAltitude: Boolean): JSONArray {
        val arr = JSONArray()
        points.forEach { p -> arr.put(coordArray(p, includeAltitude)) }
        return arr
    }

}
