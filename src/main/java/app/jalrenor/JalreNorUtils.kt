/*
 * Finds the obstacle nearest to a given position and, when it lies within the configured
 * threshold, highlights it on the flight map with a blinking overlay. Candidates are rebuilt on
 * every call: visible point items come from the flight item holder, and visible obstacle lines
 * come from the database together with their points. At most one highlight exists at a time,
 * because showObstacle clears the old one before adding the new. The overlays map, the shared
 * refresh timer and the marker layer stay in step through clearOverlays. A line that is
 * highlighted is taken out of the fragment's layer manager and handed back to it when the
 * highlight is cleared.
 */
package app.jalrenor

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.brilator.app.BaseApplication
import com.brilator.entities.Line
import com.brilator.entities.Point
import com.brilator.entities.dao.LinePointDao
import com.brilator.entities.daoutil.DBController
import com.brilator.entities.daoutil.DBUtil
import com.brilator.module.ui.flight.FlightLayerUtil
import com.brilator.module.ui.meltano.FlightItemHolder
import com.brilator.utils.ConfigManager
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbMarker
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import com.garsarel.org.oscim.map.IDJMap
import com.garsarel.org.oscim.map.model.MarkerOptions
import com.garsarel.org.oscim.map.model.Polyline
import com.garsarel.org.oscim.map.model.PolylineOptions
import com.garsarel.utils.TopoUtils
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class JalreNorUtils {

    private val tag = "JalreNorUtils"

    /**地图*/
    private var map: IDJMap? = null

    /**
     * Loaded once from the application context, on the first point highlight; it may be null if
     * the resource cannot be loaded.
     */
    private val iconDrawable by lazy { BaseApplication.appContext.let { ContextCompat.getDrawable(it, R.mipmap.gao) } }

    companion object {
        /**获取航空障碍聚合*/
        val instance by lazy { JalreNorUtils() }
    }

    /**
     * Held weakly so this singleton does not keep a fragment alive. It supplies the layer manager
     * and the resumed/visible checks made on each blink.
     */
    private var fragmentRef: WeakReference<FlightFragment>? = null

    /**
     * Created on the current map when first needed and reused until the map changes. Only the
     * highlight marker is ever added to it here.
     */
    private var markerLayer: VtmEfbMarkerLayer? = null
    /**
     * The latest candidate list, replaced by every findNearestObstacle call; clearOverlays reads
     * it to decide how to hand a line back.
     */
    private var items: MutableList<RouteStep>? = null

    /**
     * Non-null only while a highlight blinks. showObstacle checks it together with overlays to
     * skip redrawing the same obstacle.
     */
    private var refreshTimer: CountDownTimer? = null

    /**
     * Keyed by point id or line id. It holds at most one entry, since showObstacle clears it
     * before adding.
     */
    private val overlays = ConcurrentHashMap<String, Any>()
    /**
     * Lines removed from the layer manager while highlighted, keyed by line id, so that
     * clearOverlays can pass them back.
     */
    private val obstacleLines = ConcurrentHashMap<String, Line>()


    /**
     * Stops blinking first, so no tick touches an overlay while it is being removed. It then takes
     * each overlay off the map and empties the map.
     */
    private fun clearOverlays() {
        try {
            refreshTimer?.cancel()
            refreshTimer = null

            val itr = overlays.iterator()
            while (itr.hasNext()) {
                val overlayPair = itr.next()
                val overlay = overlayPair.value
                if (overlay is EfbMarker) {
                    // The whole marker layer is cleared, since the highlight marker is the only
                    // thing this class puts on it.
                    markerLayer?.clear()
                    markerLayer?.update()
                } else if (overlay is Polyline) {
                    map?.removePolyline(overlay)
                    if (obstacleLines.containsKey(overlayPair.key)) {
                        // A line still in the current candidate list goes to hideLine; a line that
                        // has dropped out of the list goes to removeLine.
                        val ri = items?.firstOrNull { it.line?.id == overlayPair.key }
                        if (ri != null) {
                            fragmentRef?.get()?.layerManager?.hideLine(obstacleLines[overlayPair.key])
                        } else {
                            fragmentRef?.get()?.layerManager?.removeLine(obstacleLines[overlayPair.key])
                        }
                    }

                }
                // Removing through a ConcurrentHashMap iterator during iteration is allowed.
                itr.remove()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun getIcon(): Drawable? {
        return iconDrawable
    }

    /**
     * Holds one candidate: index 0 means point is set, and 1 means line is set. distance stays
     * -1.0 until findNearestObstacle computes it, and text receives the name.
     */
    data class RouteStep(
        var index: Int = 0, // 0 - point, 1 - line
        var point: Point? = null,
        var line: Line? = null,
        var text: String = "",
        var distance: Double = -1.0
    )

    /**
     * Replaces items with a fresh list: points first, then lines. If an exception occurs partway
     * through, the list returned holds only what was added before it.
     */
    private fun loadObstacleItems(): MutableList<RouteStep> {
        items = ArrayList()
        try {
            //点
            val flightItems = FlightItemHolder.getInstance().getPointItems()
            // Only the first point of an item is used, and the item must be visible with both
            // coordinates present.
            val list = flightItems.filter { item -> item.visible && item.points?.firstOrNull()?.latitude != null && item.points?.firstOrNull()?.longitude != null }.map { item ->
                val obstacle = Point().apply {
                    id = item.flyElementId
                    name = item.name
                    // Point items without coordinates are skipped by the filter above.
                    lat = item.points!![0].latitude!!.toFloat()
                    lng = item.points!![0].longitude!!.toFloat()
                    // Null when iconType is missing or is not an integer.
                    type = item.points!![0].iconType?.toIntOrNull()
                }
                RouteStep().apply {
                    index = 0
                    point = obstacle
                }
            }.toList()
            if (list.isNotEmpty()) {
                items?.addAll(list)
            }

            //线
            val efbSession = DBController.getInstance().efbDaoSession
            // Without a DAO session, only point candidates are returned.
            if (efbSession != null) {
                val lines = DBUtil.loadLineFromDB()
                val list2 = lines.filter { it.isObstacleLine && it.isVisible }.map { l ->
                    val routeStep = RouteStep()
                    routeStep.index = 1
                    // Runs one query per visible obstacle line and stores the result on the line,
                    // so distances can be measured to its vertices.
                    val linePoints = efbSession.linePointDao.queryBuilder()
                        .where(LinePointDao.Properties.LineId.eq(l.id))
                        .list()
                    l.linePoints = linePoints
                    routeStep.line = l
                    routeStep
                }.toList()

                if (list2.isNotEmpty()) {
                    items?.addAll(list2)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return items!!
    }

    /**
     * Drops the highlight, the candidates and the fragment reference. The map and the marker layer
     * are kept, so a later call on the same map reuses the layer.
     */
    fun reset() {
        clearOverlays()
        items?.clear()
        items = null
        fragmentRef = null
    }

    /**
     * Rebuilds the candidates, measures each one's distance to latestPos, and highlights the
     * nearest one if it is within the threshold. Returns that step, or null when there is no
     * candidate, none is close enough, or an exception occurs; in the first two cases the
     * highlight is cleared.
     */
    fun findNearestObstacle(latestPos: EfbLatLngPoint, fragment: FlightFragment): RouteStep? {
        try {
            // A live reference is kept; a new one is taken only when the old one is missing or has
            // been collected.
            if (fragmentRef?.get() == null)
                fragmentRef = WeakReference(fragment)

            // A new map (the fragment was recreated) needs its own marker layer; the old map's
            // highlight is dropped first.
            if (fragment.mapView.dMap !== map) {
                clearOverlays()
                markerLayer = null
                fragmentRef = WeakReference(fragment)
            }
            map = fragment.mapView.dMap
            items = loadObstacleItems()
            if (items == null || items!!.isEmpty()) {
                clearOverlays()
                return null
            }
            // A point uses the distance between two positions. A line uses TopoUtils' distance
            // from latestPos to the list of its vertices.
            items!!.forEach { ri ->
                ri.distance = if (ri.index == 0) {
                    val p = ri.point!!
                    ri.text = p.name
                    TopoUtils.distance(
                        latestPos,
                        EfbLatLngPoint(p.lat.toDouble(), p.lng.toDouble())
                    )
                } else {
                    val l = ri.line!!
                    ri.text = l.name
                    val lp = l.linePoints.map { p -> EfbLatLngPoint(p.lat, p.lng) }.toList()
                    TopoUtils.distance(lp, false, latestPos)
                }
            }
            // Ties go to the first entry. For example, distances [500, 120, 120] give index 1.
            val idx = items!!.withIndex().minByOrNull { (_, ri) -> ri.distance }?.index
            if (idx == null) {
                clearOverlays()
                return null
            }
            // For example, with a threshold of 200 a nearest distance of 120 is highlighted, while
            // 250 falls through to clearOverlays.
            if (items!![idx].distance <= ConfigManager.loadConfig().obstacleThreshold) {
                // The marker layer is created when missing and then reused while the map stays.
                if (markerLayer == null) {
                    markerLayer = map?.createMarkerLayer()
                }
                showObstacle(items!![idx])
                return items!![idx]
            }
            clearOverlays()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


    /**
     * Replaces the current highlight with the given step, unless that same obstacle is already
     * blinking. Lines become a red polyline with labelled vertices; points become a red marker
     * with the shared icon.
     */
    private fun showObstacle(obstacleItem: RouteStep) {
        if (map == null) return

        if (obstacleItem.index == 1) {
            val line = obstacleItem.line!!
            val lineKey = line.id

            // Already displayed and blinking
            if (overlays.containsKey(lineKey) && refreshTimer != null) {
                return
            }

            clearOverlays()
            // Hide the line in layerManager to prevent duplicate rendering
            fragmentRef?.get()?.layerManager?.removeLine(line)
            // Recorded before the polyline is added, so clearOverlays can return the line to the
            // layer manager.
            obstacleLines[lineKey] = line
            // Each vertex becomes a red-labelled marker option carrying the point's name.
            val points = line.linePoints.map { p ->
                MarkerOptions().title(p.name)
                    .position(EfbLatLngPoint(p.lat, p.lng))
                    .textColor(Color.RED)

            }.toList()
            val polyline = map?.addPolyline(
                PolylineOptions().width(FlightLayerUtil.normalizeScale(line.width)).color(Color.RED)
                    .setPoints(points)
                    .setMarkerVisible(true)
            )
            if (polyline == null) return
            overlays[lineKey] = polyline
            startBlinking(lineKey)

        } else {
            val obstacle = obstacleItem.point!!
            val pointKey = obstacle.id

            // Already displayed and blinking
            if (overlays.containsKey(pointKey) && refreshTimer != null) {
                return
            }

            clearOverlays()
            // Its id is the point id, the same key used in overlays.
            val marker = EfbMarker().apply {
                id = pointKey
                point = EfbLatLngPoint(obstacle.lat.toDouble(), obstacle.lng.toDouble())
                title = obstacle.name
                icon = getIcon()
                textColor = Color.RED
            }
            markerLayer?.add(marker)
            markerLayer?.update()
            overlays[pointKey] = marker

            // Display flashing
            startBlinking(pointKey)
        }
    }

    /**
     * Replaces refreshTimer with a timer that alternates the overlay's color once per second until
     * clearOverlays cancels it.
     */
    private fun startBlinking(key: String) {
        // With Long.MAX_VALUE as the duration, onFinish is in practice never reached; only cancel
        // stops the ticks.
        refreshTimer = object : CountDownTimer(Long.MAX_VALUE, 1 * 1000) {
            override fun onFinish() {}
            override fun onTick(millisUntilFinished: Long) {
                // Ticks are skipped while the fragment is collected, not resumed or not visible,
                // or when the key has left overlays.
                if (fragmentRef != null) {
                    if (fragmentRef!!.get() == null) {
                        return
                    }
                    if (!fragmentRef!!.get()!!.isResumed || !fragmentRef!!.get()!!.isVisible) {
                        return
                    }
                    if (!overlays.containsKey(key)) {
                        return
                    }
                    val overlay: Any = overlays[key] ?: return
                    // The color flips between red and #0056EF. The layer is cleared, given the
                    // marker again and updated, so the new color is drawn.
                    if (overlay is EfbMarker) {
                        if (overlay.textColor != Color.RED) {
                            overlay.textColor = Color.RED
                        } else {
                            overlay.textColor = (Color.parseColor("#0056EF"))
                        }
                        markerLayer?.clear()
                        markerLayer?.add(overlay)
                        markerLayer?.update()
                        overlays[key] = overlay
                    } else if (overlay is Polyline) {
                        val options = overlay.options
                        if (options != null) {
                            // The line color and every vertex label color change together, and
                            // updatePolyline redraws them.
                            if (options.lineColor != Color.RED) {
                                options.color(Color.RED)
                                for (m in options.points) {
                                    m.textColor(Color.RED)
                                }
                            } else {
                                options.color(Color.parseColor("#0056EF"))
                                for (m in options.points) {
                                    m.textColor(Color.parseColor("#0056EF"))
                                }
                            }
                            map?.updatePolyline(overlay)
                        }
                    }
                }
            }
        }
        refreshTimer?.start()
    }


}
