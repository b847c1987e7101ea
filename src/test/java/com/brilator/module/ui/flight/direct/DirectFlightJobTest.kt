package com.brilator.module.ui.flight.direct

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.location.LocationManager2
import app.mapsearch.MapSearch
import com.brilator.app.BaseApplication
import com.brilator.beans.airport.ThAirport
import com.brilator.entities.NaipAdHp
import com.brilator.entities.NaipDesignatedPoint
import com.brilator.entities.NaipVOR
import com.brilator.entities.dao.NaipAdHpDao
import com.brilator.entities.daoutil.DBController
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.ui.mivenia.airline.AirLineType
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.fragment.flightmap.FlightMapLeftAdapter
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLine
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbVectorLayer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.concurrent.thread

/**
 * The job: at a GPS fix the user opens direct flight from the flight map's left menu; the local
 * aerodromes and points are listed airports first, nearest first; the picked one becomes the
 * active route, a leg drawn from the fix (the server told of its activation), and the next time
 * the sheet opens its history list shows the pick.
 */
@RunWith(RobolectricTestRunner::class)
class DirectFlightJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var session: FlightMapSession

    @After
    fun close() = session.close()

    @Test
    fun thePickedAerodromeBecomesTheActiveLegFromTheFixAndTheHistoryShowsIt() {
        val store = tmp.newFolder("store")
        session = FlightMapSession(store)
        // rows earlier tests of this JVM left, and the search's JVM-wide copy of them
        val db = DBController.getInstance().getEFBDaoSession()
        db.lineDao.deleteAll()
        db.naipAdHpDao.deleteAll()
        db.naipDesignatedPointDao.deleteAll()
        db.naipNDBDao.deleteAll()
        val room = AppDatabase.getInstance(BaseApplication.getAppContext())
        thread {
            room.openHelper.writableDatabase.execSQL("DELETE FROM ThAirport")
            runBlocking { room.directItemDao().deleteItems() }
            room.thAirportDao().insertItem(ThAirport(id = "ga-near", name = "Near Strip", lat = "30.55", lng = "114.35"))
        }.join()
        MapSearch::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        db.naipAdHpDao.insert(NaipAdHp().apply { id = "a1"; ad_hp_id = "AD-FAR"; code_id = "ZFAR"; txt_name = "Far Field"; geo_lat = "N310000"; geo_long = "E1150000" })
        db.naipDesignatedPointDao.insert(NaipDesignatedPoint().apply { id = "p9"; significant_point_id = "P9"; txt_name = "P9"; geo_lat = "N303100"; geo_long = "E1141900" })

        session.driver.step("gps:30.5,114.3")
        session.until { LocationManager2.getInstance().getLastLocation()?.latitude == 30.5 }
        val map = session.flightMap
        var rows = openSheet(map)
        session.until { names(rows).containsAll(listOf("Near Strip", "Far Field", "P9")) }
        // airports first (the general strip, the NAIP aerodrome), nearest first; then the points
        assertEquals(listOf("Near Strip", "Far Field", "P9"), names(rows).take(3))

        layout(rows)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.itemIVLocation).performClick()
        // a route an earlier walk left active (the map restores it) is replaced on the user's yes
        session.until {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == "确定取消正在激活的航线吗?" }
                ?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
            map.flightSnapshot.getLineType() == AirLineType.DIRECT
        }
        val leg = map.flightSnapshot.getPoints()!!
        assertEquals(listOf("起飞点", "Far Field"), leg.map { it.name })
        assertEquals(30.5, leg[0].latitude, 1e-9)
        assertEquals(31.0, leg[1].latitude, 1e-9)
        val drawn = (map.efbMap as VtmEfbMap).layers.filterIsInstance<VtmEfbVectorLayer>()
            .flatMap { it.itemList ?: emptyList() }.filterIsInstance<EfbLine>()
        assertEquals(1, drawn.count { it.lineColor == Color.BLUE && it.points.size == 2 && it.points[0].lat == 30.5 && it.points[1].lng == 115.0 })
        session.until(20_000) { activated(File(store, "store.json")) }

        // the sheet opens again on its history: the pick
        rows = openSheet(map)
        val history = map.requireView().findViewById<TextView>(R.id.itemTVSearchHistory)
        session.until { history.text.toString() == "历史搜索 1/10" && names(rows) == listOf("Far Field") }
    }

    @Test
    fun aLetterSearchStillListsTheVorsWhenTheAerodromesCannotBeRead() {
        session = FlightMapSession(tmp.newFolder("store"))
        val db = DBController.getInstance().getEFBDaoSession()
        db.naipVORDao.insertOrReplace(NaipVOR().apply { id = "v9"; code_id = "QXV"; txt_name = "Test VOR"; geo_lat = "N400000"; geo_long = "E1163000" })
        MapSearch::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        db.database.execSQL("ALTER TABLE ${NaipAdHpDao.TABLENAME} RENAME TO ad_hp_away")
        try {
            assertEquals("QXVTest VOR", MapSearch.getInstance().searchDirectByText("QXV").first().name)
        } finally {
            db.database.execSQL("ALTER TABLE ad_hp_away RENAME TO ${NaipAdHpDao.TABLENAME}")
            db.naipVORDao.deleteByKey("v9")
        }
    }

    /** The user taps the left menu's direct-flight item; the sheet's list. */
    private fun openSheet(map: FlightFragment): RecyclerView {
        val menu = map.requireView().findViewById<RecyclerView>(R.id.rv_flight_left_menu)
        layout(menu)
        val box = (menu.adapter as FlightMapLeftAdapter).findCheckBoxByAlias("direct_flight")!!
        box.isPressed = true
        box.performClick()
        box.isPressed = false
        session.until { map.requireView().findViewById<CoordinatorLayout>(R.id.childCoordinator).childCount == 1 }
        return map.requireView().findViewById<CoordinatorLayout>(R.id.childCoordinator).getChildAt(0).findViewById(R.id.itemRV)
    }

    private fun names(rows: RecyclerView) = (rows.adapter as DirectPointAdapter).currentList.map { it.name }

    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 4000)
    }

    /** Whether the server keeps the direct route to Far Field under its activateAirline path. */
    private fun activated(file: File): Boolean = file.exists() && runCatching {
        com.google.gson.JsonParser.parseString(file.readText()).asJsonObject.getAsJsonObject("collections").entrySet()
            .any { (key, value) -> key.endsWith("airlinestatus/activateairline") && value.toString().contains("Far Field") }
    }.getOrDefault(false)
}
