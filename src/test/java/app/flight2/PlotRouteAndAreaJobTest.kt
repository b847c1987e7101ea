/*
 * Four Robolectric tests drive the plotting panel and the measuring tool through a
 * FlightMapSession. start opens the session on a fresh store folder, sets a GPS fix and empties
 * the four plot tables. open clicks a tab, waits for its list fragment and presses the add row;
 * tap feeds one synthetic tap at a lat/lng to the VTM map; click presses a view by id. Saved lines
 * and regions are read back through DBUtil and the DAOs, and keptNames reads the server's
 * flyelements collection from store.json. open calls start only when no session exists, so a test
 * may call start first and open later.
 */
package app.flight2

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brilator.entities.daoutil.DBController
import com.brilator.entities.daoutil.DBUtil
import com.brilator.module.ui.meltano.line.FlightItemLineFragment
import com.brilator.module.ui.meltano.region.FlightItemAreaFragment
import com.brilator.views.fragment.flightmap.FlightMapLeftAdapter
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbMarkerLayer
import com.garsarel.map.vtm.VtmEfbMap
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.oscim.android.input.AndroidMotionEvent
import org.oscim.event.Gesture
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The jobs: from the plotting panel's line (area) list the user starts a new route (polygon area),
 * taps its points on the map and saves it: a line (region) with those points is stored and the
 * server keeps it among the user's plotted elements. The left menu's measuring tool labels the
 * distance and bearing between taps and its panel shows the total.
 */
