/*
 * Three Robolectric tests drive a FlightMapSession through the plotting panel's area lists. Each
 * test seeds the shared plot database through its DAOs, acts through views, map gestures, a popup
 * and an alert dialog, and then checks the stored rows and the store.json the server replacement
 * writes. Each test opens its own session on a temporary store folder, gives it a GPS fix and
 * empties the region and region-point tables before seeding. openList and gesture are the shared
 * steps: openList clicks a tab and waits for the matching list fragment, and gesture projects a
 * lat/lng to the screen and feeds one synthetic gesture to the VTM map.
 */
package app.flight2

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilator.entities.Region
import com.brilator.entities.RegionPoint
import com.brilator.entities.daoutil.DBController
import com.brilator.module.common.ProgressHelper
import com.brilator.module.ui.meltano.region.FlightItemAreaFragment
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.vtm.VtmEfbMap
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
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.util.Date

/**
 * The area jobs from the plotting panel's area lists: an area typed as a no-fly area in the
 * add-area panel is stored as one and listed among the no-fly areas; a stored area opened for edit
 * takes a corner dragged to a new place, and the server keeps the edited area; saved again, its
 * corners keep their remarks.
 */
@RunWith(RobolectricTestRunner::class)
class AreaJobsTest {
    /**
     * JUnit gives each test a fresh folder here and deletes it afterwards, so every session's
     * store starts empty.
     */
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Each test assigns this before doing anything else; if a test fails before that, close throws
     * on the uninitialized property.
     */
    private lateinit var session: FlightMapSession

    /**
     * Runs after every test, pass or fail, so the next test's session is the only one open.
     */
    @After
    fun close() = session.close()

    @Test
    fun aStoredAreaEditedByDraggingACornerKeepsTheNewCorner() {
        // The folder is kept so the test can later read the store.json that the server replacement
        // writes into it.
        val store = tmp.newFolder("store")
        session = FlightMapSession(store)
        // Sets the position to 30.5, 114.3, which is about 0.1° to 0.15° west of the corners
        // seeded below.
        session.driver.step("gps:30.5,114.3,500")
        // The DAO session comes from a process-wide singleton, which is why the tables are emptied
        // before seeding.
        val dao = DBController.getInstance().getEFBDaoSession()
        // the user's plot database is shared by the tests of this JVM: the list starts empty
        dao.regionDao.deleteAll()
        dao.regionPointDao.deleteAll()
        // In openList, areaType "0" is what the area tab matches (the no-fly tab matches "1"), so
        // this row is listed under rb_menu_area.
        dao.regionDao.insert(Region().apply {
            id = "area-1"; name = "Z-EDIT"; jsonType = "1"; areaType = "0"; shape = 0; type = 0; delete = "0"; visible = 1
            color = 0xff0000ff.toInt(); lineColor = 0xff0000ff.toInt(); alpha = 3500; lineWidth = 1000; createTime = Date()
        })
        // Three corners with ids area-1-0 to area-1-2, names A1 to A3 and sortNo 1 to 3. The
        // second corner (30.53, 114.45) is the one tapped and dragged below. Coordinates are
        // stored as floats.
        listOf(30.50 to 114.40, 30.53 to 114.45, 30.48 to 114.45).forEachIndexed { i, (lat, lng) ->
            dao.regionPointDao.insert(RegionPoint().apply {
                id = "area-1-$i"; regionId = "area-1"; name = "A${i + 1}"; this.lat = lat.toFloat(); this.lng = lng.toFloat(); sortNo = i + 1
            })
        }

        val map = session.flightMap
        val areas = openList(R.id.rb_menu_area).requireView().findViewById<RecyclerView>(R.id.itemRV)
        // Passes only when the list shows exactly the one seeded region.
        session.until { areas.adapter!!.itemCount == 1 }
        // the map's own refresh draws the stored area (under its id) before the edit takes it over;
        // the area was stored after the start's refresh, so the map is asked again as after a change
        map.scheduleRefresh()
        // Waits until a marker titled with the area's name appears in the map's marker layer.
        session.until { map.mapView.dMap.layerManager.markerLayer.itemList.any { it.title == "Z-EDIT" } }
        // RecyclerView creates and binds row holders only during layout. Without an exact 600×2000
        // px measure and layout, findViewHolderForAdapterPosition(0) would return null.
        areas.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        areas.layout(0, 0, 600, 2000)
        // The row's edit icon opens the edit-area panel for this region.
        areas.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemEditIV).performClick()
        val panel = map.requireView().findViewById<View>(R.id.flight_part_edit_area)
        // The panel is part of the flight map's own view and only becomes visible once the edit
        // has started.
        session.until { panel.visibility == View.VISIBLE }

