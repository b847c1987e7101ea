/*
 * Converts a KML document or a KMZ archive into CustomDocument objects. It makes one
 * CustomDocument per top-level container that yields placemarks, plus one for placemarks outside
 * any container. loadKml reads the raw text, hands it to KmlParser, and registers every style and
 * style map in a shared lookup. It then walks the containers depth first, sending each placemark,
 * or each part of a multi-geometry, through convertPlacemark, which picks a type, style,
 * coordinate type and point list. Track geometries are not taken from the parser output but
 * scanned out of the cached raw text with regular expressions. Both caches are singleton state
 * filled during one loadKml call and emptied in its finally block, so style and text lookups work
 * only while that call is running.
 */
package com.google.maps.android.data.kml

import android.content.Context
import com.vellerio.kmlparserlibrary.data.CustomDocument
import com.vellerio.kmlparserlibrary.data.CustomDocument.GeoPoint
import com.vellerio.kmlparserlibrary.data.CustomDocument.LineStyle
import com.vellerio.kmlparserlibrary.data.CustomDocument.PointStyle
import com.vellerio.kmlparserlibrary.data.CustomDocument.PolygonStyle
import com.vellerio.kmlparserlibrary.utils.LogUtils
import com.google.maps.android.data.Geometry
import com.garsarel.utils.MapUtils
import org.xmlpull.v1.XmlPullParserFactory
import java.io.BufferedInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * The steps must run in this order: loadKml fills kmlContentCache, cacheStylesRecursive covers
 * every container, and only then does placemark conversion run. Conversion reads globalStyleMap
 * and kmlContentCache and expects the earlier steps of the same call to have filled them.
 */
object KmlBridgeParser {

    private const val TAG = "KmlBridgeParser"

    // 全局样式表缓存
    private val globalStyleMap = HashMap<String, KmlStyle>()
    // 全局 KML 文本缓存（用于解析 gx:Track）
    private val kmlContentCache = LinkedHashMap<String, String>()