@RunWith(RobolectricTestRunner::class)
class PlotRouteAndAreaJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var session: FlightMapSession
    /**
     * Set by start and read by keptNames.
     */
    private lateinit var store: File

    @After
    fun close() = session.close()

    @Test
    fun aRouteTappedOnTheMapIsSavedAsALine() {
        open(R.id.rb_menu_line) { it is FlightItemLineFragment }
        tap(30.6, 114.4)
        tap(30.7, 114.6)
        tap(30.8, 114.5)
        click(R.id.tv_add_line_save)

        // Waits up to 20 s for the line to be marked uploaded. orEmpty covers a null result from
        // loadLinesByJsonType.
        session.until(20_000) { DBUtil.loadLinesByJsonType("1").orEmpty().any { it.uploaded } }
        // Exactly one line exists because start emptied the tables.
        val line = DBUtil.loadLinesByJsonType("1")!!.single()
        val points = DBUtil.getLinePointsById(line.id).sortedBy { it.sortNo }
        // Each lat is rounded to two decimals, so 30.6 stored gives 3060 and then 30.6.
        assertEquals(listOf(30.6, 30.7, 30.8), points.map { Math.round(it.lat * 100) / 100.0 })
        // keptNames returns every kept element's name, so the server must hold only this new line.
        assertEquals(listOf(line.name), keptNames())
    }

    @Test
    fun anAreaTappedOnTheMapIsSavedAsARegion() {
        open(R.id.rb_menu_area) { it is FlightItemAreaFragment }
        tap(30.6, 114.4)
        tap(30.7, 114.6)
        tap(30.5, 114.6)
        click(R.id.tv_add_area_save)

        val regions = DBController.getInstance().efbDaoSession.regionDao
        // The upload flag is awaited the same way as for lines.
        session.until(20_000) { regions.loadAll().any { it.uploaded } }
        val region = regions.loadAll().single()
        val corners = DBController.getInstance().efbDaoSession.regionPointDao.loadAll()
            .filter { it.regionId == region.id }.sortedBy { it.sortNo }
        // Region corners store lat as a nullable float, hence the !! before rounding.
        assertEquals(listOf(30.6, 30.7, 30.5), corners.map { Math.round(it.lat!! * 100) / 100.0 })
        assertEquals(listOf(region.name), keptNames())
    }

    @Test
    fun theMeasuringToolShowsDistanceAndBearingBetweenTaps() {
        start()
        // Switches the distance tool on before the two taps.
        measure()
        tap(30.5, 114.3)
        tap(30.6, 114.3)
        // 0.1° of latitude due north: 11.1 km at 0°
        val labels = (session.flightMap.efbMap as VtmEfbMap).layers.filterIsInstance<EfbMarkerLayer>()
            .flatMap { it.itemList.orEmpty() }.map { it.title }
        // The full label list is the failure message, so a mismatch shows every marker title
        // found.
        assertTrue(labels.toString(), labels.contains("11.1千米0°"))
        // the measuring panel shows the total
        val panel = session.flightMap.requireView().findViewById<View>(R.id.flight_part_measure_distance_line)
        assertEquals(View.VISIBLE, panel.visibility)
        // The total here is the same 11.1 km as the single leg, since only two points were tapped.
        assertEquals("总长11.1千米", panel.findViewById<TextView>(R.id.tv_measure_distance_line_name).text.toString())
    }

    @Test
    fun aRouteDrawnAfterMeasuringIsSavedUnderItsTypedName() {
        start()
        measure()
        tap(30.5, 114.3)
        tap(30.6, 114.3)
        // Clicking the distance checkbox a second time toggles it back before the route is drawn.
        measure()
        // The session already exists, so open does not call start again.
        open(R.id.rb_menu_line) { it is FlightItemLineFragment }
        // The name is typed into the add-line panel before any point is tapped.
        session.flightMap.requireView().findViewById<EditText>(R.id.et_add_line_name).setText("巡逻一号")
        tap(30.6, 114.4)
        tap(30.7, 114.6)
        click(R.id.tv_add_line_save)

        // Waits only for the line to be stored, not for its upload.
        session.until { DBUtil.loadLinesByJsonType("1").orEmpty().isNotEmpty() }
        assertEquals(listOf("巡逻一号"), DBUtil.loadLinesByJsonType("1")!!.map { it.name })
    }

    /** Logs in; the user's plot database (shared by the tests of this JVM) starts empty. */
    private fun start() {
        store = tmp.newFolder("store")
        session = FlightMapSession(store)
        session.driver.step("gps:30.5,114.3,500")
        val dao = DBController.getInstance().efbDaoSession
        // All four plot tables are emptied because the database outlives each test in this JVM.
        listOf(dao.lineDao, dao.linePointDao, dao.regionDao, dao.regionPointDao).forEach { it.deleteAll() }
    }

    /** Taps the left menu's measuring tool. */
    private fun measure() {
        val menu = session.flightMap.requireView().findViewById<RecyclerView>(R.id.rv_flight_left_menu)
        // Laying the menu out at 300×4000 px binds its rows, so findCheckBoxByAlias can find the
        // distance item.
        menu.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 300, 4000)
        val item = (menu.adapter as FlightMapLeftAdapter).findCheckBoxByAlias("distance")!!
        // The click is made while the view reports itself pressed, and the pressed state is
        // cleared right after.
        item.isPressed = true
        item.performClick()
        item.isPressed = false
        session.driver.settle(java.time.Duration.ofMillis(300))
    }

    /** Logs in (unless started), opens the plotting panel's tab and taps its add button. */
    private fun open(tab: Int, list: (Fragment) -> Boolean) {
        // ::session.isInitialized lets open reuse a session that start already created.
        if (!::session.isInitialized) start()
        session.flightMap.requireView().findViewById<View>(tab).performClick()
        session.until { session.flightMap.childFragmentManager.fragments.any { list(it) && it.isVisible } }
        // The wait above ensures a visible fragment of the requested kind exists, so first cannot
        // throw here.
        session.flightMap.childFragmentManager.fragments.first { list(it) && it.isVisible }
            .requireView().findViewById<View>(R.id.itemAddRootView).performClick()
        session.driver.settle(java.time.Duration.ofMillis(300))
    }

    private fun tap(lat: Double, lng: Double) {
        val map = session.flightMap.efbMap as VtmEfbMap
        val screen = map.toScreenPoint(EfbLatLngPoint(lat, lng))!!
        val t = SystemClock.uptimeMillis()
        // One ACTION_UP at the projected point, with equal down and event times, sent as a TAP.
        map.onGesture(Gesture.TAP, AndroidMotionEvent().wrap(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, screen.x, screen.y, 0)))
        session.driver.settle(java.time.Duration.ofMillis(100))
    }

    /**
     * Returns performClick's result, which the tests do not use.
     */
    private fun click(id: Int) = session.flightMap.requireView().findViewById<View>(id).performClick()

    /** The names of the plotted elements the server keeps. */
    private fun keptNames(): List<String> {
        // The file appears only once the server replacement writes its first record.
        session.until { File(store, "store.json").exists() }
        return JsonParser.parseString(File(store, "store.json").readText()).asJsonObject
            .getAsJsonObject("collections").getAsJsonArray("mutualefb/api/v1/flyelements")
            .map { it.asJsonObject["name"].asString }
    }
}