        // the corner's popup: drag, then the drag handle follows the finger to the new place
        gesture(Gesture.TAP, EfbLatLngPoint(30.53, 114.45))
        val app = RuntimeEnvironment.getApplication()
        // The popup opened by tapping the corner is reached through the shadow application's
        // latest popup window.
        session.until { Shadows.shadowOf(app).latestPopupWindow?.isShowing == true }
        // Choosing drag in the popup adds a drag handle as a child of the map root.
        Shadows.shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.itemDrag).performClick()
        val mapRoot = map.requireView().findViewById<ViewGroup>(R.id.rl_flight_map)
        // Takes the last ImageView child of the map root as the handle, on the basis that it was
        // added after any other ImageView there.
        val handle = (0 until mapRoot.childCount).map { mapRoot.getChildAt(it) }.last { it is ImageView }
        // The target screen point comes from the map's current projection, so it matches the view
        // as it is now laid out.
        val to = (map.efbMap as VtmEfbMap).toScreenPoint(EfbLatLngPoint(30.54, 114.46))!!
        val t = SystemClock.uptimeMillis()
        // A single ACTION_MOVE is sent, with x 50 dp to the right of the target and y unchanged.
        // The check below still expects the corner to round to the target itself, 30.54, 114.46.
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to.x + ProgressHelper.instance.dpToPxInt(50), to.y, 0))
        // The database is read straight after this click without waiting, while the upload is
        // awaited separately further down.
        panel.findViewById<View>(R.id.tv_edit_area_save).performClick()

        // Filtering by regionId and sorting by sortNo puts the points in A1 to A3 order.
        val corners = dao.regionPointDao.loadAll().filter { it.regionId == "area-1" }.sortedBy { it.sortNo }
        // Coordinates are rounded to two decimals because they come back as floats. For example,
        // 30.54f widens to about 30.5400009, times 100 rounds to 3054, and divided by 100.0 gives
        // 30.54.
        assertEquals(listOf(30.5 to 114.4, 30.54 to 114.46, 30.48 to 114.45),
            corners.map { Math.round(it.lat!! * 100) / 100.0 to Math.round(it.lng!! * 100) / 100.0 })
        // Saving hides the panel completely (GONE, not INVISIBLE).
        assertEquals(View.GONE, panel.visibility)
        // Waits up to 20 s for the region's uploaded flag, the sign that the server replacement
        // has accepted the edit.
        session.until(20_000) { dao.regionDao.load("area-1").uploaded }
        // store.json keys its collections by API path. single requires exactly one kept element
        // named Z-EDIT, and its elementPoints latitudes must appear in corner order.
        val kept = JsonParser.parseString(File(store, "store.json").readText()).asJsonObject
            .getAsJsonObject("collections").getAsJsonArray("mutualefb/api/v1/flyelements")
            .single { it.asJsonObject["name"].asString == "Z-EDIT" }.asJsonObject.getAsJsonArray("elementPoints")
        assertEquals(listOf(30.5, 30.54, 30.48), kept.map { Math.round(it.asJsonObject["lat"].asDouble * 100) / 100.0 })
    }

    @Test
    fun aStoredAreaSavedFromItsEditPanelKeepsItsCornersRemarks() {
        // Same seeding as the drag test, with area-2 and a remark "gate n" on each corner. Here
        // the panel is saved as soon as it opens, with nothing moved.
        session = FlightMapSession(tmp.newFolder("store"))
        session.driver.step("gps:30.5,114.3,500")
        val dao = DBController.getInstance().getEFBDaoSession()
        dao.regionDao.deleteAll()
        dao.regionPointDao.deleteAll()
        dao.regionDao.insert(Region().apply {
            id = "area-2"; name = "Z-NOTES"; jsonType = "1"; areaType = "0"; shape = 0; type = 0; delete = "0"; visible = 1
            color = 0xff0000ff.toInt(); lineColor = 0xff0000ff.toInt(); alpha = 3500; lineWidth = 1000; createTime = Date()
        })
        listOf(30.50 to 114.40, 30.53 to 114.45, 30.48 to 114.45).forEachIndexed { i, (lat, lng) ->
            dao.regionPointDao.insert(RegionPoint().apply {
                id = "area-2-$i"; regionId = "area-2"; name = "A${i + 1}"; remark = "gate ${i + 1}"
                this.lat = lat.toFloat(); this.lng = lng.toFloat(); sortNo = i + 1
            })
        }

        val map = session.flightMap
        val areas = openList(R.id.rb_menu_area).requireView().findViewById<RecyclerView>(R.id.itemRV)
        session.until { areas.adapter!!.itemCount == 1 }
        areas.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        areas.layout(0, 0, 600, 2000)
        areas.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemEditIV).performClick()
        val panel = map.requireView().findViewById<View>(R.id.flight_part_edit_area)
        session.until { panel.visibility == View.VISIBLE }
        // Nothing is changed before saving, so only the rewrite of the points can affect their
        // remarks.
        panel.findViewById<View>(R.id.tv_edit_area_save).performClick()

        val corners = dao.regionPointDao.loadAll().filter { it.regionId == "area-2" }.sortedBy { it.sortNo }
        assertEquals(listOf("gate 1", "gate 2", "gate 3"), corners.map { it.remark })
    }

    @Test
    fun anAreaTypedNoFlyInTheAddPanelIsStoredAndListedAsNoFly() {
        session = FlightMapSession(tmp.newFolder("store"))
        session.driver.step("gps:30.5,114.3,500")
        val dao = DBController.getInstance().getEFBDaoSession()
        dao.regionDao.deleteAll()
        dao.regionPointDao.deleteAll()
        val map = session.flightMap
        // The list's add row opens the add-area panel; the 300 ms settle lets it appear.
        openList(R.id.rb_menu_area).requireView().findViewById<View>(R.id.itemAddRootView).performClick()
        session.driver.settle(java.time.Duration.ofMillis(300))
        val panel = map.requireView().findViewById<View>(R.id.flight_part_add_area)
        // The type label shown before any choice is made in the picker.
        assertEquals("作业区", panel.findViewById<TextView>(R.id.addAreaType).text.toString())
        // the area type picker: 禁飞区
        panel.findViewById<View>(R.id.addAreaTypeRootView).performClick()
        // The type row's click opens an alert dialog. Clicking position 1 (id 1) picks its second
        // item, whose label the next assertion checks.
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        picker.listView.performItemClick(null, 1, 1)
        assertEquals("禁飞区", panel.findViewById<TextView>(R.id.addAreaType).text.toString())
        // Three taps place the three corners of a triangle.
        gesture(Gesture.TAP, EfbLatLngPoint(30.6, 114.4))
        gesture(Gesture.TAP, EfbLatLngPoint(30.7, 114.6))
        gesture(Gesture.TAP, EfbLatLngPoint(30.5, 114.6))
        panel.findViewById<View>(R.id.tv_add_area_save).performClick()

        // single holds because the tables were emptied at the start of the test and only this area
        // was added.
        val region = dao.regionDao.loadAll().single()
        // "1" is the areaType value that openList matches for the no-fly tab.
        assertEquals("1", region.areaType)
        // fill and outline take the draw colour
        assertEquals(region.color, region.lineColor)
        // Waiting for one row in the no-fly list shows the new region is listed there.
        val noFly = openList(R.id.rb_menu_noFly).requireView().findViewById<RecyclerView>(R.id.itemRV)
        session.until { noFly.adapter!!.itemCount == 1 }
    }

    /** Opens a tab of the plotting panel and returns its list fragment once shown. */
    private fun openList(tab: Int): FlightItemAreaFragment {
        val map = session.flightMap
        // rb_menu_noFly maps to areaType "1"; every other tab maps to "0".
        val areaType = if (tab == R.id.rb_menu_noFly) "1" else "0"
        // The lambda is re-run on each poll. It matches only a visible area-list fragment whose
        // areaType argument fits, so a hidden fragment for the other tab is never returned.
        val shown = { map.childFragmentManager.fragments.firstOrNull { it is FlightItemAreaFragment && it.isVisible && it.arguments?.getString("areaType") == areaType } }
        map.requireView().findViewById<View>(tab).performClick()
        session.until { shown() != null }
        // The cast cannot fail once the wait above has passed.
        return shown() as FlightItemAreaFragment
    }

    private fun gesture(g: Gesture, at: EfbLatLngPoint) {
        val efbMap = session.flightMap.efbMap as VtmEfbMap
        // The screen point follows the current projection; !! fails the test if the point cannot
        // be projected.
        val screen = efbMap.toScreenPoint(at)!!
        val t = SystemClock.uptimeMillis()
        // One ACTION_UP at that point, with equal down and event times, wrapped for VTM. The
        // caller chooses which gesture it represents.
        efbMap.onGesture(g, AndroidMotionEvent().wrap(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, screen.x, screen.y, 0)))
        // The 100 ms settle lets the map react before the next gesture.
        session.driver.settle(java.time.Duration.ofMillis(100))
    }
}
