/*
 * Keeps every incoming TrackPoint, draws one connecting line through the points, and places a
 * marker per point on a map supplied by an attached FlightFragment. Points arrive through
 * addTrackPoints on any thread, and each one is recorded right away in trackPoints. All map work
 * is then posted to the main-thread executor. Once the marker count reaches maxMarkers, a posted
 * pass rebuilds the marker set from TrackIndexSplitter's indices before the newest point is added.
 * attachFragment must run first, because the layers stay null until then and every layer call
 * becomes a no-op.
 */
package app.tracks

import android.graphics.Color
import com.brilator.tracks.TrackPoint
import com.brilator.utils.LogUtil2
import com.brilator.utils.TrackIndexSplitter
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbLine
import com.garsarel.map.EfbMarker
import com.brilator.module.ui.AppExecutors2
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import com.garsarel.map.vtm.VtmEfbVectorLayer

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 轨迹点 → 地图 Marker 渲染中心
 *
 * 各数据源只负责构造 TrackPoint，
 * 所有 UI 侧操作（EfbMap Marker、线条）统一由此处处理。
 * 当 Marker 数量达到 [maxMarkers] 时，抽稀重绘并持续渲染。
 *
 * 单例以 weak 引用持有 FlightFragment。
 */
class TrackMapRenderer {

    /**
     * Double-checked lazy singleton; clear() calls clearInstance, so the next getInstance builds a
     * fresh renderer with empty state.
     */
    companion object {
        @Volatile
        private var instance: TrackMapRenderer? = null

        @JvmStatic
        fun getInstance(): TrackMapRenderer =
            instance ?: synchronized(this) {
                instance ?: TrackMapRenderer().also { instance = it }
            }

        @JvmStatic
        fun clearInstance() {
            instance = null
        }
    }

    private val tag = "TrackToMapInstance"
    /**
     * Compared against markers.size, not trackPoints.size; trackPoints keeps growing past this
     * cap.
     */
    private val maxMarkers = 2000

    /**
     * Created on the first updateLine call; after that, each rendered point is appended to this
     * single polyline.
     */
    @Volatile
    private var line: EfbLine? = null
    private var vectorLayer: VtmEfbVectorLayer? = null
    private var markerLayer: VtmEfbMarkerLayer? = null
    private var fragmentRef: WeakReference<FlightFragment>? = null

    /**
     * markers is written only inside main-thread tasks and read on the caller's thread. Copy-on-write lists
     * let find and removeAll iterate without ConcurrentModificationException.
     */
    private val trackPoints = CopyOnWriteArrayList<TrackPoint>()
    private val markers = CopyOnWriteArrayList<EfbMarker>()

    /** Marker 颜色，#187bc6 */
    private val colorLazy = lazy { Color.parseColor("#187bc6") }

    /**
     * The colour string is parsed once, on first access.
     */
    private val color: Int get() = colorLazy.value

    // ── 绑定 ──────────────────────────────────────────────────────────────────

    fun attachFragment(fragment: FlightFragment) {
        this.fragmentRef = WeakReference(fragment)
        // Layers are built only once per renderer, so attaching another fragment reuses layers
        // bound to the first fragment's map.
        if (vectorLayer == null) {
            // The cast throws ClassCastException if getEfbMap() returns any map other than
            // VtmEfbMap.
            vectorLayer = VtmEfbVectorLayer(fragment.getEfbMap() as VtmEfbMap)
            fragment.getEfbMap().addLayer(vectorLayer)
        }
        if (markerLayer == null) {
            markerLayer = VtmEfbMarkerLayer(fragment.getEfbMap() as VtmEfbMap)
            fragment.getEfbMap().addLayer(markerLayer)
        }
    }

    // ── 核心入口：接收 TrackPoint 列表批量渲染 ────────────────────────────────