    /**
     * Returns an empty list instead of throwing on any parse failure. The caller's stream is
     * closed here in every case, and the finally block clears both caches on the early returns
     * too.
     */
    fun loadKml(context: Context, inputStream: InputStream, fileName: String, fileHash: String): List<CustomDocument> {
        val documents = ArrayList<CustomDocument>()
        val buffered = BufferedInputStream(inputStream)
        // 允许重复读取，标记上限为 10MB
        buffered.mark(10 * 1024 * 1024)
        // ZipInputStream reads through buffered, so a failed ZIP probe leaves buffered past the
        // marked start, and it has to be rewound before plain-text reading.
        val stream = ZipInputStream(buffered)
        var zipEntry: ZipEntry?
        var kmlParser: KmlParser? = null
        var kmlRawContent: String? = null
        try {
            // Plain XML does not start with a ZIP entry header, so it shows up here as a null
            // first entry and selects the plain KML branch.
            val firstEntry = stream.nextEntry
            if (firstEntry != null) {
                // === ZIP/KMZ 格式 ===
                zipEntry = firstEntry
                while (zipEntry != null) {
                    // Only the first entry whose lowercased name contains .kml is read. Later
                    // matches are skipped because kmlParser is already set, and any other entries
                    // are passed over.
                    if (kmlParser == null && zipEntry.name.lowercase(Locale.ROOT).contains(".kml")) {
                        // 1. 读取整个 KML 文本（供解析 gx:Track 使用）
                        kmlRawContent = InputStreamReader(stream, Charsets.UTF_8).buffered(8192).readText()
                        stream.closeEntry()
                        // 2. 当前 entry 的数据已被读完，用读好的文本交给 KmlParser 解析
                        kmlParser = parseKmlSafe(kmlRawContent.byteInputStream(Charsets.UTF_8))
                    }
                    // Called for every entry, including the one already read, so that nextEntry
                    // moves on to the following header.
                    stream.closeEntry()
                    zipEntry = stream.nextEntry
                }
            } else {
                // === 纯 KML 格式 ===
                // 注意：到这里 stream 可能已经消费了部分数据，需要 reset
                // 重用 buffered 从头读取全部内容
                buffered.reset()
                // Reading the text consumes the buffered bytes. For input larger than the mark
                // limit, the following reset may throw; the exception is caught below and ends in
                // an empty list.
                kmlRawContent = InputStreamReader(buffered, Charsets.UTF_8).buffered(8192).readText()
                // Rewinds to the same mark again, so the parser gets the original bytes and can
                // pick the encoding from the XML prolog itself.
                buffered.reset()
                kmlParser = parseKmlSafe(buffered)
            }

            // Null here covers both a parser exception and a KMZ that has no .kml entry.
            if (kmlParser == null) {
                LogUtils.logError(TAG, "KmlParser 返回 null，解析失败")
                return arrayListOf()
            }

            // 保存 KML 文本供 gx:Track 解析使用
            if (!kmlRawContent.isNullOrBlank()) {
                // parseGxTrackGeometry finds this text with the same rule, fileHash or else
                // fileName, so the two places must stay in step.
                val contentKey = if (fileHash.isBlank()) fileName else fileHash
                kmlContentCache[contentKey] = kmlRawContent
            }

            // 递归缓存全局样式
            kmlParser.containers?.forEach { container ->
                cacheStylesRecursive(container)
            }

            // 解析 Folder/Document
            kmlParser.containers?.forEach { container ->
                val customDoc = swapCustomDocument(container, fileName, fileHash)
                // All styles were registered before this loop starts, so a placemark can refer to
                // a style defined in another container. The container's documentName is also
                // handed down as each placemark's documentName.
                customDoc.placemarkList = swapPlacemarks(context, container, fileName, fileHash, customDoc.documentName)
                // A container whose whole subtree yields no convertible placemark produces no
                // CustomDocument.
                if (!customDoc.placemarkList.isNullOrEmpty()) {
                    documents.add(customDoc)
                }
            }

            // 解析散落在外面的根级元素
            kmlParser.placemarks?.let { rootPlacemarks ->
                if (rootPlacemarks.isNotEmpty()) {
                    // Placemarks outside any container are grouped into one document with empty
                    // names. They get an empty folderName and no container, so their style lookup
                    // uses only the global map.
                    val doc = CustomDocument().apply {
                        this.fileName = fileName
                        this.fileHash = fileHash
                        this.documentName = ""
                        this.folderName = ""
                        val dummyList = ArrayList<CustomDocument.CustomPlacemark>()
                        this.placemarkList = dummyList
                        // rootPlacemarks is a map, and only its keys, the placemark objects, are
                        // used.
                        for (placemark in rootPlacemarks.keys) {
                            if (placemark.geometry is KmlMultiGeometry) {
                                dummyList.addAll(expandMultiGeometry(context, placemark, null, "", fileName, fileHash, null))
                                continue
                            }
                            val converted = convertPlacemark(context, placemark, null, "", fileName, fileHash, null)
                            if (converted != null) dummyList.add(converted)
                        }
                    }
                    if (!doc.placemarkList.isNullOrEmpty()) documents.add(doc)
                }
            }
        } catch (e: Exception) {
            // Any exception, including a failed reset, discards the documents already built and
            // yields an empty list.
            LogUtils.logError(TAG, "KML/KMZ 解析异常: ${e.message}")
            return arrayListOf()
        } finally {
            try { stream.close(); buffered.close(); inputStream.close() } catch (ignore: Throwable) {}
            // Clearing here means the next loadKml starts with empty lookups and cannot see this
            // file's styles or text.
            try { globalStyleMap.clear(); kmlContentCache.clear() } catch (ignore: Throwable) {}
        }
        return documents
    }

    /**
     * 安全地用 KmlParser 解析 KML 输入流，失败时返回 null。
     */
    private fun parseKmlSafe(stream: InputStream): KmlParser? {
        // Namespace awareness is turned on, and the input encoding is left null so the pull parser
        // takes it from the document. Any exception from setup or from parseKml is logged and
        // reported as null.
        return try {
            val factory = XmlPullParserFactory.newInstance()
            factory.isNamespaceAware = true
            val pullParser = factory.newPullParser()
            pullParser.setInput(stream, null)
            val parser = KmlParser(pullParser)
            parser.parseKml()
            parser
        } catch (e: Exception) {
            LogUtils.logError(TAG, "KML 解析失败: ${e.message}")
            null
        }
    }

    // ================= 以下为内部处理逻辑 =================

