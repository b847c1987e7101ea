/*
 * Handles taps and marker actions on the flight map. A tap is turned into a map coordinate, gets a
 * blue pending line from the last known location and a numbered pending marker, and opens a popup
 * above it. addTempLine confirms a marker: it copies it into tempMarkers and extends one temp line
 * that starts at the current location. It also deactivates the active stored line and publishes a
 * list built from a start point plus every temp marker to the snapshot LiveData. The layers,
 * pending overlays, temp line and temp markers live in the singleton and are shared by all calls;
 * the layers stay null until a tap or addTempLine creates them, so earlier removals do nothing.
 */
package app.flight

import android.graphics.Color
import android.graphics.PointF
import android.view.Gravity
import androidx.core.content.ContextCompat
import app.location.LocationManager2
import app.mivenia.export.MiveNiaPresenter
import app.tracks.TrackSourceRegistry
import com.brilator.app.BaseApplication
import com.brilator.beans.DrawMode
import com.brilator.beans.ListenerModel
import com.brilator.beans.PointBean
import com.brilator.beans.common.LineActionBean
import com.brilator.beans.event.EventEditPoints
import com.brilator.entities.Line
import com.brilator.entities.LinePoint
import com.brilator.entities.daoutil.DBController
import com.brilator.entities.daoutil.DBUtil
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.di.persistence.mapping.MapPoint
import com.brilator.module.ui.flight.FlightLayerUtil
import com.brilator.module.ui.meltano.line.FlightItemLineFragment
import com.brilator.module.ui.meltano.line.popup.LineButtonState
import com.brilator.module.ui.mivenia.MiveNiaItem
import com.brilator.module.ui.track.TrackSource
import com.brilator.utils.IdGenerator
import com.brilator.utils.LogUtil2
import com.brilator.utils.ToastUtil
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbLine
import com.garsarel.map.EfbMarker
import com.garsarel.map.EfbMarkerLayer
import com.garsarel.map.EfbMotionEvent
import com.garsarel.map.EfbVectorLayer
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import com.garsarel.map.vtm.VtmEfbVectorLayer
import com.garsarel.utils.MapUtils
import java.util.concurrent.CopyOnWriteArrayList

class MapEventUtil {
    private val TAG = "MapEventUtil"
    /**
     * Created lazily and added to the map by handleMapTap or addTempLine; until then every ?. call
     * on it is skipped.
     */
    private var markerLayer: EfbMarkerLayer? = null
    private var vectorLayer: EfbVectorLayer? = null

    /**
     * The marker for the latest tap that has not been confirmed; each new tap replaces it.
     */
    private var pendingMarker: EfbMarker? = null

    /**
     * The line from the last known location to the latest tap; at most one exists at a time.
     */
    private var pendingLine: EfbLine? = null

    /**
     * Set by sendPlottingPointEdit; updatePlottedPoint matches its coordinates to find the
     * pending-line vertex to replace.
     */
    private var selectedMarker: EfbMarker? = null

    fun getPendingMarker(): EfbMarker? = pendingMarker

    private val waypointPrefix = "航点"

    /**
     * Confirmed markers in the order they were added; this order sets the vertex order of tempLine
     * and the order of the published list, and drives waypoint numbering.
     */
    val tempMarkers = mutableListOf<EfbMarker>()

    companion object {
        // The singleton is built on first access to instance; lazy without a mode argument is
        // synchronized.
        private val instanceLazy = lazy { MapEventUtil() }
        @JvmStatic val instance: MapEventUtil
            get() = instanceLazy.value

        // Shared across instances and handed out mutable by getMarkerIds; onMarkerClicked removes
        // each id from the map and then empties it.
        private val markerIdList = arrayListOf<String>()
        fun getMarkerIds() = markerIdList
    }

    private fun isLineActive(line: Line?): Boolean {
        return line != null && line.isActive
    }

    /**
     * Removes and refreshes each pending overlay that exists and nulls its field, so a second call
     * does nothing.
     */
    fun clearPendingOverlays() {
        pendingMarker?.let { m ->
            markerLayer?.remove(m)
            markerLayer?.update()
            pendingMarker = null
        }
        pendingLine?.let { l ->
            vectorLayer?.remove(l)
            vectorLayer?.update()
            pendingLine = null
        }
    }

