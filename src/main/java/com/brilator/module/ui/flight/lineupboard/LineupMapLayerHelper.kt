/*
 * Draws a lineup map: one marker per aircraft, a line from own position to each aircraft, a
 * distance label for the selected aircraft, and a track polyline. Each of these has its own layer,
 * which is created on the map when first needed and removed by the clear methods. The update
 * methods build a string signature from the values they draw and compare it with the stored one,
 * so an unchanged frame does no layer work. Markers are reused from a cache keyed by "LB&&" plus
 * the aircraft id. refreshLabelIcon depends on the bearing and text that updateLinesAndLabel
 * saved, and only redraws the label icon.
 */
package com.brilator.module.ui.flight.lineupboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.location.LocationManager2
import com.brilator.utils.LogUtil2
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbLine
import com.garsarel.map.EfbMap
import com.garsarel.map.EfbMarker
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import com.garsarel.map.vtm.VtmEfbVectorLayer
import com.garsarel.utils.GeoTools
import com.garsarel.utils.MapUtils
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.tan

/**
 * Lineup 地图图层渲染辅助类 — 负责 Marker / 连线 / 距离标签 / 轨迹线的创建与更新。
 *
 * 职责：
 * - Marker 图标缓存与绘制
 * - 与自身之间的连线渲染
 * - 距离文字标签渲染
 * - 轨迹线渲染
 * - 签名缓存用于 diff 判定
 */