    private fun cacheStylesRecursive(container: KmlContainer) {
        // Each style is stored under both its bare id and its #-prefixed id, so a lookup works
        // whichever form a styleUrl uses. For example, key #red is stored as both red and #red.
        container.styles?.let { stylesMap ->
            for ((key, value) in stylesMap) {
                val cleanKey = key.removePrefix("#")
                globalStyleMap[cleanKey] = value
                globalStyleMap["#$cleanKey"] = value
            }
        }
        // A style map entry points at another style id. The target is looked up in this container
        // first, then among styles already registered globally, and is stored under the map's own
        // id in both forms. A target found in neither place is dropped.
        container.styleMap?.let { mapMap ->
            for ((mapKey, mapValue) in mapMap) {
                val cleanKey = mapKey.removePrefix("#")
                val cleanRefId = mapValue.removePrefix("#")
                val refStyle = container.getStyle(cleanRefId) ?: globalStyleMap[cleanRefId]
                if (refStyle != null) {
                    globalStyleMap[cleanKey] = refStyle
                    globalStyleMap["#$cleanKey"] = refStyle
                }
            }
        }
        // Children are visited after the parent's own entries, so a style map can only resolve
        // styles from this container or from containers already visited.
        container.containers?.forEach { cacheStylesRecursive(it) }
    }

    /**
     * Decides whether the container becomes a document or a folder entry. A non-empty style map
     * marks it as a document; otherwise the Document property decides. In both cases exactly one
     * of documentName and folderName gets the name and the other stays empty.
     */
    private fun swapCustomDocument(container: KmlContainer, fileName: String, fileHash: String): CustomDocument {
        val doc = CustomDocument()
        doc.fileName = fileName
        doc.fileHash = fileHash
        val containerName = container.getProperty("name") ?: ""
        container.styleMap?.let { styleMap ->
            if (styleMap.isNotEmpty()) {
                doc.documentName = containerName
                doc.folderName = ""
                doc.documentDesc = container.getProperty("description") ?: ""
                return doc
            }
        }
        if (!container.hasProperty("Document")) {
            doc.documentName = ""
            doc.folderName = containerName
        } else {
            doc.documentName = containerName
            doc.folderName = ""
        }
        doc.documentDesc = container.getProperty("description") ?: ""
        return doc
    }

    private fun swapPlacemarks(context: Context, container: KmlContainer, fileName: String, fileHash: String, docName: String?): List<CustomDocument.CustomPlacemark> {
        val placemarks = ArrayList<CustomDocument.CustomPlacemark>()
        collectPlacemarks(placemarks, context, fileName, fileHash, docName, container, "")
        return placemarks
    }

    /**
     * Builds a slash-separated path of container names that includes the top container's own name.
     * For a Document A holding Folder B, placemarks in B get A/B, and an unnamed child adds an
     * empty segment, giving A/. A container's own placemarks are added before those of its
     * children.
     */
    private fun collectPlacemarks(list: MutableList<CustomDocument.CustomPlacemark>, context: Context, fileName: String, fileHash: String, docName: String?, container: KmlContainer, parentFolderName: String) {
        val rawName = container.getProperty("name") ?: ""
        val currentFolderName = if (parentFolderName.isNotEmpty()) "$parentFolderName/$rawName" else rawName
        container.placemarks?.forEach { pOriginal ->
            if (pOriginal.geometry is KmlMultiGeometry) {
                val expanded = expandMultiGeometry(context, pOriginal, container, currentFolderName, fileName, fileHash, docName)
                list.addAll(expanded)
            } else {
                val converted = convertPlacemark(context, pOriginal, container, currentFolderName, fileName, fileHash, docName)
                converted?.let { list.add(it) }
            }
        }
        container.containers?.forEach { innerContainer ->
            collectPlacemarks(list, context, fileName, fileHash, docName, innerContainer, currentFolderName)
        }
    }

    /**
     * Splits a multi-geometry into one placemark per part. Each part carries the parent's style
     * id, inline style and properties, so all parts share the same styling and folder. Parts that
     * fail conversion are left out.
     */
    private fun expandMultiGeometry(context: Context, sinkPlacemark: KmlPlacemark, sinkContainer: KmlContainer?, sinkFolderName: String, fileName: String, fileHash: String, docName: String?): List<CustomDocument.CustomPlacemark> {
        val multiGeo = sinkPlacemark.geometry as? KmlMultiGeometry ?: return emptyList()
        // The properties are flattened into a new plain string map. A value that is not an
        // iterable of entries gives an empty map.
        val simplePropsMap = (sinkPlacemark.properties as? Iterable<Map.Entry<String, String>>)?.associate { it.key to it.value } ?: emptyMap()
        val resultList = ArrayList<CustomDocument.CustomPlacemark>()
        for (geo in multiGeo.geometryObject) {
            val subPlacemark = KmlPlacemark(geo, sinkPlacemark.styleId, sinkPlacemark.inlineStyle, simplePropsMap)
            val converted = convertPlacemark(context, subPlacemark, sinkContainer, sinkFolderName, fileName, fileHash, docName)
            converted?.let { resultList.add(it) }
        }
        return resultList
    }

