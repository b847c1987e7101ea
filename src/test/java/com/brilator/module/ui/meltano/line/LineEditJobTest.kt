package com.brilator.module.ui.meltano.line

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilator.entities.Line
import com.brilator.entities.LinePoint
import com.brilator.entities.daoutil.DBController
import com.brilator.entities.daoutil.DBUtil
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.vtm.VtmEfbMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.oscim.android.input.AndroidMotionEvent
import org.oscim.event.Gesture
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The job: the user opens a stored route from the plotting panel's line list ("more" → edit),
 * taps a further point on the map and saves: the line's stored points change.
 */
@RunWith(RobolectricTestRunner::class)
class LineEditJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var session: FlightMapSession

    @After
    fun close() = session.close()

    @Test
    fun aStoredRouteEditedOnTheMapKeepsItsNewPoint() {
        session = FlightMapSession(tmp.newFolder("store"))
        session.driver.step("gps:30.5,114.3,500")
        val dao = DBController.getInstance().getEFBDaoSession()
        // the user's plot database is shared by the tests of this JVM: the list starts empty
        dao.lineDao.deleteAll()
        dao.linePointDao.deleteAll()
        dao.lineDao.insert(Line().apply {
            id = "route-1"; name = "A-C"; jsonType = "1"; color = "0x0000ff"; width = 2; createTime = Date(); active = 0; visible = 1; isVisible = true; delete = "0"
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

        tap(30.65, 114.60)
        panel.findViewById<View>(R.id.tv_edit_line_save).performClick()

        val points = DBUtil.getLinePointsById("route-1").sortedBy { it.sortNo }
        assertEquals(listOf(30.50, 30.60, 30.55, 30.65), points.map { Math.round(it.lat * 100) / 100.0 })
        assertEquals(View.GONE, panel.visibility)
    }

    private fun find(root: View, id: Int): View? {
        if (root.id == id && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), id)?.let { return it }
        return null
    }

    private fun tap(lat: Double, lng: Double) {
        val efbMap = session.flightMap.efbMap as VtmEfbMap
        val screen = efbMap.toScreenPoint(EfbLatLngPoint(lat, lng))!!
        val t = SystemClock.uptimeMillis()
        efbMap.onGesture(Gesture.TAP, AndroidMotionEvent().wrap(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, screen.x, screen.y, 0)))
        session.driver.settle(java.time.Duration.ofMillis(100))
    }
}