class LineupMapLayerHelper(
    private val vtmMap: VtmEfbMap,
    private val efbMap: EfbMap,
) {
    /**
     * Caps lerpT so the label sits at most 95% of the way toward the far end and never lands on
     * the far point itself.
     */
    companion object {
        /**
         * 距离标签插值系数 t 的上限（t = 0 在插值起点，t = 1 在插值终点）。
         */
        private const val LABEL_T = 0.95
    }

    //region 状态

    /** 轨迹线图层（独立于图标） */
    private var trackLayer: VtmEfbVectorLayer? = null

    /** 与自身之间的连线图层 */
    private var linkLineLayer: VtmEfbVectorLayer? = null

    /** 距离标签图层 */
    private var labelLayer: VtmEfbMarkerLayer? = null

    /** 缓存的默认图标资源 ID */
    private var cachedDefaultIconRes = 0

    /** 缓存的选中图标资源 ID */
    private var cachedSelectedIconRes = 0

    /** 默认图标位图 */
    private var defaultBitmap: Bitmap? = null

    /** 选中图标位图 */
    private var selectedBitmap: Bitmap? = null

    //endregion


    //region Marker 增量渲染

    /**
     * 每个航空器 Marker 的上一次渲染签名：key="LB&&${aircraftId}", value="$lat|$lng|$heading|$title|$selected"。
     */
    @Volatile
    private var markerSignatures: Map<String, String> = emptyMap()

    /**
     * 上一次渲染时的每条连线端点快照：key=aircraftId, value="selfLat|selfLng|targetLat|targetLng"。
     * 只在端点变化时整体重绘（clear + re-add）。
     */
    @Volatile
    private var lineSignatures: Map<String, String> = emptyMap()

    /** 当前距离标签对应的选中 id */
    private var labelSelectedId: String? = null

    /** 距离标签的方位角与文字，供地图旋转时刷新图标 */
    private var labelBearing: Float = -1f
    /**
     * Set together with labelBearing by updateLinesAndLabel; an empty text or a negative bearing
     * tells refreshLabelIcon that there is no label to redraw.
     */
    private var labelText: String = ""
    private val logTag = "LineupMapLayerHelper"

    /** 距离标签 Marker */
    private var distanceLabelMarker: EfbMarker? = null

    /**
     * 距离标签的上一次渲染签名：key=selectedId, value="$lat|$lng|$distance|$altDiff|$anchor|$rotation|$mode"。
     */
    @Volatile
    private var labelSignatures: Map<String, String> = emptyMap()

    /**
     * Marker 缓存池：按 markerId 复用 EfbMarker 实例，避免每次增量更新都 new 新对象。
     * 新 aircraft 首次创建时存入，后续只更新属性。
     */
    private val markerCache = mutableMapOf<String, EfbMarker>()

    //endregion

    //region 坐标变换

    /**
     * 墨卡托 lat → Y。在 Y 空间中做线性插值，使插值点落在地图上两点的直线连线上。
     */
    private fun latToMercatorY(lat: Double): Double {
        // Example: lat 0 gives ln(tan(π/4)) = 0. The value grows without bound as lat approaches
        // ±90.
        return ln(tan(PI / 4 + Math.toRadians(lat) / 2))
    }

    /**
     * 墨卡托 Y → lat（latToMercatorY 的逆运算）。
     */
    private fun mercatorYToLat(y: Double): Double {
        // Example: y = 0 gives 2·atan(1) − π/2 = 0°, so the round trip through latToMercatorY
        // returns the same latitude.
        return Math.toDegrees(2 * atan(exp(y)) - PI / 2)
    }

    //endregion

    //region 清理

    /**
     * 清除所有图层。
     */
    fun clearAll() {
        // Each layer is cleared and updated before removal so its content leaves the map.
        // Resetting the bitmaps, the signatures and the cache makes the next updateMarkers reload
        // the icons and treat every aircraft as new.
        aircraftMarkerLayer?.clear()
        aircraftMarkerLayer?.update()
        aircraftMarkerLayer?.let { efbMap.removeLayer(it) }
        aircraftMarkerLayer = null
        defaultBitmap = null
        selectedBitmap = null
        markerSignatures = emptyMap()
        markerCache.clear()
        clearTrack()
        clearLinesAndLabels()
    }

    /**
     * 清除连线和标签图层。
     */
    fun clearLinesAndLabels() {
        // Resetting lineSignatures forces the next updateLinesAndLabel to redraw every line. A
        // bearing of -1 and an empty text make refreshLabelIcon return early.
        linkLineLayer?.clear()
        linkLineLayer?.update()
        linkLineLayer?.let { efbMap.removeLayer(it) }
        linkLineLayer = null
        labelLayer?.clear()
        labelLayer?.update()
        labelLayer?.let { efbMap.removeLayer(it) }
        labelLayer = null
        lineSignatures = emptyMap()
        labelSignatures = emptyMap()
        distanceLabelMarker = null
        labelSelectedId = null
        labelBearing = -1f
        labelText = ""
    }

    /**
     * 清除轨迹。
     */
    fun clearTrack() {
        // With trackLayer null, the next drawTrack adds a fresh layer.
        trackLayer?.clear()
        trackLayer?.update()
        trackLayer?.let { efbMap.removeLayer(it) }
        trackLayer = null
    }

    /**
     * 刷新距离标签图标 — 地图旋转后只更新图标旋转角度，不重建标签。
     */
    fun refreshLabelIcon(
        context: Context,
        mapRotationMode: Boolean,
        mapRotationAngle: Float,
    ) {
        // Does nothing unless a label marker, its layer, a saved bearing and saved text all exist.
        val land = distanceLabelMarker ?: return
        val lyr = labelLayer ?: return
        val bearing = labelBearing
        val text = labelText
        if (bearing < 0f || text.isEmpty()) return

        var rotation = bearing
        // A map angle of -1 means the bearing is used unrotated; otherwise mapRotationMode chooses
        // which MapUtils correction applies.
        if (mapRotationAngle != -1f) {
            rotation = if (mapRotationMode) {
                MapUtils.getFlipMapRotationAngle(rotation, mapRotationAngle)
            } else {
                MapUtils.getFlipCompassAngle(rotation, mapRotationAngle)
            }
        }
        land.icon = BitmapDrawable(context.resources, MarkerBitmapUtils.createLabelBitmap(text, rotation))
        lyr.add(land)
        lyr.update()
        // Emptying the signature makes the next updateLinesAndLabel rebuild the label even if its
        // inputs are unchanged.
        labelSignatures = emptyMap()
    }

    /**
     * 清除距离标签签名，下次更新时重建标签。
     */
    fun clearLabelSignatures() {
        labelSignatures = emptyMap()
    }
    //endregion

    //region Lines & Labels 更新

    /** Removes the shown distance label and forgets its signatures, so the next one is drawn anew. */
    private fun clearDistanceLabel() {
        // Acts only when a label marker exists. It clears the whole label layer, which holds only
        // this marker.
        if (distanceLabelMarker != null) {
            labelLayer?.clear()
            labelLayer?.update()
            distanceLabelMarker = null
            labelSelectedId = null
            labelSignatures = emptyMap()
        }
    }

    /**
     * 更新自身与各航空器的连线 + 选中目标的距离文字标签。
     * @param labelAnchorAtSelf 为 true 时标签从自身一侧插值，否则从目标一侧插值。
     * @param skipLabel 为 true 时只更新连线，不处理标签。
     */
    fun updateLinesAndLabel(
        context: Context,
        snapshot: List<LineupAircraft>,
        selfId: String?,
        selectedId: String?,
        mapRotationMode: Boolean,
        mapRotationAngle: Float,
        mapScaleMeters: Float,
        labelAnchorAtSelf: Boolean = false,
        skipLabel: Boolean = false,
    ) {
        // Without a last known location nothing is updated, and lines and label stay as they were.
        val myLocation = LocationManager2.getInstance().lastLocation ?: return
        val sLat = myLocation.latitude
        val sLng = myLocation.longitude
        val sP = EfbLatLngPoint(sLat, sLng)

        // 按比例尺计算标签离插值起点的距离（米），限制在 800~15000 之间
        val magnifier = (mapScaleMeters * 1.2).coerceIn(800.0, 15000.0)

        // ── 连线：与自身之间的直线（签名变化时重绘） ──
        if (linkLineLayer == null) {
            // These layers are created once and kept until clearLinesAndLabels removes them.
            val lyr = VtmEfbVectorLayer(vtmMap)
            efbMap.addLayer(lyr)
            linkLineLayer = lyr
        }
        if (labelLayer == null) {
            val lyr = VtmEfbMarkerLayer(vtmMap)
            efbMap.addLayer(lyr)
            labelLayer = lyr
        }
        val lineSigs = mutableMapOf<String, String>()
        val lines = mutableListOf<EfbLine>()
        snapshot.forEach { aircraft ->
            if (selfId != null && aircraft.id == selfId) return@forEach
            val tLat = aircraft.lat ?: return@forEach
            val tLng = aircraft.lng ?: return@forEach
            // 签名：端点变化才重绘
            val lineSig = "$sLat|$sLng|$tLat|$tLng"
            lineSigs[aircraft.id] = lineSig

            val pts = arrayOf(sP, EfbLatLngPoint(tLat, tLng))
            val line = EfbLine().apply {
                points = pts.toList()
                lineColor = Color.parseColor("#881DB0FF")
                lineWidth = 2f
            }
            lines += line
        }
        // Map equality checks every key and value, so a new, moved or vanished aircraft rebuilds
        // the whole layer from the lines collected above.
        if (lineSigs != lineSignatures) {
            lineSignatures = lineSigs
            linkLineLayer!!.clear()
            lines.forEach { linkLineLayer!!.add(it) }
            linkLineLayer!!.update()
        }

        // ── 距离标签：定位到选中目标与自身连线的 t 比例位置 ──
        if (skipLabel) return

        // 选中目标：找出快照中的 aircraft
        val sel = if (selectedId != null) snapshot.find { it.id == selectedId } else null
        // sel is null when nothing is selected or the selected id is not in the snapshot.
        if (sel == null) {
            // 取消选中：同时清空 signature guard，这样下次重新选中同一对象时
            // 签名校验不会误判并跳过；同时清缓存的标签 Marker。
            clearDistanceLabel()
            return
        }

        // A selected aircraft without a position returns here, leaving any existing label as it
        // is.
        val tLat = sel.lat ?: return
        val tLng = sel.lng ?: return

        // Own position is not part of this signature, so a move of self alone does not move or
        // rebuild the label.
        val labelSig = "$tLat|$tLng|${sel.distanceText}|${sel.altitudeDiff}|$labelAnchorAtSelf|$mapRotationAngle|$mapRotationMode"
        // The map is keyed by the selected id and holds at most one entry.
        if (labelSig == labelSignatures[selectedId]) return  // 签名相同，跳过更新

        val tP = EfbLatLngPoint(tLat, tLng)
        val distanceMeters = GeoTools.calculateDistance(sP, tP)

        // 距离 < 100m 不显示
        if (distanceMeters < 100) {
            clearDistanceLabel()
            return
        }

        // 距离文字：优先使用航空器自带的距离文字，否则按计算出的距离格式化
        val distText = sel.distanceText ?: LineupFormatter.formatDistance(distanceMeters)

        // 高度差（null 则不拼接）
        val altDiff = sel.altitudeDiff?.let { LineupFormatter.formatAltitudeDiff(it.toDouble()) }
        // The altitude difference, when present, is appended after a "/".
        val labelText = if (altDiff != null) "$distText/$altDiff" else distText

        // 方向：从自身到对方的方位角（度，相对于正北，墨卡托投影下）
        val yS = latToMercatorY(sP.lat)
        val yT = latToMercatorY(tP.lat)
        var bearing = Math.toDegrees(atan2(Math.toRadians(tP.lng - sP.lng), yT - yS)).toFloat()
        if (bearing < 0) bearing += 360f
        // Saved so that refreshLabelIcon can re-rotate the label without recomputing it.
        labelBearing = bearing
        this.labelText = labelText
        // 按地图旋转角度修正标签方向
        var labelRot = bearing
        if (mapRotationAngle != -1f) {
            labelRot = if (mapRotationMode) {
                MapUtils.getFlipMapRotationAngle(bearing, mapRotationAngle)
            } else {
                MapUtils.getFlipCompassAngle(bearing, mapRotationAngle)
            }
        }

        // 在墨卡托空间沿连线插值标签位置
        val lerpT = (magnifier / distanceMeters).coerceAtMost(LABEL_T)
        // The first point of the pair is where t = 0, so labelAnchorAtSelf decides which end the
        // label stays near.
        val (leftLatLng, rightLatLng) = if (labelAnchorAtSelf) {
            sP to tP  // 自身 → 对方
        } else {
            tP to sP  // 对方 → 自身
        }
        val lng = leftLatLng.lng + lerpT * (rightLatLng.lng - leftLatLng.lng)
        val mercY = latToMercatorY(leftLatLng.lat) +
            lerpT * (latToMercatorY(rightLatLng.lat) - latToMercatorY(leftLatLng.lat))
        val lat = mercatorYToLat(mercY)

        // selectedId 变了：清旧 Marker，下面块会新建
        if (labelSelectedId != selectedId && distanceLabelMarker != null) {
            labelLayer?.clear()
            labelLayer?.update()
            distanceLabelMarker = null
        }

        // 复用或新建标签 Marker
        val distanceLabel = distanceLabelMarker ?: run {
            val m = EfbMarker()
            distanceLabelMarker = m
            labelSelectedId = selectedId
            m
        }

        distanceLabel.id = "dist_label_$selectedId"
        distanceLabel.point = EfbLatLngPoint(lat, lng)
        // 标签方向已绘入位图，Marker 自身无需再旋转。
        distanceLabel.icon = BitmapDrawable(context.resources, MarkerBitmapUtils.createLabelBitmap(labelText,
            labelRot))

        if (labelLayer == null) {
            val lyr = VtmEfbMarkerLayer(vtmMap)
            efbMap.addLayer(lyr)
            labelLayer = lyr
        }

        labelLayer!!.add(distanceLabel)
        labelLayer!!.update()

        // 记录本次标签签名
        labelSignatures = mapOf(selectedId!! to labelSig)
    }
    //endregion

    //region Marker 增量渲染

    /**
     * Marker 增量渲染：对比上一次签名，仅更新变化的图标位置/内容；有航空器消失时全量重建。
     */
    fun updateMarkers(
        context: Context,
        snapshot: List<LineupAircraft>,
        selectedId: String?,
        selfId: String?,
        companyName: String,
        defaultIconRes: Int,
        selectedIconRes: Int,
    ) {
        // Bitmaps are decoded again only when the resource id changes or after clearAll has
        // dropped them.
        if (defaultIconRes != cachedDefaultIconRes || defaultBitmap == null) {
            defaultBitmap = MarkerBitmapUtils.drawableToBitmap(ContextCompat.getDrawable(context, defaultIconRes))
            cachedDefaultIconRes = defaultIconRes
        }
        if (selectedIconRes != cachedSelectedIconRes || selectedBitmap == null) {
            selectedBitmap = MarkerBitmapUtils.drawableToBitmap(ContextCompat.getDrawable(context, selectedIconRes))
            cachedSelectedIconRes = selectedIconRes
        }
        // If a drawable cannot become a bitmap, the method returns before touching the signatures
        // or the layer.
        val dfBmp = defaultBitmap ?: run {
            LogUtil2.errorTagged(logTag, "图标 bitmap 加载失败，跳过本次 marker 渲染")
            return
        }
        val slBmp = selectedBitmap ?: run {
            LogUtil2.errorTagged(logTag, "图标 bitmap 加载失败，跳过本次 marker 渲染")
            return
        }

        // 收集新签名 + 变更标记
        val newSignatures = mutableMapOf<String, String>()
        val changedToAdd = mutableListOf<EfbMarker>()  // 需要加入图层的（新增 + 变更）
        val newIds = mutableSetOf<String>()

        snapshot.forEach { aircraft ->
            if (selfId != null && aircraft.id == selfId) return@forEach
            val lat = aircraft.lat ?: return@forEach
            val lng = aircraft.lng ?: return@forEach
            // A null selectedId matches no aircraft, so every marker uses the default icon.
            val isSelected = aircraft.id == selectedId
            val bitmap = if (isSelected) slBmp else dfBmp
            // 标题文字
            val title = LineupFormatter.formatLabel(aircraft, companyName)
            // A missing heading is drawn as 0 and stored as 0 in the signature.
            val heading = aircraft.heading ?: 0f

            val markerId = "LB&&${aircraft.id}"
            newIds.add(markerId)

            // Because the selection is part of the signature, selecting or deselecting an aircraft
            // redraws its icon.
            val signature = "$lat|$lng|$heading|$title|$isSelected"
            newSignatures[markerId] = signature

            // 签名变化才标记为需要 add
            if (markerSignatures[markerId] != signature) {
                // 从缓存池复用 Marker 实例，避免每次增量更新触发 GC
                val marker = markerCache.getOrPut(markerId) { EfbMarker() }
                marker.id = markerId
                marker.title = title
                marker.point = EfbLatLngPoint(lat, lng)
                marker.icon = MarkerBitmapUtils.rotateDrawable(context, bitmap, heading)
                changedToAdd += marker
            }
        }

        // 检测是否有航空器消失（snapshot 中不再包含，或 selfId 变化）
        val hasRemoved = markerCache.keys.any { key ->
            key !in newIds
        }

        // Example: cache A, B, C with snapshot A, B clears the layer, drops C, and re-adds A and
        // B. Changed markers were already updated in place, because they are the cached instances.
        if (hasRemoved) {
            // 存在删除：清图层并重新添加全部缓存中的 Marker
            aircraftMarkerLayer?.clear()
            markerCache.keys.removeAll { key -> key !in newIds }
            // When no aircraft remain, the layer is left empty but kept.
            if (markerCache.isEmpty()) {
                aircraftMarkerLayer?.update()
                markerSignatures = newSignatures
                return
            }
            if (aircraftMarkerLayer == null) {
                val lyr = VtmEfbMarkerLayer(vtmMap)
                efbMap.addLayer(lyr)
                aircraftMarkerLayer = lyr
            }
            markerCache.values.forEach { aircraftMarkerLayer!!.add(it) }
            aircraftMarkerLayer!!.update()
            markerSignatures = newSignatures
            LogUtil2.errorTagged(logTag, "markers 全量重建 size=${markerCache.size}")
        } else if (newSignatures != markerSignatures) {
            // 仅有新增/变更：只 add 变化的，不清除已有 Marker
            markerSignatures = newSignatures
            if (changedToAdd.isEmpty()) {
                // 没有需要加入图层的 Marker → 跳过
            } else {
                if (aircraftMarkerLayer == null) {
                    val lyr = VtmEfbMarkerLayer(vtmMap)
                    efbMap.addLayer(lyr)
                    aircraftMarkerLayer = lyr
                }
                changedToAdd.forEach { aircraftMarkerLayer!!.add(it) }
                aircraftMarkerLayer!!.update()
                LogUtil2.errorTagged(logTag, "markers 增量更新 changed=${changedToAdd.size}")
            }
        }
    }

    //endregion

    // ===== 航空器图标图层 =====
    private var aircraftMarkerLayer: VtmEfbMarkerLayer? = null

    //region 轨迹线绘制

    /** 绘制轨迹线，点数超过 500 时按比例抽样 */
    fun drawTrack(points: List<LineupTrackPoint>) {
        // The layer is reused but cleared on each call, so only the latest track is shown.
        if (trackLayer == null) {
            val lyr = VtmEfbVectorLayer(vtmMap)
            efbMap.addLayer(lyr)
            trackLayer = lyr
        }
        trackLayer!!.clear()

        // 超过 500 个点时均匀抽取 500 个点，并保留最后一个点
        val sampleStep = if (points.size > 500) {
            val step = points.size.toDouble() / 500
            (0 until 500).map { points[(it * step).toInt()] } + points.last()
        } else {
            points
        }

        // 所有点构成一条 polyline
        val pts = mutableListOf<EfbLatLngPoint>()
        // Points without lat or lng are dropped after sampling, so fewer points may be drawn than
        // were sampled.
        for (p in sampleStep) {
            val lt = p.lat ?: continue
            val lg = p.lng ?: continue
            pts += EfbLatLngPoint(lt, lg)
        }
        // With fewer than two points the layer is updated while empty, so any earlier track
        // disappears.
        if (pts.size < 2) {
            trackLayer!!.update()
            return
        }
        val line = EfbLine().apply {
            this.points = pts
            lineColor = Color.parseColor("#8000BFFF")
            lineWidth = 4f
        }
        trackLayer!!.add(line)
        trackLayer!!.update()

        // Logs the stored count against the drawn count, which shows how much sampling and
        // filtering removed.
        LogUtil2.errorTagged(logTag, "轨迹线渲染: 存储=${points.size} 渲染=${pts.size}")
    }
    //endregion

}
