package com.vellerio.kmlparserlibrary.export

import com.vellerio.kmlparserlibrary.data.CustomDocument
import com.vellerio.kmlparserlibrary.data.CustomDocumentItem
import com.vellerio.kmlparserlibrary.utils.LogUtils

/**
 * Adapter that converts the KML parser library's [CustomDocument] and
 * [CustomDocumentItem] models into the library-agnostic export models
 * ([ExportableElement], [ExportablePoint], [ExportableStyle]).
 *
 * Callers pass parser results here and get back exportable models.
 */
object CustomDocumentAdapter {

    private const val TAG = "CustomDocumentAdapter"

    // ──────────── fromDocumentItems ────────────────────────────────────────────

    /**
     * Converts a list of [CustomDocumentItem] into a flat list of [ExportableElement].
     *
     * Each [CustomDocumentItem] may hold multiple [CustomDocument]s, each containing multiple
     * [CustomDocument.CustomPlacemark]s. All are flattened into a single list.
     *
     * Placemarks with no point data are skipped.
     */
    fun fromDocumentItems(items: List<CustomDocumentItem>): List<ExportableElement> {
        val result = mutableListOf<ExportableElement>()
        // Incremented for skipped and failed placemarks too, so sortIndex keeps source order but
        // can have gaps.
        var globalIndex = 0 // running sort index across all docs & placemarks
        items.forEach { item ->
            item.documents?.forEach { doc: CustomDocument ->
                doc.placemarkList?.forEach { placemark: CustomDocument.CustomPlacemark ->
                    try {
                        // A failure in one placemark is logged and skipped; the remaining
                        // placemarks are still converted.
                        val element = fromPlacemark(placemark, doc, globalIndex)
                        if (element != null) result.add(element)
                    } catch (e: Exception) {
                        LogUtils.logError(TAG, "fromDocumentItems convert error: ${e.message}")
                    }
                    globalIndex++
                }
            }
        }
        // Logged through logError even on success.
        LogUtils.logError(TAG, "fromDocumentItems total: ${result.size}")
        return result
    }

    // ──────────── fromDocuments ────────────────────────────────────────────────

    /**
     * Converts a list of [CustomDocument] into a flat list of [ExportableElement].
     */
    fun fromDocuments(documents: List<CustomDocument>): List<ExportableElement> {
        val result = mutableListOf<ExportableElement>()
        // Restarts at 0 on every call, so results from separate calls can share sortIndex values.
        var globalIndex = 0
        documents.forEach { doc: CustomDocument ->
            doc.placemarkList?.forEach { placemark: CustomDocument.CustomPlacemark ->
                try {
                    val element = fromPlacemark(placemark, doc, globalIndex)
                    if (element != null) result.add(element)
                } catch (e: Exception) {
                    LogUtils.logError(TAG, "fromDocuments convert error: ${e.message}")
                }
                globalIndex++
            }
        }
        LogUtils.logError(TAG, "fromDocuments total: ${result.size}")
        return result
    }

    // ──────────── fromPlacemark ────────────────────────────────────────────────

    /**
     * Converts a single [CustomDocument.CustomPlacemark] into an [ExportableElement].
     *
     * @param placemark  the parsed placemark from your parser library
     * @param parent     optional containing [CustomDocument] for fallback fileName/folderName
     *                   and the documentName meta entry
     * @param sortIndex  auto-assigned sort index (0-based)
     *
     * Skipped when:
     * - placemark has no point data (empty pointList)
     * - placemark is an ignored Point (see [isOvIgnored])
     * - placemarkType is not one of Point / LineString / Polygon
     */
    fun fromPlacemark(
        placemark: CustomDocument.CustomPlacemark,
        parent: CustomDocument? = null,
        sortIndex: Int = 0
    ): ExportableElement? {
        // ── 0. Skip if no point data ────────────────────────────────────────
        if (placemark.pointList.isNullOrEmpty()) {
            // Both null and empty lists are skipped; this runs before the type check, so an
            // unknown-type placemark without points logs this message instead.
            LogUtils.logError(TAG, "fromPlacemark skip empty pointList: ${placemark.name}")
            return null
        }

        // ── 1. Filter OvIgnore Points ──────────────────────────────────────
        if (isOvIgnored(placemark)) {
            // Runs before the type check; only Points can be dropped here.
            LogUtils.logError(TAG, "fromPlacemark skip OvIgnore: ${placemark.name}")
            return null
        }

        // ── 2. Convert pointList ────────────────────────────────────────────
        val points: List<ExportablePoint> = placemark.pointList.map { pt ->
            ExportablePoint(
                latitude = pt.lat,
                longitude = pt.lng,
                altitude = pt.alt
            )
        }

        // ── 3. Determine ElementType (skip unknown types) ──────────────────
        val elementType: String = when (placemark.placemarkType) {
            "Point" -> ElementType.POINT
            "LineString" -> ElementType.LINESTRING
            "Polygon" -> ElementType.POLYGON
            else -> {
                // Returns from fromPlacemark itself, discarding the points already converted.
                LogUtils.logError(TAG, "fromPlacemark unknown type: ${placemark.placemarkType}")
                return null
            }
        }

        // ── 4. Build ExportableStyle ────────────────────────────────────────
        val style = buildStyle(placemark)

        // ── 5. Build ExportableElement ──────────────────────────────────────
        // plotId: use placemark.plotId; fallback to composite of docName + plotName + points hash
        val plotId: String = placemark.plotId ?: run {
            // Falls back to "fileName_name_hash", e.g. "__12345" when both names are missing; hash
            // codes can collide, so this id is not guaranteed unique.
            val docName = parent?.fileName ?: ""
            val plotName = placemark.name?.takeIf { it.isNotEmpty() } ?: ""
            "${docName}_${plotName}_${points.hashCode()}"
        }

        // plotName: placemark name, or empty string
        val plotName: String = placemark.name
            ?.takeIf { it.isNotEmpty() }
            ?: ""

        // Keys are added only when their source value is non-null.
        val meta = mutableMapOf<String, String>()
        placemark.coordinateType?.let { meta["coordinateType"] = it }
        parent?.documentName?.let { meta["documentName"] = it }

        // folderName: take last non-blank segment (try placemark first, then parent)
        val rawFolderName: String = placemark.folderName
            ?: parent?.folderName ?: ""
        // "a/b/" gives "b"; a value with no non-blank segment, such as "  ", is kept as is. An
        // empty placemark folderName is non-null, so it wins over the parent's.
        val folderName: String = rawFolderName
            .split("/")
            .lastOrNull { it.isNotBlank() } ?: rawFolderName

        return ExportableElement(
            id = plotId,
            name = plotName,
            description = placemark.description ?: "",
            type = elementType,
            points = points,
            style = style,
            properties = meta,
            folderName = folderName,
            sortIndex = sortIndex
        )
    }

