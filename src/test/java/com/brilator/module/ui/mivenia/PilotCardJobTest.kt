package com.brilator.module.ui.mivenia

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brilator.entities.Line
import com.brilator.entities.LinePoint
import com.brilator.entities.daoutil.DBController
import com.brilator.module.ui.meltano.line.FlightItemLineFragment
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The job: the user activates a stored route in the plotting panel's line list; the pilot card
 * opens with a row per waypoint of the route.
 */
@RunWith(RobolectricTestRunner::class)
class PilotCardJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var session: FlightMapSession

    @After
    fun close() = session.close()

    @Test
    fun activatingAStoredRouteOpensThePilotCardWithItsWaypoints() {
        session = FlightMapSession(tmp.newFolder("store"))
        // a route the user drew earlier, in the user's database
        val session2 = DBController.getInstance().getEFBDaoSession()
        session2.lineDao.insert(Line().apply {
            id = "route-1"; name = "Ferry"; jsonType = "1"; color = "0x0000ff"; width = 2; createTime = Date(); active = 0; visible = 1; isVisible = true; delete = "0"
        })
        listOf(Triple("A", 30.50, 114.30), Triple("B", 30.60, 114.40), Triple("C", 30.55, 114.50)).forEachIndexed { i, (name, lat, lng) ->
            session2.linePointDao.insert(LinePoint().apply {
                id = "route-1-$i"; pointId = id; lineId = "route-1"; this.name = name; this.lat = lat; this.lng = lng; sortNo = i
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
        lines.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemActiveIV).performClick()

        session.until { map.childFragmentManager.findFragmentById(R.id.itemMiveNiaContainer)?.isVisible == true }
        assertEquals(listOf("A", "B", "C"), map.getMiveNiaPresenter().miveNiaItems.map { it.pointName })
    }
}