    /**
     * Returns null in three cases: the geometry is missing, its normalised type is not in
     * PlacemarkType.TYPES, or no points come out.
     */
    private fun convertPlacemark(context: Context, placemark: KmlPlacemark, container: KmlContainer?, folderName: String, fileName: String, fileHash: String, docName: String?): CustomDocument.CustomPlacemark? {
        val rawGeoType = placemark.geometry?.geometryType ?: return null
        // Both track forms are mapped to LineString before the type check, so a track passes only
        // if LineString is listed in TYPES.
        val normalizedGeoType = when (rawGeoType) {
            "gx:Track", "gx:MultiTrack" -> "LineString"
            else -> rawGeoType
        }
        if (!CustomDocument.PlacemarkType.TYPES.contains(normalizedGeoType)) return null

        val simplePropsMap = (placemark.properties as? Iterable<Map.Entry<String, String>>)?.associate { it.key to it.value } ?: emptyMap()
        // An inline style always takes precedence over a referenced style id.
        val korfStyle = placemark.inlineStyle ?: findGlobalStyle(placemark.styleId, container)
        val customPlacemark = CustomDocument.CustomPlacemark().apply {
            this.fileName = fileName
            this.fileHash = fileHash
            this.folderName = folderName
            this.documentName = docName
            this.placemarkType = normalizedGeoType
            this.name = placemark.name
            this.description = placemark.description
        }
        // The coordinate type comes from the first present property among OvCoordType, CoordType
        // and crs. A value equal to a TYPES entry when case is ignored is stored in that entry's
        // spelling, and anything else becomes WGS84.
        val coordTypeStr = simplePropsMap["OvCoordType"] ?: simplePropsMap["CoordType"] ?: simplePropsMap["crs"] ?: "WGS84"
        val finalCoordType = CustomDocument.CoordinateType.TYPES.find { it.equals(coordTypeStr, ignoreCase = true) } ?: "WGS84"
        customPlacemark.coordinateType = finalCoordType

        when (normalizedGeoType) {
            "Point" -> {
                customPlacemark.pointStyle = parsePointStyle(simplePropsMap, placemark, korfStyle)
                customPlacemark.pointList = parsePointGeometry(placemark.geometry!!)
            }
            "LineString" -> {
                customPlacemark.lineStyle = parseLineStyle(simplePropsMap, placemark, korfStyle)
                // Matching endsWith Track while ignoring case catches both gx:Track and
                // gx:MultiTrack, so those go to the raw-text scan instead of the parser geometry.
                customPlacemark.pointList = if (rawGeoType.endsWith("Track", true)) {
                    parseGxTrackGeometry(context, fileName, fileHash, placemark)
                } else {
                    parseLineGeometry(placemark.geometry!!)
                }
            }
            "Polygon" -> {
                customPlacemark.polygonStyle = parsePolygonStyle(simplePropsMap, placemark, korfStyle)
                customPlacemark.pointList = parsePolygonGeometry(placemark.geometry!!)
            }
        }
        val fixedPrefix = "KML"
        // The id embeds the folder path, for example KML-A/B- followed by the generated part.
        customPlacemark.plotId = "$fixedPrefix-$folderName-${MapUtils.UUIDGenerator()}"
        // A placemark whose point list is null or empty is dropped. This also covers a geometry
        // object whose class does not match its reported type, since the parse helpers return null
        // for it.
        return if (customPlacemark.pointList.isNullOrEmpty()) null else customPlacemark
    }

    private fun parsePointGeometry(geometry: Geometry<*>): List<CustomDocument.GeoPoint>? {
        if (geometry !is KmlPoint) return null
        val pointObj = geometry.geometryObject
        val alt = geometry.altitude
        // A missing altitude becomes 0.0.
        val geoPoint = GeoPoint(pointObj.latitude, pointObj.longitude, alt?.toDouble() ?: 0.0)
        return arrayListOf(geoPoint)
    }