    private fun showPopup(
        fragment: FlightFragment,
        newTapPoint: EfbLatLngPoint,
        screenPoint: PointF,
        curMarker: EfbMarker?
    ) {
        // Stays null when there is no last location; the popup receives it as is.
        var eventLatLngPoint: EfbLatLngPoint? = null
        LocationManager2.getInstance().lastLocation?.let { location ->
            eventLatLngPoint = EfbLatLngPoint(location.latitude, location.longitude)
        }
        val popup = MapEventPopup(fragment, newTapPoint, eventLatLngPoint, curMarker)
        // The popup's measured height is used as the upward offset, so its top sits that many
        // pixels above the tap; for example, a tap at y=500 with height 120 is shown at y=380.
        val popupWidth = popup.contentView.measuredHeight
        val popupHeightAbove = popupWidth.toFloat()
        val popupX = screenPoint.x
        val popupY = screenPoint.y - popupHeightAbove
        popup.showAtLocation(fragment.mapView, Gravity.NO_GRAVITY, popupX.toInt(), popupY.toInt())
    }

    private fun handleMapTap(fragment: FlightFragment, event: EfbMotionEvent) {
        // Both layers must exist before drawPendingLine and addPendingMarker run, because their ?.
        // calls would otherwise silently skip drawing.
        if (vectorLayer == null) {
            vectorLayer = VtmEfbVectorLayer(fragment.getEfbMap() as VtmEfbMap)
            fragment.getEfbMap().addLayer(vectorLayer)
        }
        if (markerLayer == null) {
            markerLayer = VtmEfbMarkerLayer(fragment.getEfbMap() as VtmEfbMap)
            fragment.getEfbMap().addLayer(markerLayer)
        }

        val screenPoint = event.screenPoint
        val screenPointF = PointF(screenPoint.x, screenPoint.y)
        val newTapPoint = fragment.getEfbMap().fromScreenPoint(screenPointF)!!
        drawPendingLine(fragment, newTapPoint)
        // Runs even when drawPendingLine returned early for lack of a location, so the marker and
        // popup still appear without a new line.
        addPendingMarker(newTapPoint)
        showPopup(fragment, newTapPoint, screenPointF, pendingMarker)
    }

    private fun drawPendingLine(fragment: FlightFragment, newPoint: EfbLatLngPoint) {
        val myLocation = LocationManager2.getInstance().lastLocation
        // Each branch shows a dialog or toast and returns without drawing, leaving any earlier
        // pending line on the map.
        if (myLocation == null) {
            if (!PermissionXUtils.isLocationServiceEnabled(fragment.requireContext())) {
                PermissionXUtils.showLocationServiceDialog(fragment.requireActivity());
                return
            }
            if (PermissionXUtils.hasStoragePermission(fragment.requireContext())) {
                ToastUtil.getDefault().showToast("当前定位不可用, 请检查位置信息是否开启")
                return
            }
            ToastUtil.getDefault().showToast("位置信息权限暂未授权")
            return
        }
        val startPoint = EfbLatLngPoint(myLocation.latitude, myLocation.longitude)

        // The old line is removed before the new one is added so the layer holds only one pending
        // line; a single update after the add refreshes both changes.
        pendingLine?.let { line -> vectorLayer?.remove(line) }

        val newLine = EfbLine().apply {
            lineColor = Color.BLUE
            lineWidth = 2f
            points.add(startPoint)
            points.add(newPoint)
        }

        vectorLayer?.add(newLine)
        vectorLayer?.update()
        pendingLine = newLine
    }