    /**
     * 添加轨迹点列表并渲染。
     * 每个 TrackPoint 代表一个 Marker，自动管理抽稀与上限。
     *
     * @param trackPoints 新增轨迹点列表
     */
    fun addTrackPoints(trackPoints: List<TrackPoint>) {
        // Each point gets its own try so one failure does not skip the rest, but exceptions thrown
        // inside the posted main-thread tasks are not caught here.
        trackPoints.forEach {
            try{
                addTrackPoint(it)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * 添加单个轨迹点并渲染。
     *
     * @param trackPoint 单个轨迹点
     */
    private fun addTrackPoint(trackPoint: TrackPoint) {
        // Appended on the caller's thread, so any thinning task that runs later indexes every
        // point added so far.
        trackPoints.add(trackPoint)

        val latLngPoint = EfbLatLngPoint(trackPoint.lat.toDouble(), trackPoint.lng.toDouble())

        // The size check sees only markers added by tasks that have already run; for example, with
        // 1999 markers the point goes down the simple append path.
        if (markers.size < maxMarkers) {
            AppExecutors2.getInstance().mainThread.execute(Runnable {
                updateLine(latLngPoint)
                val marker = createMarker(trackPoint, latLngPoint)
                markers.add(marker)
                markerLayer?.add(marker)
                markerLayer?.update()
            })
            return
        } else {
            AppExecutors2.getInstance().mainThread.execute(Runnable {
            // 达到上限：用 TrackIndexSplitter 重新抽稀，diff 移除旧 Marker、补充新 Marker
            val indices = TrackIndexSplitter.buildTrackIndices(trackPoints.size)
            val keepMarkers = mutableListOf<EfbMarker>()
            val printItems = mutableListOf<EfbMarker>()
            indices.forEach { index ->
                val point = trackPoints[index]
                val emLatLng = EfbLatLngPoint(point.lat.toDouble(), point.lng.toDouble())
                // Linear search by id, so a point that already has a marker keeps it rather than
                // getting a duplicate.
                val search = markers.find { it.id == point.id }
                if (search != null) {
                    keepMarkers.add(search)
                } else {
                    printItems.add(createMarker(point, emLatLng))
                }
            }
            // If every selected point already has a marker, the marker set and the layer are left
            // unchanged.
            if (printItems.isNotEmpty()) {
                // After the kept markers are removed, markers holds only the ones to drop from the
                // layer.
                markers.removeAll(keepMarkers.toSet())
                val removeMarks = mutableListOf<EfbMarker>().apply {
                    addAll(markers)
                }
                removeMarks.forEach { removed -> markerLayer?.remove(removed) }
                printItems.forEach { added ->
                    markerLayer?.add(added)
                }
                // The list is rebuilt as kept plus newly created markers; the layer refresh
                // happens in the follow-up task.
                markers.clear()
                markers.addAll(keepMarkers)
                markers.addAll(printItems)
                LogUtil2.errorTagged(tag, "printItems:${indices.size} 待添加:${printItems.size} 待删除:${removeMarks.size} allTrackPoints:${trackPoints.size} markers:${markers.size}")
            }
            })
        }
        // At the cap, the newest point gets its own marker on top of the thinned set. This happens
        // on the main thread, after the thinning pass.
        AppExecutors2.getInstance().mainThread.execute(Runnable {
            val marker = createMarker(trackPoint, latLngPoint)
            markers.add(marker)
            markerLayer?.add(marker)
            updateLine(latLngPoint)
            markerLayer?.update()
        })
    }

    // ── Marker / Line 创建与更新 ──────────────────────────────────────────────

    private fun createMarker(trackPoint: TrackPoint, latLngPoint: EfbLatLngPoint): EfbMarker {
        val marker = EfbMarker().apply {
            id = trackPoint.id
            point = latLngPoint
            symbolColor = color
            defaultIconSize = 10
        }
        return marker
    }

    private fun updateLine(latLngPoint: EfbLatLngPoint) {
        // The first point creates the line and registers it with the layer; later points only
        // append to it and refresh.
        if (null == line) {
            line = EfbLine()
            line?.lineWidth = 1f
            line?.lineColor = Color.parseColor("#187bc6")
            line?.points?.add(latLngPoint)
            vectorLayer?.add(line)
            vectorLayer?.update()
        } else {
            line?.points?.add(latLngPoint)
            vectorLayer?.update(line)
            vectorLayer?.update()
        }
    }

    // ── 清理 ──────────────────────────────────────────────────────────────────

    fun clear() {
        // Each layer is emptied and refreshed before its reference is dropped, so later calls on
        // this object no longer touch the map.
        markerLayer?.clear()
        markerLayer?.update()
        markerLayer = null

        vectorLayer?.clear()
        vectorLayer?.update()
        vectorLayer = null

        line = null
        trackPoints.clear()
        markers.clear()

        clearInstance()
    }
}
