package com.brilator.module.ui.meltano.point

import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brilator.module.di.persistence.AppDatabase
import com.google.gson.JsonParser
import com.brilator.views.diapopu.Add2LinePopu
import com.brilator.views.diapopu.PointDialog
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.vtm.VtmEfbMap
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The job: on the flight map the user long-presses a place, picks "add plotting point" in the
 * popup, names the point and saves it: it is stored, uploaded to the server, listed in the
 * plotting panel's point list and shown on the map. From its row's edit icon the user moves it to
 * a new latitude: stored, uploaded and shown there, where a tap opens its menu. An obstacle: 标绘 →
 * 障碍物 → 添加, a map tap opens the obstacle form there; saved, it is listed under 障碍物 and kept by
 * the server, and its map menu's 删除障碍点 deletes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
class PlotPointJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var session: FlightMapSession

    @After
    fun close() = session.close()

    @Test
    fun aLongPressedPlaceIsSavedAsANamedPointAndListed() {
        val store = tmp.newFolder("store")
        session = FlightMapSession(store)
        session.driver.step("gps:30.5,114.3,500")
        // the user's plot database is shared by the tests of this JVM: the point list starts empty
        val items = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).mapItemDao()
        runBlocking { items.deleteItemByIds(items.getItemsByFilter("1", "1").mapNotNull { it.mapID }) }
        val map = session.flightMap.efbMap as VtmEfbMap
        val screen = map.toScreenPoint(EfbLatLngPoint(30.6, 114.4))!!
        val t = SystemClock.uptimeMillis()
        map.onGesture(Gesture.LONG_PRESS, AndroidMotionEvent().wrap(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, screen.x, screen.y, 0)))
        session.until { Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.itemAddPlottingPoint).performClick()
        // the app's update notice (a dialog of its own) may come up above it on a loaded machine
        session.until { ShadowDialog.getShownDialogs().any { it is PointDialog } }
        val dialog = ShadowDialog.getShownDialogs().last { it is PointDialog } as PointDialog
        dialog.findViewById<EditText>(R.id.et_point_title)!!.setText("Lake")
        dialog.findViewById<View>(R.id.bt_point_dialog_ok)!!.performClick()

        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).mapItemDao()
        session.until { runBlocking { dao.getItemsByFilter("1", "1") }.any { it.name == "Lake" && it.uploaded } }
        val saved = runBlocking { dao.getItemsByFilter("1", "1") }.single { it.name == "Lake" }
        assertEquals(30.6, saved.points!![0].latitude!!, 1e-3)
        assertEquals(114.4, saved.points!![0].longitude!!, 1e-3)
        // the server keeps it among the user's plotted elements
        val kept = JsonParser.parseString(File(store, "store.json").readText()).asJsonObject
            .getAsJsonObject("collections").getAsJsonArray("mutualefb/api/v1/flyelements")
        assertEquals(1, kept.count { it.asJsonObject["name"].asString == "Lake" })

        // the plotting panel opens on its point list, which shows the point
        session.until { session.flightMap.childFragmentManager.fragments.any { it is FlightItemPointFragment && it.isVisible } }
        val points = session.flightMap.childFragmentManager.fragments.first { it is FlightItemPointFragment && it.isVisible }
        val rows = points.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        session.until { rows.adapter!!.itemCount == 1 }

        // the point shows on the map
        session.until { map.djMap.markerLayer.itemList.any { it.title == "Lake" } }

        // the user moves it: its row's edit icon opens the point's editor (修改航点) and brings the map
        // to the point; the latitude picker takes the new place and the editor saves it
        session.driver.step("tap:itemEditIV@0")
        session.until { ShadowDialog.getShownDialogs().any { it is PointDialog && it.isShowing } }
        listOf("tap:tv_point_latitude", "type:ed_d_degree=30.62", "tap:bt_number_picker_ok", "tap:bt_point_dialog_ok").forEach { session.driver.step(it) }
        session.until { runBlocking { dao.getItemsByFilter("1", "1") }.single().points!![0].latitude!! > 30.61 }
        val moved = runBlocking { dao.getItemsByFilter("1", "1") }.single()
        assertEquals(saved.flyElementId, moved.flyElementId)
        assertEquals(30.62, moved.points!![0].latitude!!, 1e-3)
        assertEquals(114.4, moved.points!![0].longitude!!, 1e-3)
        // the server's kept element moves with it
        session.until {
            JsonParser.parseString(File(store, "store.json").readText()).asJsonObject
                .getAsJsonObject("collections").getAsJsonArray("mutualefb/api/v1/flyelements").single().asJsonObject
                .getAsJsonArray("elementPoints")[0].asJsonObject["lat"].asDouble > 30.61
        }

        // the marker stands at the new place, where a tap opens the point's menu
        session.until { map.djMap.markerLayer.itemList.any { it.title == "Lake" && Math.abs(it.point.lat - 30.62) < 1e-3 } }
        val at = map.toScreenPoint(EfbLatLngPoint(30.62, 114.4))!!
        val t2 = SystemClock.uptimeMillis()
        map.onGesture(Gesture.TAP, AndroidMotionEvent().wrap(MotionEvent.obtain(t2, t2, MotionEvent.ACTION_UP, at.x, at.y, 0)))
        session.until { Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.let { it is Add2LinePopu && it.isShowing } }
    }

    @Test
    fun aTapInObstacleModeSavesAnObstacleThatItsMenuDeletes() {
        val store = tmp.newFolder("store")
        session = FlightMapSession(store)
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).mapItemDao()
        runBlocking { dao.deleteItemByIds(dao.getItemsByFilter("1", "4").mapNotNull { it.mapID }) }
        fun kept() = JsonParser.parseString(File(store, "store.json").readText()).asJsonObject
            .getAsJsonObject("collections").getAsJsonArray("mutualefb/api/v1/flyelements")
        listOf("tap:fl_statusbar_guide", "gps:39.5,116.38,500", "tap:text=标绘", "tap:rb_menu_obstacle", "tap:text=添加", "maptap:39.53,116.40").forEach { session.driver.step(it) }
        session.until { ShadowDialog.getShownDialogs().any { it is PointDialog && it.isShowing && it.findViewById<TextView>(R.id.tv_point_dialog_title)!!.text.toString() == "添加障碍物" } }
        listOf("type:et_point_title=Tower A", "type:et_point_high=120", "tap:bt_point_dialog_ok").forEach { session.driver.step(it) }

        // stored as an obstacle (layer 4) at the tapped place with its height, and kept by the server as one
        session.until { runBlocking { dao.getItemsByFilter("1", "4") }.any { it.name == "Tower A" && it.uploaded } }
        val saved = runBlocking { dao.getItemsByFilter("1", "4") }.single()
        assertEquals(39.53, saved.points!![0].latitude!!, 1e-3)
        assertEquals("120", saved.points!![0].elevation)
        assertEquals(1, kept().single { it.asJsonObject["name"].asString == "Tower A" }.asJsonObject["idenType"].asInt)

        // 障碍物 lists it; on the plain map its marker's menu deletes it
        listOf("tap:cb_flight_Obstacle", "tap:text=标绘", "tap:text=标绘").forEach { session.driver.step(it) }
        session.until { "Tower A" in session.driver.texts() }
        session.until { (session.flightMap.efbMap as VtmEfbMap).djMap.markerLayer.itemList.any { it.title == "Tower A" } }
        session.driver.step("maptap:39.53,116.40")
        session.until { Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.let { it is Add2LinePopu && it.isShowing } }
        session.driver.step("tap:text=删除障碍点")
        session.until { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        (ShadowDialog.getShownDialogs().last { it is AlertDialog } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        session.until { runBlocking { dao.getItemsByFilter("1", "4") }.isEmpty() && kept().none { it.asJsonObject["name"].asString == "Tower A" } }
    }
}