    private fun parseLineGeometry(geometry: Geometry<*>): List<CustomDocument.GeoPoint>? {
        if (geometry !is KmlLineString) return null
        val coordinates = geometry.geometryObject
        val altList = geometry.altitudes ?: emptyList()
        // Altitudes are paired with coordinates by index. With 3 coordinates and 2 altitudes, the
        // third point gets 0.0.
        return coordinates.mapIndexed { index, latLng ->
            val alt = if (index < altList.size) altList[index] else 0.0
            GeoPoint(latLng.latitude, latLng.longitude, alt)
        }
    }

    private fun parsePolygonGeometry(geometry: Geometry<*>): List<CustomDocument.GeoPoint>? {
        if (geometry !is KmlPolygon) return null
        // Only the outer boundary is kept, with altitude 0.0, and inner boundaries are not carried
        // over.
        return geometry.outerBoundaryCoordinates.map { latLng ->
            GeoPoint(latLng.latitude, latLng.longitude, 0.0)
        }
    }

    private fun parsePointStyle(props: Map<String, String>, placemark: KmlPlacemark, style: KmlStyle?): CustomDocument.PointStyle {
        return PointStyle().apply {
            // The icon is taken from the style's icon URL first, then the iconUrl property, and is
            // otherwise an empty string.
            this.iconHref = style?.iconUrl ?: props["iconUrl"] ?: ""
        }
    }

    private fun parseLineStyle(props: Map<String, String>, placemark: KmlPlacemark, style: KmlStyle?): CustomDocument.LineStyle {
        return LineStyle().apply {
            val polyOpt = style?.polylineOptions
            // The weight property is read only when polylineOptions is null. An unparsable weight
            // leaves the default width in place.
            val widthVal = polyOpt?.width ?: props["weight"]?.toFloatOrNull()
            widthVal?.let { this.width = it }
            // The Elvis chain belongs to the else branch only. When polyline options exist, a
            // color of 0 yields null, the color and stroke properties are never consulted, and
            // rawColorString keeps its default.
            val colorHex = if (polyOpt != null) convertKmlColorToHex(polyOpt.color) else props["color"] ?: props["stroke"]
            colorHex?.let { this.rawColorString = it }
        }
    }

    private fun parsePolygonStyle(props: Map<String, String>, placemark: KmlPlacemark, style: KmlStyle?): CustomDocument.PolygonStyle {
        // The outline width and color reuse the line-style rules above.
        val lineStyle = parseLineStyle(props, placemark, style)
        return PolygonStyle().apply {
            this.lineWidth = lineStyle.width
            this.rawLineColorString = lineStyle.rawColorString
            // With no style, hasFill counts as true and the fill comes from the fillColor
            // property. A style with fill turned off leaves rawFillColorString unset.
            val hasFill = style?.hasFill() ?: true
            val fillHex = when {
                hasFill && style != null -> convertKmlColorToHex(style.polygonOptions.fillColor)
                !hasFill -> null
                else -> props["fillColor"]
            }
            fillHex?.let { this.rawFillColorString = it }
        }
    }

    private fun findGlobalStyle(styleId: String?, container: KmlContainer?): KmlStyle? {
        if (styleId == null) return null
        val cleanId = styleId.removePrefix("#")
        // The global map is tried in both key forms before the container's own styles. A shared id
        // therefore resolves to whichever container registered it last.
        return globalStyleMap[cleanId] ?: globalStyleMap["#$cleanId"] ?: container?.getStyle(cleanId)
    }

    private fun convertKmlColorToHex(colorInt: Int?): String? {
        // A zero color is treated as absent, so fully transparent black yields null.
        if (colorInt == null || colorInt == 0) return null
        return try {
            // Masking to 32 unsigned bits stops negative Ints from sign-extending; that is any
            // color whose top byte is 0x80 or more. Each byte is then printed as two hex digits,
            // so 0x80FF0000 as an Int gives #80FF0000.
            val argbLong = colorInt.toLong() and 0xFFFFFFFFL
            val alpha = ((argbLong shr 24) and 0xFF).toInt().toString(16).padStart(2, '0')
            val red = ((argbLong shr 16) and 0xFF).toInt().toString(16).padStart(2, '0')
            val green = ((argbLong shr 8) and 0xFF).toInt().toString(16).padStart(2, '0')
            val blue = (argbLong and 0xFF).toInt().toString(16).padStart(2, '0')
            "#$alpha$red$green$blue".uppercase(Locale.ROOT)
        } catch (e: Exception) { null }
    }