    // ──────────── Internal helpers ─────────────────────────────────────────────

    /**
     * Assembles an [ExportableStyle] from the placemark's style fields.
     * All field-level logic lives here; [fromPlacemark] stays a thin assembler.
     *
     * - Point: iconUrl from pointStyle.iconHref (empty falls back to
     *   [ExportableStyle.defaultIconUrl]); iconScale drawn as 1.0 and the anchor as
     *   (0.5, 0). LineWidth / fillColor left null.
     * - Polygon: lineColor/lineWidth/fillColor from polygonStyle, or a red / width 2
     *   default when style is missing. A color with alpha == 0 becomes `null`.
     * - LineString: lineColor/lineWidth from lineStyle, or a red / width 2 default
     *   when style is missing. Same alpha == 0 -> `null` rule as Polygon.
     */
    private fun buildStyle(placemark: CustomDocument.CustomPlacemark): ExportableStyle? {
        // fromPlacemark rejects other types before calling this, so the else branch is not reached
        // from there.
        return when (placemark.placemarkType) {
            "Point" -> {
                val pointStyle = placemark.pointStyle
                // Only iconHref feeds the URL; a Point kept because of OvIcon alone still gets the
                // default icon.
                val iconUrl = pointStyle?.iconHref
                    ?.takeIf { it.isNotEmpty() }
                    ?: ExportableStyle.defaultIconUrl
                // Anchor (0.5, 0) is the horizontal centre at one vertical edge of the icon.
                ExportableStyle(iconUrl = iconUrl, iconScale = 1.0, iconHotSpotX = 0.5f, iconHotSpotY = 0f)
            }
            "Polygon" -> {
                val polyStyle = placemark.polygonStyle
                if (polyStyle == null) {
                    // 0xFFFF0000 is opaque red in ARGB; the literal is a Long above Int.MAX_VALUE,
                    // so toInt() yields the matching negative Int.
                    ExportableStyle(strokeColor = 0xFFFF0000.toInt(), strokeWidth = 2f,
                        fillColor = null)
                } else {
                    // Fully transparent colors become null instead of being kept as transparent.
                    val lineColor = polyStyle.lineColor.takeIf { hasVisibleAlpha(it) }
                    // Copied as is, with no default even when zero.
                    val lineWidth = polyStyle.lineWidth
                    val fillColor = polyStyle.fillColor.takeIf { hasVisibleAlpha(it) }
                    ExportableStyle(strokeColor = lineColor, strokeWidth = lineWidth,
                        fillColor = fillColor)
                }
            }
            "LineString" -> {
                val lineStyle = placemark.lineStyle
                if (lineStyle == null) {
                    ExportableStyle(strokeColor = 0xFFFF0000.toInt(), strokeWidth = 2f)
                } else {
                    val lineColor = lineStyle.color.takeIf { hasVisibleAlpha(it) }
                    ExportableStyle(strokeColor = lineColor, strokeWidth = lineStyle.width)
                }
            }
            else -> null
        }
    }

    /** `true` when [color]'s alpha byte is non-zero. */
    private fun hasVisibleAlpha(color: Int): Boolean = ((color ushr 24) and 0xFF) > 0

    /**
     * `true` when a Point placemark should be dropped from the export: it has a point
     * style whose iconHref and OvIcon are both null or empty.
     *
     * Non-Point placemarks and Points without a point style always return false.
     */
    private fun isOvIgnored(placemark: CustomDocument.CustomPlacemark): Boolean {
        // Compares against the raw string, which equals ElementType.POINT.
        if (placemark.placemarkType != "Point") return false
        val pointStyle = placemark.pointStyle ?: return false
        // Points without a point style are kept; only a present style with both icons null or
        // empty drops the Point.
        return pointStyle.iconHref.isNullOrEmpty() && pointStyle.OvIcon.isNullOrEmpty()
    }
}