    private fun addPendingMarker(newPoint: EfbLatLngPoint) {
        pendingMarker?.let { marker -> markerLayer?.remove(marker) }

        // number the new waypoint after the highest existing one
        val waypoints = tempMarkers.filter { marker ->
            val pattern = "^$waypointPrefix\\d+$".toRegex()
            return@filter pattern.matches(marker.title)
        }

        // Only titles that are the prefix followed by digits alone count. For example, temp
        // markers titled prefix+1, prefix+3 and a renamed one give a max of 3 and a new title of
        // prefix+4, and no matches give prefix+1. The pending marker itself is not in tempMarkers,
        // so it never affects the count.
        val maxIndex = waypoints.map { it.title.replace(waypointPrefix, "").toInt() }.maxOrNull()
        val newTitle = if (maxIndex != null) "$waypointPrefix${maxIndex + 1}" else "$waypointPrefix${1}"

        val curBitmap = BaseApplication.getAppContext()
        val newMarker = EfbMarker().apply {
            // The millisecond timestamp id is what showMarkerPopup, onMarkerClicked,
            // removeTempMarker and updatePlottedPoint compare against.
            id = System.currentTimeMillis().toString()
            title = newTitle
            icon = ContextCompat.getDrawable(curBitmap, R.mipmap.adsicon)
            point = newPoint
        }
        markerLayer?.add(newMarker)
        markerLayer?.update()
        pendingMarker = newMarker
    }

    fun sendPlottingPointEdit(
        fragment: FlightFragment,
        marker: EfbMarker?
    ) {
        LogUtil2.errorTagged("eventPointEdit", "addPlottingPoint:${marker}")
        // Recorded before the null check, so a null marker also clears the selection that
        // updatePlottedPoint later relies on.
        selectedMarker = marker
        if (marker == null) {
            return
        }
        // A missing or empty id is replaced only in the event and the saved point; the marker's
        // own id is left unchanged.
        val pointId = if (marker.id.isNullOrEmpty()) MapUtils.UUIDGenerator() else marker.id
        val pointName = marker.title
        val dbPoint = MapPoint(
            pointId = pointId,
            name = marker.title,
            latitude = marker.point.lat,
            longitude = marker.point.lng,
            iconType = marker.iconType.toString()
        )
        // Wraps the marker as a single-point item in point draw mode, flagged as long-press, and
        // hands it to the fragment for editing.
        val eventEf = EventEditPoints(
            pointId, DrawMode.POINT
        ).apply {
            mapItem = MapItem(
                flyElementId = pointId,
                name = pointName,
                elementType = "0",
                visible = true,
                points = listOf(dbPoint)
            )
            isLongPressMode = true
        }
        fragment.eventPointEdit(eventEf)
    }

