/*
 * Loads airspace records and their border vertices from the local database, turns them into
 * boundary polylines and centre name markers, and draws them on the flight fragment's map,
 * together with rotated labels placed along borders shared by two airspaces. setFragment must be
 * called first, and setLayerEnabled then either launches showLayer in the fragment's view
 * lifecycle scope or clears everything. Parsed overlays, line options, marker options and border
 * labels are cached in copy-on-write lists that are shared by IO-thread loading, main-thread
 * drawing and the bearing and rotation callbacks, and each cache is rebuilt only when it is empty.
 * onBearingChanged and onMapRotated re-rotate the border labels inside the current bounding box,
 * but only while the layer is enabled, labels are already shown, and the scale checks of
 * NaipMeltaNo.ScaleLimits pass.
 */
package com.brilator.module.ui.meltano.naip.area

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.brilator.entities.NaipAirspace
import com.brilator.entities.NaipAirspaceBorderVertex
import com.brilator.entities.daoutil.DBController
import com.brilator.module.ui.meltano.naip.NaipMeltaNo
import com.brilator.utils.parseDms
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbMap
import com.garsarel.org.oscim.map.model.MarkerOptions
import com.garsarel.org.oscim.map.model.Polyline
import com.garsarel.org.oscim.map.model.PolylineOptions
import com.garsarel.utils.GeoTools
import com.garsarel.utils.MapUtils
import com.garsarel.utils.MarkerUtils
import com.garsarel.utils.NAIPUtil
import com.garsarel.utils.TopoUtils
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NAIPAirspacePresenter {

    private val tag: String = NAIPAirspacePresenter::class.java.simpleName
    /**
     * Set by setLayerEnabled; while it is false, the bearing and rotation callbacks return without
     * doing anything.
     */
    private var layerEnabled = false
    /**
     * Held weakly so the presenter does not keep the fragment alive; every entry point returns
     * early once the reference is cleared.
     */
    private var fragmentRef: WeakReference<FlightFragment>? = null
    /**
     * True after onMapRotated has rotated labels in Navigation_Rotation mode, so that leaving that
     * mode resets the labels to angle 0 once rather than on every callback.
     */
    private var introRotated = false

    /**
     * Last angle passed to onMapRotated, stored even when the layer is off so that showLayer can
     * apply it to labels it draws later; a value of 0 leaves the labels' stored rotation
     * untouched.
     */
    private var bearingAngle = 0f


    /**
     * Copy-on-write lists because they are filled on Dispatchers.IO and iterated on the main
     * thread and in callbacks; each iteration works on a snapshot. The line and marker lists
     * record what was drawn, so the remove functions can take items off the map by id.
     */
    private val airspaceLines = CopyOnWriteArrayList<PolylineOptions>()
    private val airspaceItems = CopyOnWriteArrayList<AreaOverlay>()
    /**
     * introItems holds a label for every shared border, whether visible or not; introMarkers holds
     * only the labels currently added to the map.
     */
    private val introItems = CopyOnWriteArrayList<AreaLabel>()
    private var introMarkers = CopyOnWriteArrayList<MarkerOptions>()
    private var airspaceMarkers = CopyOnWriteArrayList<MarkerOptions>()


    companion object {
        private val AIRSPACE_COLOR = Color.parseColor("#32b16c")
        private val TEXT_SIZE = MarkerUtils.spToPx(10f).toFloat()
        private val LINE_WIDTH = 2f
    }


    /**
     * Parse NAIP area data.
     */
    private fun parseAirspaces(
        naipAirspaces: List<NaipAirspace>,
        restrictedBorderVertices: List<NaipAirspaceBorderVertex>
    ): List<AreaOverlay> {

        // Airspaces with a null id or with no matching vertices are dropped, and a null name or
        // code becomes an empty string.
        val airspaces = mutableListOf<AreaOverlay>()

        naipAirspaces.forEach { airspace ->

            airspace.airspace_id?.let { id ->

                val name = airspace.txt_name ?: ""
                val code = airspace.code_id ?: ""

                // The full vertex list is filtered once per airspace, so the cost grows with
                // airspaces times vertices; no_seq gives the drawing order of the boundary.
                val vertices = restrictedBorderVertices
                    .filter { it.airspace_id == id }
                    .sortedBy { it.no_seq }

                if (vertices.isNotEmpty()) {

                    // 校验
                    val positions = vertices.mapNotNull { vertex ->
                        val latStr = vertex.geo_lat
                        val lonStr = vertex.geo_long
                        // Vertices with null or empty coordinate text are skipped, so positions
                        // can be shorter than vertices, or even empty, while the airspace is still
                        // kept.
                        if (latStr.isNullOrEmpty() || lonStr.isNullOrEmpty()) return@mapNotNull null

                        val lat = parseDms(latStr, 2)
                        val lon = parseDms(lonStr, 3)
                        EfbLatLngPoint(lat, lon)
                    }.toList()


                    // The polyline carries the airspace id so removeAirspaceLines can remove it by
                    // id; each point is a transparent marker option, so only the line itself
                    // shows.
                    val polylineOption = PolylineOptions()
                        .id(id)
                        .width(LINE_WIDTH)
                        .color(AIRSPACE_COLOR)
                        .setPoints(positions.map {
                            MarkerOptions().position(it).symbolColor(Color.TRANSPARENT)
                        })


                    // 计算区域中心点（图标）
                    val markerPosition = GeoTools.getCenterPosition(positions)
                    // When no centre can be computed the marker options are null, and the airspace
                    // then has no centre marker because showLayer's mapNotNull skips it.
                    val markerOptionsT = markerPosition?.let { center ->

                        when {

                            // Names containing one of three fixed substrings get a different label
                            // position: the first moves the centre by lng −6.0 and lat +3.0, the
                            // second by lng +3.0 and lat +3.0, and the third replaces it with
                            // fixed coordinates. These assignments mutate the point returned by
                            // getCenterPosition.
                            name.contains("乌鲁木齐") -> {

                                center.lng -= 6.0
                                center.lat += 3.0

                            }

                            name.contains("沈阳") -> {

                                center.lng += 3.0
                                center.lat += 3.0

                            }

                            name.contains("昆明") -> {

                                center.lng = 102.708611
                                center.lat = 25.036389

                            }
                        }

                        // The centre marker reuses the airspace id, the same id as its polyline,
                        // and shows the name as its title and the code as its description.
                        MarkerOptions()
                            .id(id)
                            .title(name)
                            .description(code)
                            .markerType(100000)
                            .position(center)
                            .textColor(AIRSPACE_COLOR)
                            .symbolColor(Color.TRANSPARENT)
                    }

                    airspaces.add(
                        AreaOverlay(
                            id,
                            name,
                            code,
                            polylineOption,
                            markerOptionsT,
                        )
                    )
                }

            }
        }
        return airspaces

    }


    /**
     * Load restricted area and restricted area vertices data
     * from the local database.
     *
     */
    private suspend fun loadAllItems(): List<AreaOverlay>? = withContext(Dispatchers.IO) {

        // Any exception during the database read or the parsing yields null; showLayer then
        // returns without drawing, and the next call retries the load.
        try {

            val naipAirspaces = mutableListOf<NaipAirspace>().apply {
                addAll(DBController.getDaoSession().naipAirspaceDao.loadAll())
            }

            val airspaceBorderVertices = mutableListOf<NaipAirspaceBorderVertex>().apply {
                addAll(DBController.getDaoSession().naipAirspaceBorderVertexDao.loadAll())
            }

            return@withContext parseAirspaces(naipAirspaces, airspaceBorderVertices)

        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }


    /**
     * Build the intro label for the shared border of two airspaces.
     */
    private fun createIntroItem(item: IntersectionPoints): AreaLabel? {
        // Any exception while building the label is printed and yields null, which the callers
        // drop through mapNotNull.
        try {
            val nameA = item.shapeA.name
            val nameB = item.shapeB.name
            val cross = ArrayList<EfbLatLngPoint>().apply {
                add(item.startPoint)
                add(item.endPoint)
            }
            val compassAngle = TopoUtils.angleOfNorth(item.startPoint, item.endPoint)
            val rotationAngle = NAIPUtil.getAirspaceRotationAngle(cross)
            // The order of the names depends on the compass angle of the segment: a segment
            // pointing at 90 gives title nameB and description nameA, while one pointing at 270
            // gives title nameA and description nameB.
            val (leftName, rightName) = if (compassAngle < 180) {
                nameB to nameA
            } else {
                nameA to nameB
            }

            // The label gets a fresh UUID id, distinct from the airspace ids, and starts rotated
            // by rotationAngle.
            val markerOptions = MarkerOptions()
                .id(MapUtils.UUIDGenerator())
                .title(leftName)
                .description(rightName)
                .markerType(100000)
                .position(item.centroid)
                .rotation(rotationAngle)
                .textColor(AIRSPACE_COLOR)
                .textSize(TEXT_SIZE)
            // Later refreshes set this marker's rotation to the label's offsetY plus the map
            // angle.
            return AreaLabel(
                markerOptions.id,
                item.shapeA,
                item.shapeB,
                compassAngle.toFloat(),
                rotationAngle,
                markerOptions
            )

        } catch (exception: Exception) {
            exception.printStackTrace()
            return null
        }

    }




    /**
     * clear all cached overlays.
     *
     */
    private fun clearOverlays() {
        // If the fragment or map is gone this returns before clearing anything, so the caches stay
        // filled.
        val fragment = fragmentRef?.get() ?: return
        val currEfbMap = fragment.getEfbMap() ?: return
        removeIntroMarkers(currEfbMap)
        removeAirspaceMarkers(currEfbMap)
        removeAirspaceLines(currEfbMap)
        // Emptying airspaceItems makes the next showLayer reload from the database and recompute
        // all intersections.
        airspaceItems.clear()
        introItems.clear()
    }


    /**
     * remove all screen markers.
     */
    private fun removeAirspaceMarkers(currEfbMap: EfbMap) {
        airspaceMarkers.forEach { marker ->
            currEfbMap.djMap.removeMarker(marker.id)
        }
        airspaceMarkers.clear() // clear references
    }

    /**
     * remove all area boundaries from the screen.
     */
    private fun removeAirspaceLines(currEfbMap: EfbMap) {
        airspaceLines.forEach { polyline ->
            currEfbMap.djMap.removeVectorById(polyline.id)
        }
        airspaceLines.clear() // clear references
    }


    /**
     * The bounding box is read before the coroutine is launched in the fragment's view lifecycle
     * scope. Labels are shown only when the scale is both at most 20000 and at least 2000;
     * otherwise all of them are removed.
     */
    private fun refreshIntroMarkers(angle: Float) {

        val fragment = fragmentRef?.get() ?: return
        val currEfbMap = fragment.getEfbMap()
        val boundingBox = currEfbMap.map.getBoundingBox(0)
        val scope = fragment.viewLifecycleOwner.lifecycleScope
        scope.launch {

            try {

                val mapScaleLevel = NaipMeltaNo.ScaleLimits

                if (mapScaleLevel.isScaleBarAtMost20000(currEfbMap) &&
                    mapScaleLevel.isScaleBarAtLeast2000(currEfbMap)
                ) {

                    if (introItems.isEmpty()) {
                        val intersectionItems =
                            AirspaceIntersector.computeIntersections(airspaceItems)

                        val initItems = intersectionItems.mapNotNull { item ->
                            createIntroItem(item)
                        }
                        introItems.addAll(initItems)
                    }

                    // Only labels whose position lies inside the bounding box captured before the
                    // launch are drawn.
                    val inBoundsItems = introItems.filter { boundingBox.contains(it.position.swap()) }
                    val options = inBoundsItems.map {
                        val markerOptions = it.markerOptions
                        // This mutates the cached MarkerOptions in place, so introItems keep the
                        // last rotation applied. For example, an offsetY of 30 with an angle of
                        // −45 gives a rotation of −15.
                        markerOptions.rotation(it.offsetY + angle)
                        markerOptions
                    }.toList()

                    // Markers that are still visible are first taken out of introMarkers, so only
                    // the labels that left the box are removed before all visible labels are added
                    // again.
                    if (introMarkers.isNotEmpty()) {
                        introMarkers.removeAll(options.toSet())
                        introMarkers.toList().forEach { introMarker ->
                            currEfbMap.djMap.removeMarker(introMarker.id, false)
                        }
                    }

                    currEfbMap.djMap.addMarkers(options)
                    // After this step introMarkers holds exactly the labels that are on screen.
                    introMarkers.clear()
                    introMarkers.addAll(options)
                }
                else {
                    removeIntroMarkers(currEfbMap)
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

    }

    /**
     * remove intro markers.
     *
     * @param currEfbMap current flight map instance
     */
    fun removeIntroMarkers(currEfbMap: EfbMap) {

        // Called by clearOverlays and by both out-of-range branches; each label is removed by its
        // id.
        introMarkers.forEach { marker ->
            currEfbMap.djMap.removeMarker(marker.id)
        }
        introMarkers.clear() // 清除引用
    }

    /**
     * Acts only in Navigation mode and passes the negated bearing, so a bearing of 90 gives each
     * label a rotation of offsetY − 90. Because it returns when no label is shown, it never makes
     * labels appear.
     */
    fun onBearingChanged(bearing: Float) {
        if (!layerEnabled || introMarkers.isEmpty()) return

        val fragment = fragmentRef?.get() ?: return
        val currEfbMap = fragment.getEfbMap()
        if (currEfbMap.mapMode != EfbMap.MapMode.Navigation) {
            return
        }
        // bearing in-degrees
        refreshIntroMarkers(-bearing)
    }

    /**
     * Load airspace data and display polylines and markers.
     */
    suspend fun showLayer(
        supportNAIPMarkerLayer: Boolean,
        supportIntroMarkerLayer: Boolean
    ) {

        // The bounding box is read on the caller's thread. The steps run in order: airspace items,
        // then border labels, then line and marker lists on IO, then drawing on Main.
        val fragment = fragmentRef?.get() ?: return
        val currEfbMap = fragment.getEfbMap() ?: return
        val boundingBox = currEfbMap.map.getBoundingBox(0)
        withContext(Dispatchers.IO) {

            // An empty airspaceItems means either the first load or a load after clearOverlays, so
            // the dependent caches are reset and rebuilt from the new items.
            if (airspaceItems.isEmpty()) {
                introItems.clear()
                airspaceLines.clear()
                airspaceMarkers.clear()

                val loadedItems = loadAllItems() ?: return@withContext

                loadedItems.forEach {
                    // A Polyline object is built from each item's options while still on IO.
                    it.polyline = Polyline(it.polylineOptions)
                }

                airspaceItems.addAll(loadedItems)
            }

            // This also stops here when the database holds no usable airspaces.
            if (airspaceItems.isEmpty()) return@withContext

            if (introItems.isEmpty()) {

                val intersectionItems =
                    AirspaceIntersector.computeIntersections(airspaceItems)

                val initItems = intersectionItems.mapNotNull { item ->
                    createIntroItem(item)
                }
                introItems.addAll(initItems)
            }

            // The line and marker lists are refilled only when empty, and items whose options are
            // null are skipped.
            if (airspaceLines.isEmpty()) {
                val shuffled = airspaceItems.mapNotNull { item ->
                    item.polylineOptions ?: return@mapNotNull null
                }
                airspaceLines.addAll(shuffled)
            }

            if (airspaceMarkers.isEmpty()) {
                val shuffled = airspaceItems.mapNotNull { item ->
                    item.markerOptions ?: return@mapNotNull null
                }
                airspaceMarkers.addAll(shuffled)
            }

            // Boundary lines are always drawn; the centre markers are drawn only when
            // supportNAIPMarkerLayer is true.
            withContext(Dispatchers.Main) {

                airspaceLines.forEach { polyline ->
                    currEfbMap.djMap.addPolyline(polyline)
                }

                if (supportNAIPMarkerLayer) {
                    airspaceMarkers.forEach { marker ->
                        currEfbMap.djMap.addMarker(marker)
                    }
                }

                // Labels need supportIntroMarkerLayer, which is the at-most-20000 check made in
                // setLayerEnabled, together with the at-least-2000 check here; this is the same
                // range refreshIntroMarkers uses.
                if (supportIntroMarkerLayer &&
                    NaipMeltaNo.ScaleLimits.isScaleBarAtLeast2000(currEfbMap)
                ) {
                    val inBoundsIntroLabels = introItems.filter {
                        boundingBox.contains(it.position.swap())
                    }

                    val initMarkers = inBoundsIntroLabels.map { introItem ->
                        val markerOptions = introItem.markerOptions
                        // The rotation is changed only after a map rotation has been recorded;
                        // otherwise each label keeps the rotation its cached options already hold,
                        // which may come from an earlier refresh.
                        if (bearingAngle != 0f) {
                            markerOptions.rotation(introItem.offsetY + bearingAngle)
                        }
                        markerOptions
                    }.toList()

                    // This uses the same sequence as refreshIntroMarkers: keep the visible labels,
                    // remove the rest, then add the visible set again.
                    if (introMarkers.isNotEmpty()) {
                        introMarkers.removeAll(initMarkers.toSet())
                        introMarkers.toList().forEach { introMarker ->
                            currEfbMap.djMap.removeMarker(introMarker.id, false)
                        }
                    }

                    currEfbMap.djMap.addMarkers(initMarkers)
                    introMarkers.clear()
                    introMarkers.addAll(initMarkers)
                }
                // 取消显示
                else {
                    removeIntroMarkers(currEfbMap)
                }

            }

        }

    }

    /**
     * Outside Navigation_Rotation, labels that were rotated are reset once with angle 0 so they
     * show their offsetY alone. Unlike onBearingChanged, the angle is passed without negation.
     */
    fun onMapRotated(angle: Float) {
        bearingAngle = angle
        if (!layerEnabled || introMarkers.isEmpty()) return

        val fragment = fragmentRef?.get() ?: return
        val currEfbMap = fragment.getEfbMap()
        if (!(currEfbMap.mapMode == EfbMap.MapMode.Navigation_Rotation)) {
            if (introRotated) {
                refreshIntroMarkers(0f) // rotate back to 0
                introRotated = false
            }
            return
        }
        introRotated = true
        // bearing in-degrees
        refreshIntroMarkers(angle)

    }

    /**
     * Must be called before the other methods, because each of them returns early when no fragment
     * is set.
     */
    fun setFragment(fragment: FlightFragment) {
        this.fragmentRef = WeakReference(fragment)
    }

    /**
     * The scale flags are computed once here: centre markers are allowed up to 50000 and labels up
     * to 20000. Disabling the layer clears both the map and the caches, so enabling it again
     * reloads the database.
     */
    fun setLayerEnabled(checked: Boolean) {
        layerEnabled = checked
        val fragment = fragmentRef?.get() ?: return
        val currEfbMap = fragment.getEfbMap()
        val scope = fragment.viewLifecycleOwner.lifecycleScope
        val supportNAIPMarkerLayer = NaipMeltaNo.ScaleLimits.isScaleBarAtMost50000(currEfbMap!!)
        val supportIntroMarkerLayer = NaipMeltaNo.ScaleLimits.isScaleBarAtMost20000(currEfbMap)
        if (checked) {
            scope.launch {
                showLayer(supportNAIPMarkerLayer, supportIntroMarkerLayer)
            }
        } else {
            clearOverlays()
        }
    }

}
