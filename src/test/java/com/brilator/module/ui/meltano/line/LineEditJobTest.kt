package com.brilator.module.ui.meltano.line

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilator.entities.Line
import com.brilator.entities.LinePoint
import com.brilator.entities.daoutil.DBController
import com.brilator.entities.daoutil.DBUtil
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.org.oscim.drag.DragGestureHandler
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.oscim.android.input.AndroidMotionEvent
import org.oscim.event.Gesture
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import java.io.File
import java.util.Date

/**
 * The job: the user opens a stored route from the plotting panel's line list ("more" → edit),
 * taps a further point on the map and saves: the line's stored points change, its name stays. Reshaping it on the
 * map (a point dragged, a leg's middle dragged out into a new point, a point deleted through its
 * marker's popup) changes the stored line and the one the server keeps alike.
 */
@RunWith(RobolectricTestRunner::class)
class LineEditJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var session: FlightMapSession

    @After
    fun close() = session.close()

    @Test
    fun aStoredRouteEditedOnTheMapKeepsItsNewPointAndItsName() {
        val store = tmp.newFolder("store")
        val panel = openEditor(store)
        assertEquals("Route Alpha", panel.findViewById<TextView>(R.id.et_edit_line_name).text.toString())

        tap(30.65, 114.60)
        panel.findViewById<View>(R.id.tv_edit_line_save).performClick()

        val points = DBUtil.getLinePointsById("route-1").sortedBy { it.sortNo }
        assertEquals(listOf(30.50, 30.60, 30.55, 30.65), points.map { Math.round(it.lat * 100) / 100.0 })
        assertEquals(View.GONE, panel.visibility)
        // the route keeps its name, on the server too
        session.until(20_000) { kept(store)?.get("name")?.asString == "Route Alpha" }
    }

    @Test
    fun aStoredRouteIsReshapedByDraggingInsertingAndDeletingPoints() {
        val store = tmp.newFolder("store")
        val panel = openEditor(store)

        // B's marker: its popup's drag handle pulled to a new place
        tap(30.60, 114.40)
        popupClick(R.id.itemDrag)
        drag(30.62, 114.42)
        // the A-B leg's middle marker pulled out: a new point between A and B
        tap(30.56, 114.36)
        drag(30.50, 114.40)
        // C's marker: delete
        tap(30.55, 114.50)
        popupClick(R.id.itemDelete)
        panel.findViewById<View>(R.id.tv_edit_line_save).performClick()

        val reshaped = listOf(30.50 to 114.30, 30.50 to 114.40, 30.62 to 114.42)
        val points = DBUtil.getLinePointsById("route-1").sortedBy { it.sortNo }
        assertEquals(reshaped, points.map { round(it.lat) to round(it.lng) })
        // the server keeps the route with its new points
        session.until(20_000) { keptPoints(store) == reshaped }
    }

    private fun round(v: Double) = Math.round(v * 100) / 100.0

    /** Route-1 as the server keeps it (null before its upload). */
    private fun kept(store: File): JsonObject? {
        val file = File(store, "store.json")
        if (!file.exists()) return null
        return JsonParser.parseString(file.readText()).asJsonObject.getAsJsonObject("collections")
            .getAsJsonArray("mutualefb/api/v1/flyelements")?.map { it.asJsonObject }?.firstOrNull { it["id"].asString == "route-1" }
    }

    /** The points of route-1 as the server keeps it (none before its upload). */
    private fun keptPoints(store: File): List<Pair<Double, Double>> {
        val route = kept(store) ?: return emptyList()
        return route.getAsJsonArray("elementPoints").map { it.asJsonObject }.sortedBy { it["sort"].asInt }
            .map { round(it["lat"].asDouble) to round(it["lng"].asDouble) }
    }

    /** Logs in, stores route A-B-C and opens it from the plotting panel's line list ("more" → edit). */
    private fun openEditor(store: File): View {
        session = FlightMapSession(store)
        session.driver.step("gps:30.5,114.3,500")
        val dao = DBController.getInstance().getEFBDaoSession()
        // the user's plot database is shared by the tests of this JVM: the list starts empty
        dao.lineDao.deleteAll()
        dao.linePointDao.deleteAll()
        dao.lineDao.insert(Line().apply {
            id = "route-1"; name = "Route Alpha"; jsonType = "1"; color = "0x0000ff"; width = 2; createTime = Date(); active = 0; visible = 1; isVisible = true; delete = "0"
        })
        listOf(Triple("A", 30.50, 114.30), Triple("B", 30.60, 114.40), Triple("C", 30.55, 114.50)).forEachIndexed { i, (name, lat, lng) ->
            dao.linePointDao.insert(LinePoint().apply {
                id = "route-1-$i"; pointId = id; lineId = "route-1"; this.name = name; this.lat = lat; this.lng = lng; sortNo = i + 1
            })
        }

        val map = session.flightMap
        map.requireView().findViewById<View>(R.id.rb_menu_line).performClick()
        session.until { map.childFragmentManager.fragments.any { it is FlightItemLineFragment && it.isVisible } }
        val lines = map.childFragmentManager.fragments.first { it is FlightItemLineFragment && it.isVisible }
            .requireView().findViewById<RecyclerView>(R.id.itemRV)
        session.until { lines.adapter!!.itemCount == 1 }
        lines.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        lines.layout(0, 0, 600, 2000)
        lines.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemMoreIV).performClick()
        // the "more" popup's edit action
        session.until { find(map.requireActivity().window.decorView, R.id.itemEditTV) != null }
        find(map.requireActivity().window.decorView, R.id.itemEditTV)!!.performClick()
        val panel = map.requireView().findViewById<View>(R.id.flight_part_edit_line)
        session.until { panel.visibility == View.VISIBLE }
        return panel
    }

    /** The marker popup's action. */
    private fun popupClick(id: Int) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        session.driver.settle(java.time.Duration.ofMillis(100))
    }

    /** The drag handle on the map pulled until the point lies at (lat, lng). */
    private fun drag(lat: Double, lng: Double) {
        val mapRoot = session.flightMap.requireView().findViewById<ViewGroup>(R.id.rl_flight_map)
        val handle = mapRoot.getChildAt(mapRoot.childCount - 1) as ImageView
        val screen = (session.flightMap.efbMap as VtmEfbMap).toScreenPoint(EfbLatLngPoint(lat, lng))!!
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP))
            handle.dispatchTouchEvent(MotionEvent.obtain(t, t, action, screen.x + handle.layoutParams.width, screen.y, 0))
        session.driver.settle(java.time.Duration.ofMillis(100))
    }

    private fun find(root: View, id: Int): View? {
        if (root.id == id && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), id)?.let { return it }
        return null
    }

    /** The map panned to the spot, then a finger's tap: the lift (which drops a drag handle) and the tap itself. */
    private fun tap(lat: Double, lng: Double) {
        val efbMap = session.flightMap.efbMap as VtmEfbMap
        efbMap.setPosition(EfbLatLngPoint(lat, lng))
        val screen = efbMap.toScreenPoint(EfbLatLngPoint(lat, lng))!!
        val t = SystemClock.uptimeMillis()
        efbMap.onGesture(DragGestureHandler.TAP, AndroidMotionEvent().wrap(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, screen.x, screen.y, 0)))
        efbMap.onGesture(Gesture.TAP, AndroidMotionEvent().wrap(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, screen.x, screen.y, 0)))
        session.driver.settle(java.time.Duration.ofMillis(100))
    }
}
