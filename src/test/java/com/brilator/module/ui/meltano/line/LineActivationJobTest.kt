/*
 * Seeds the shared plot database with one route of two points and opens the line tab of the flight
 * map's plotting panel. It then clicks the first row's activate icon and polls the server's store
 * file until the activation is recorded there. Both tables are emptied first so the list holds
 * exactly the seeded route, which the wait for one adapter item relies on. The store file is read
 * as JSON whose collections object is keyed by request path.
 */
package com.brilator.module.ui.meltano.line

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brilator.entities.Line
import com.brilator.entities.LinePoint
import com.brilator.entities.daoutil.DBController
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Test
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Date

/**
 * The job: the user activates a stored route in the plotting panel's line list; the server is
 * told (activateAirline) with the route.
 */
@RunWith(RobolectricTestRunner::class)
class LineActivationJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var session: FlightMapSession

    @After
    fun close() = session.close()

    @Test
    fun activatingARouteReachesTheServer() {
        val store = tmp.newFolder("store")
        session = FlightMapSession(store)
        val dao = DBController.getInstance().getEFBDaoSession()
        // the user's plot database is shared by the tests of this JVM: the list starts empty
        dao.lineDao.deleteAll()
        // Points are cleared along with lines so no leftover points carry route-1 as their line
        // id.
        dao.linePointDao.deleteAll()
        dao.lineDao.insert(Line().apply {
            // active = 0 seeds the route as not active, so any activation the server records comes
            // from the click below.
            id = "route-1"; name = "A-B"; jsonType = "1"; color = "0x0000ff"; width = 2; createTime = Date(); active = 0; visible = 1; isVisible = true; delete = "0"
        })
        // The zero-based index gives ids route-1-0 and route-1-1, and index plus one gives sortNo
        // 1 and 2.
        listOf(Triple("A", 30.50, 114.30), Triple("B", 30.60, 114.40)).forEachIndexed { i, (name, lat, lng) ->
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
        // Sized and laid out by hand so the adapter binds position 0 and
        // findViewHolderForAdapterPosition can return it.
        lines.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        lines.layout(0, 0, 600, 2000)
        lines.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemActiveIV).performClick()

        // Allowed 20 000 ms, the longest wait here, because the request must reach the server and
        // be written to its store file.
        session.until(20_000) { activated(File(store, "store.json")) }
    }

    /** Whether the server keeps route-1 under its activateAirline path. */
    private fun activated(file: File): Boolean {
        // Until the server has written the file there is nothing to read, so the check answers
        // false.
        if (!file.exists()) return false
        val collections = JsonParser.parseString(file.readText()).asJsonObject.getAsJsonObject("collections")
        // Matches any collection key ending in the activate path, and route-1 anywhere in that
        // collection's JSON text.
        return collections.entrySet().any { (key, value) ->
            key.endsWith("airlinestatus/activateairline") && value.toString().contains("route-1")
        }
    }
}
