/*
 * Draws each stored airport runway on the flight map as a translucent outline, optional dashed
 * extension lines off both ends, and a text label at each end. Construction adds one vector layer
 * and one marker layer to the fragment's map. loadItems cancels any earlier load, empties both
 * layers and checks the visibility preference. It then reads the database on IO and switches to
 * Main to add shapes. Shapes build up in the layers until clearLayers runs, and they appear only
 * after update is called.
 */
package com.brilator.module.ui.flight.runway

import android.content.res.Resources
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.brilator.app.BaseApplication
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.ui.flight.runway.dataentry.RunwayDataEntry
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.TextType
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.EfbDashedLine
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbMarker
import com.garsarel.map.EfbRegion
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.EfbLayer
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import com.garsarel.map.vtm.VtmEfbVectorLayer
import com.garsarel.utils.TopoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AirportRunwayShowPresenter(private val fragment: FlightFragment) {
    private val tag = "AirportRunwayShowPresenter"
    /**
     * Resolved once from the application context and passed to each label drawable.
     */
    private val resources: Resources by lazy { BaseApplication.getAppContext().resources }
    /**
     * Job of the latest load, cancelled at the start of every loadItems call.
     */
    private var loadJob: Job? = null

    /**
     * Both layers require fragment.efbMap to be a VtmEfbMap; the cast runs on first access, which
     * is the init block.
     */
    val markerLayer: VtmEfbMarkerLayer by lazy {
        VtmEfbMarkerLayer(fragment.efbMap as VtmEfbMap)
    }

    val vectorLayer: VtmEfbVectorLayer by lazy {
        VtmEfbVectorLayer(fragment.efbMap as VtmEfbMap)
    }

    /** The runway outlines and centre lines, and their labels, as FlightMapPresenter.refreshLayers shows them. */
    fun getRunwayLayers(): List<EfbLayer> = listOf(vectorLayer)

    fun getLabelLayers(): List<EfbLayer> = listOf(markerLayer)

    /**
     * Called by loadItems on IO; any exception while reading the database is printed and no
     * runways are drawn.
     */
    private suspend fun previewItem() {
        try {
            val entryDb = AppDatabase.getInstance(BaseApplication.getAppContext()).airportItemDao()
            val baseAirportList = entryDb.getItems()
            // Null or empty runway lists are dropped first, so the !! on the next line never meets
            // null.
            val runwayDataItemList = baseAirportList.filter { it.runwayList?.isNotEmpty() == true }
                .flatMap { it.runwayList!! }
            if (runwayDataItemList.isNotEmpty()) {
                // Shapes are added and redrawn on Main, the same thread that clears the layers.
                withContext(Dispatchers.Main) {
                    runwayDataItemList.forEach {
                        val runwayItem = RunwayDataEntry.swapRunwayDataItem(it)
                        drawRunway(runwayItem)
                    }
                    // Both layers are redrawn once after every runway is added, not once per
                    // runway.
                    markerLayer.update()
                    vectorLayer.update()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Expects at least four outline points with 0→1 and 3→2 as the long edges; with fewer, the
     * inner catch skips the extensions but the outline and labels are still drawn.
     */
    private fun drawRunway(item: RunwayDataEntry.RunwayDataItem) {
        try {

            val points = ArrayList<EfbLatLngPoint>()
            points.addAll(item.latLngPoints)


            try {
                // The preference is in kilometres with a default of 3, giving 3000 m; zero or a
                // negative value skips the extensions.
                val movingDistance =
                    (PreferenceUtils.getPref("RunwayExtendDistance", 3)).toDouble()

                val distanceMeter = movingDistance * 1000.0

                if (distanceMeter > 0) {

                    // Mean heading of the two long runway edges, used to extend the centerline past both ends
                    val a1 = Math.toRadians(TopoUtils.angleOfNorth(points[0], points[1]).toDouble())
                    val a2 = Math.toRadians(TopoUtils.angleOfNorth(points[3], points[2]).toDouble())
                    // Summing sines and cosines averages the headings on the circle: 350° and 10°
                    // give 0°, not 180°. Adding 360 and taking the remainder keeps the result
                    // within 0 to 360.
                    val angle =
                        ((Math.toDegrees(
                            Math.atan2(Math.sin(a1) + Math.sin(a2), Math.cos(a1) + Math.cos(a2))
                        ) + 360.0) % 360.0).toFloat()


                    // The start extension points opposite the heading and the end extension points
                    // along it; at heading 90° and 3 km, the lines reach 3000 m west of the start
                    // and 3000 m east of the end.
                    val toStartPoint: EfbLatLngPoint = TopoUtils.destinationPoint(
                        item.runwayStartLat,
                        distanceMeter,
                        180f + angle
                    )
                    val toEndPoint: EfbLatLngPoint =
                        TopoUtils.destinationPoint(item.runwayEndLat, distanceMeter, angle)

                    val dasheredLine1 = EfbDashedLine()
                    dasheredLine1.runwayAssetsFileName = "runway_dashed.svg"
                    dasheredLine1.lineColor = Color.BLACK
                    dasheredLine1.points.add(item.runwayStartLat)
                    dasheredLine1.points.add(toStartPoint)

                    vectorLayer.add(dasheredLine1)

                    val dasheredLine2 = EfbDashedLine()
                    dasheredLine2.runwayAssetsFileName = "runway_dashed.svg"
                    dasheredLine2.lineColor = Color.BLACK
                    dasheredLine2.points.add(toEndPoint)
                    dasheredLine2.points.add(item.runwayEndLat)

                    vectorLayer.add(dasheredLine2)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            val region = EfbRegion()
            region.points = points
            region.fillAlpha = 0.3f
            region.fillColor = Color.BLACK
            region.lineColor = Color.BLACK
            region.lineWidth = 2.0f
            vectorLayer.add(region)

            val textType = TextType.RunwayType
            val startIcon = RunwayLabelDrawable(resources, item.runwayStart, textType)
            val endIcon = RunwayLabelDrawable(resources, item.runwayEnd, textType)

            val startMarker = EfbMarker()
            startMarker.point = item.runwayStartLat
            startMarker.icon = startIcon
            startMarker.symbolColor = 0
            markerLayer.add(startMarker)

            val endMarker = EfbMarker()
            endMarker.point = item.runwayEndLat
            endMarker.icon = endIcon
            markerLayer.add(endMarker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    init {
        fragment.efbMap.addLayer(vectorLayer)
        fragment.efbMap.addLayer(markerLayer)
    }


    /**
     * Redraws right after clearing so the map shows the empty layers at once.
     */
    fun clearLayers() {
        markerLayer.clear()
        markerLayer.update()
        vectorLayer.clear()
        vectorLayer.update()
    }

    fun loadItems() {
        // Cancelled before clearing, so a load still waiting to reach Main does not draw into the
        // emptied layers.
        loadJob?.cancel()
        clearLayers()
        val runwayVisible = PreferenceUtils.getPref("RunwayVisible", false)
        // Defaults to false, so runways stay hidden until the preference is enabled.
        if (!runwayVisible) return
        // Launched in the fragment's lifecycleScope, so the load is cancelled when that lifecycle
        // is destroyed.
        loadJob = fragment.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                previewItem()
            }
        }
    }
}