    fun addTempLine(
        fragment: FlightFragment,
        marker: EfbMarker?,
        newItem: Boolean
    ) {
        if (marker == null) {
            return
        }

        // Without a location nothing has been changed yet, so the early return leaves all state as
        // it was.
        val myLocation = LocationManager2.getInstance().lastLocation
        if (myLocation == null) {
            ToastUtil.getDefault().showToast("当前定位不可用, 请检查位置信息是否开启")
            return
        }

        // With no DAO session the call stops silently, before any line is deactivated or overlay
        // touched.
        val daoSession = DBController.getInstance().getEFBDaoSession() ?: return
        val lineDao = daoSession.getLineDao()

        // Only the first active stored line is handled. It is marked inactive, saved, given its
        // reloaded points, and announced through three global events; the last event passes its
        // visibility and the inverse.
        DBUtil.loadLineFromDB().stream()
            .filter { line: Line -> isLineActive(line) }
            .findFirst()
            .orElse(null)
            ?.let {
                it.setActive(FlightItemLineFragment.ZERO)
                it.buttonState = LineButtonState.INACTIVE.value
                lineDao.update(it)

                val beans = FlightLayerUtil.loadLinePointBeans(it.id)
                it.pointBeanList = beans

                FlightLayerUtil.postLineEventGlobal(it, ListenerModel.ACTIVE, false, true)
                FlightLayerUtil.postLineEventGlobal(it, ListenerModel.VISIBLE, false, true)
                FlightLayerUtil.postLineEventGlobal(it, ListenerModel.VISIBLE, it.isVisible, !it.isVisible)
            }
        // The line action is stopped whether or not an active line was found.
        fragment.getFlightSnapshot()?.changeLineAction(LineActionBean.STOP)

        if (vectorLayer == null) {
            vectorLayer = VtmEfbVectorLayer(fragment.getEfbMap() as VtmEfbMap)
            fragment.getEfbMap().addLayer(vectorLayer)
        }
        if (markerLayer == null) {
            markerLayer = VtmEfbMarkerLayer(fragment.getEfbMap() as VtmEfbMap)
            fragment.getEfbMap().addLayer(markerLayer)
        }

        // A copy is used because clearPendingOverlays below removes the pending marker object from
        // the layer; the copy is a separate object and stays.
        val newMarker = EfbMarker().apply {
            id = marker.id
            point = marker.point
            title = marker.title
            icon = marker.icon
        }


        LogUtil2.errorTagged(TAG,"addTempLine needAddPoint:$newItem newMarker:${newMarker.title}-${newMarker.id}")
        // When newItem is false, the copy is only tracked in tempMarkers and is not added to the
        // marker layer here.
        if (newItem) {
            markerLayer?.add(newMarker)
            markerLayer?.update()
        }
        tempMarkers.add(newMarker)

        val startPoint = EfbLatLngPoint(myLocation.latitude, myLocation.longitude)

        // The current location becomes the first vertex only when the line is created; later calls
        // just append. After three confirmations the line holds location, m1, m2, m3.
        if (tempLine == null) {
            tempLine = EfbLine().apply {
                lineColor = Color.BLUE
                lineWidth = 2f
                points.add(startPoint)
            }
            tempLine!!.points.add(newMarker.point)
            vectorLayer?.add(tempLine)
            vectorLayer?.update()
        } else {
            tempLine!!.points.add(newMarker.point)
            vectorLayer?.update(tempLine)
            vectorLayer?.update()
        }

        // The confirmed point now lives in tempMarkers and tempLine, so the pending marker and
        // line are dropped.
        clearPendingOverlays()

        val flightSnapshot = fragment.getFlightSnapshot() ?: return
        // The published list always starts with an entry for the current location, followed by
        // every temp marker in order, so it is rebuilt in full on each call.
        val points = mutableListOf<LinePoint>()
        points.add(LinePoint().apply {
            name = "起飞点"
            pointId = IdGenerator.generateId()
            lat = startPoint.lat
            lng = startPoint.lng
        })
        tempMarkers.forEach {
            points.add(LinePoint().apply {
                name = it.title
                id = it.id
                lat = it.point.lat
                lng = it.point.lng
            })
        }
        val list = points.map { PointBean().swap(it) }.toMutableList()
        TrackSourceRegistry.getInstance().add(TrackSource.tempLine)
        val miveNiaItems =
            CopyOnWriteArrayList<MiveNiaItem>()
        MiveNiaPresenter.populateItems(null, miveNiaItems, list)
        // Index 0 is the start-location entry, which is shown as already passed.
        miveNiaItems[0].isPassed = true
        flightSnapshot.getMiveNiaListLiveData().value = miveNiaItems
    }

    /**
     * Only addTempLine creates this line, removeTempMarker shortens it, and clearTempLine removes
     * it.
     */
    private var tempLine: EfbLine? = null

    fun onMapEvent(fragment: FlightFragment, event: EfbMotionEvent) {
        handleMapTap(fragment, event)
    }

    /**
     * Undoes everything addTempLine built except the LiveData list: it unregisters the track
     * source, drops pending overlays, the line and every temp marker, and refreshes the marker
     * layer once.
     */
    fun clearTempLine() {
        TrackSourceRegistry.getInstance().remove(TrackSource.tempLine)
        clearPendingOverlays()
        tempLine?.let {
            vectorLayer?.remove(tempLine)
            vectorLayer?.update()
            tempLine = null
        }
        tempMarkers.forEach {
            markerLayer?.remove(it)
        }
        markerLayer?.update()
        tempMarkers.clear()
    }

