package com.brilator.module.ui.meltano.point

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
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
 * a new latitude: stored, uploaded and shown there, where a tap opens its menu.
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
        session.until { ShadowDialog.getLatestDialog() is PointDialog }
        val dialog = ShadowDialog.getLatestDialog() as PointDialog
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
        session.until { (ShadowDialog.getLatestDialog() as? PointDialog)?.isShowing == true }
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
}