    private fun parseGxTrackGeometry(context: Context, fileName: String, fileHash: String, placemark: KmlPlacemark): List<CustomDocument.GeoPoint>? {
        LogUtils.logError(TAG, "检测到 gx:Track，重新读取 XML 进行自定义解析")
        // 先从缓存获取文本
        val contentKey = if (fileHash.isBlank()) fileName else fileHash
        var content = kmlContentCache[contentKey]
        // 缓存未命中时回退：从 assets 重新读取文本
        if (content == null) {
            LogUtils.logError(TAG, "缓存未命中，回退打开 assets 文件: $fileName")
            try {
                context.assets.open(fileName).use { stream ->
                    content = InputStreamReader(stream, Charsets.UTF_8).buffered(8192).readText()
                }
            } catch (e: Exception) {
                LogUtils.logError(TAG, "回退读取失败: ${e.message}")
            }
        }
        val finalContent = content ?: run {
            LogUtils.logError(TAG, "无可用 KML 文本内容，无法解析 gx:Track")
            return null
        }
        return try {
            val resultList = ArrayList<GeoPoint>()
            // The scan covers this placemark's own element only: the first <Placemark> of the text
            // with gx:coord values and this placemark's name (else the first one with gx:coord
            // values). It is taken out of the cached text, so the next track gets the next one.
            val blocks = Regex("<Placemark\\b.*?</Placemark>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
                .findAll(finalContent).map { it.value }.filter { it.contains("<gx:coord>", true) }.toList()
            // The first name element in the block, trimmed, is compared with placemark.name as
            // given. With no candidate blocks at all, the track yields null.
            val block = blocks.firstOrNull { Regex("<name>(.*?)</name>", RegexOption.DOT_MATCHES_ALL).find(it)?.groupValues?.get(1)?.trim() == placemark.name }
                ?: blocks.firstOrNull() ?: return null
            // Removal uses literal text, so characters in the block are not treated as regex
            // syntax.
            kmlContentCache[contentKey] = finalContent.replaceFirst(block, "")
            // Without DOTALL, a coord split across lines does not match.
            val pattern = Pattern.compile("<gx:coord>(.*?)</gx:coord>", Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(block)
            // Each coordinate holds longitude, latitude and an optional altitude separated by
            // whitespace, so 116.3 39.9 50 becomes GeoPoint(39.9, 116.3, 50.0). Entries with fewer
            // than two parts are skipped, and a non-numeric part throws, which makes the whole
            // track null.
            while (matcher.find()) {
                val coord = matcher.group(1)?.trim() ?: continue
                val parts = coord.split(Regex("\\s+"))
                if (parts.size >= 2) {
                    val lng = parts[0].toDouble()
                    val lat = parts[1].toDouble()
                    val alt = if (parts.size > 2) parts[2].toDouble() else 0.0
                    resultList.add(GeoPoint(lat, lng, alt))
                }
            }
            if (resultList.isNotEmpty()) {
                LogUtils.logError(TAG, "gx:Track 解析到 ${resultList.size} 个坐标点")
                resultList
            } else {
                LogUtils.logError(TAG, "gx:Track 未解析到坐标")
                LogUtils.logError(TAG, "无可用 KML 文本内容，无法解析 gx:Track")
                null
            }
        } catch (e: Exception) {
            LogUtils.logError(TAG, "gx:Track 解析失败: ${e.message}")
            null
        }
    }

    /**
     * The asset stream is closed both by use and by loadKml, and failing to open it gives an empty
     * list. An empty fileHash makes fileName the cache key, which matches the asset fallback in
     * parseGxTrackGeometry.
     */
    fun loadKmlAssetsFile(context: Context, fileName: String, fileHash: String = ""): List<CustomDocument> {
        return try {
            context.assets.open(fileName).use { inputStream ->
                loadKml(context, inputStream, fileName, fileHash)
            }
        } catch (e: Exception) {
            LogUtils.logError(TAG, "Assets 文件读取失败: ${e.message}")
            arrayListOf()
        }
    }
}