    fun onMarkerClicked(fragment: FlightFragment?, curMarker: EfbMarker?) {
        if (curMarker == null) {
            return
        }
        // Removes every recorded id from the underlying map, then empties the list so the next
        // click starts clean.
        markerIdList.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEach {
                fragment?.getEfbMap()?.djMap?.removeMarker(it)
            }
            markerIdList.clear()
        }
        // Clicking the pending marker dismisses the pending overlays. Any other marker, temp ones
        // included, clears the published list instead.
        if (curMarker.id == pendingMarker?.id) {
            clearPendingOverlays()
            return
        }
        val flightSnapshot = fragment?.getFlightSnapshot() ?: return
        flightSnapshot.getMiveNiaListLiveData().value = null
    }

    fun removeTempMarker(fragment: FlightFragment?, curMarker: EfbMarker?) {
        if (curMarker == null) {
            return
        }
        // Only markers tracked in tempMarkers are handled; unknown ids return without any change.
        val marker = tempMarkers.firstOrNull { it.id == curMarker.id } ?: return
        // Removes the first vertex equal to the marker's point, which is the point appended for it
        // in addTempLine.
        tempLine?.points?.remove(marker.point)
        vectorLayer?.update(tempLine)
        vectorLayer?.update()

        markerLayer?.remove(marker)
        markerLayer?.update()
        tempMarkers.remove(marker)

        val flightSnapshot = fragment?.getFlightSnapshot() ?: return
        val miveNiaItems = flightSnapshot.getMiveNiaListLiveData().value as MutableList<MiveNiaItem>? ?: return

        // The item is matched by pointId against the marker id. After removal, only the new first
        // item is marked passed and all others are reset.
        val deleteIndex = miveNiaItems.indexOfFirst { it.pointId == curMarker.id }
        if (deleteIndex != -1) {
            miveNiaItems.removeAt(deleteIndex)

            miveNiaItems.forEachIndexed { index, miveNiaItem ->
                miveNiaItem.isPassed = index == 0
            }

            val flightSnapshot = fragment?.getFlightSnapshot() ?: return
            flightSnapshot.getMiveNiaListLiveData().value = miveNiaItems
        }
    }

    /**
     * Returns true after opening the popup for the pending marker or a temp marker with the same
     * id, and false for any other marker.
     */
    fun showMarkerPopup(fragment: FlightFragment, marker: EfbMarker): Boolean {
        if (pendingMarker?.id == marker.id) {
            val screenPoint = fragment.getEfbMap().toScreenPoint(marker.point)
            showPopup(fragment, marker.point, screenPoint!!, pendingMarker)
            return true
        }
        val tempMarker = tempMarkers.firstOrNull { it.id == marker.id }
        tempMarker?.let {
            val screenPoint = fragment.getEfbMap().toScreenPoint(marker.point)
            showPopup(fragment, marker.point, screenPoint!!, it)
            return true
        }
        return false
    }

    fun updatePlottedPoint(fragment: FlightFragment, item: MapItem) {
        try {
            // Applies only to the item that describes the current pending marker; any !! failure
            // on its points is caught by the outer try.
            if (pendingMarker?.id != item.flyElementId) {
                return
            }
            val point = EfbLatLngPoint(
                item.points!![0].latitude!!,
                item.points!![0].longitude!!
            )
            try {
                // The vertex is found by exact lat/lng equality with selectedMarker. If none
                // matches, first throws and the inner catch skips the line change, so the marker
                // is still updated. For example, [loc, tap] with selectedMarker at tap becomes
                // [loc, new]; the new point is appended at the end.
                if (pendingLine != null && pendingLine!!.points.size > 1) {
                    val oldLatLngPoint = pendingLine?.points?.first { point ->
                        point.lat == selectedMarker?.point?.lat
                                && point.lng == selectedMarker?.point?.lng
                    }
                    oldLatLngPoint?.let { latLngPoint ->
                        vectorLayer?.remove(pendingLine)
                        vectorLayer?.update()
                        pendingLine?.points?.remove(latLngPoint)
                        pendingLine?.points?.add(point)
                        vectorLayer?.update(pendingLine)
                        vectorLayer?.update()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Renames and moves the pending marker to the edited values before the layer is
            // refreshed.
            pendingMarker?.apply {
                title = item.name
                this.point = point
            }
            markerLayer?.update(pendingMarker)

            val dataSource = fragment.getFlightDataSource() ?: return
            // Keeps the data source's list name in step with the edit; an item with no matching
            // pointId is left untouched.
            val updateIndex = dataSource.miveNiaItems.indexOfFirst {
                it.pointId == item.flyElementId
            }
            if (updateIndex != -1) {
                dataSource.miveNiaItems[updateIndex].pointName = item.name
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
