/*
 * Opens the base-map picker from the flight map's left menu and taps its fifth row. It then waits
 * up to 20 000 ms for the permission dialog fragment to be added and showing, and checks the map
 * type against the one read before the picker opened. The session is built in @Before on the
 * rule's root folder and closed in @After. Both lists get a 300 by 4000 size by hand so their rows
 * are bound and can be found by adapter position.
 */
package com.brilator.module.ui.meltano.maplayer

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brilator.views.fragment.flightmap.FlightMapLeftAdapter
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/**
 * The job: on the flight map's base-map picker an offline map asks the server for the
 * offline-map permission; the server refuses, the refusal dialog shows and the map keeps its
 * base map.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineMapRefusedJobTest {

    @get:Rule
    val store = TemporaryFolder()
    private lateinit var session: FlightMapSession

    @Before
    fun start() {
        session = FlightMapSession(store.root)
    }

    @After
    fun close() = session.close()

    @Test
    fun anOfflineMapIsRefusedWithTheDialog() {
        val flight = session.flightMap
        // Read before any click, so the final check compares against the map type from before the
        // picker opened.
        val before = flight.efbMap.mapType
        val menu = flight.requireView().findViewById<RecyclerView>(R.id.rv_flight_left_menu)
        layout(menu)
        val item = (menu.adapter as FlightMapLeftAdapter).findCheckBoxByAlias("地图切换")!!
        item.isPressed = true
        item.performClick()
        item.isPressed = false
        session.until { flight.childFragmentManager.findFragmentByTag("SwitchMapLayerFragment") != null }
        val picker = flight.childFragmentManager.findFragmentByTag("SwitchMapLayerFragment") as SwitchMapLayerFragment
        // A fixed 300 ms settle after the picker fragment appears and before its list is laid out
        // and read.
        session.driver.settle(Duration.ofMillis(300))

        val rows = picker.requireView().findViewById<RecyclerView>(R.id.itemRV)
        layout(rows)
        // Position 4, the fifth row, must be an offline map for this test to hold, so it depends
        // on the picker's row order.
        rows.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.itemRootView).performClick()
        session.until(20_000) { flight.childFragmentManager.findFragmentByTag("offline_map_permission_dialog") != null }
        val refusal = flight.childFragmentManager.findFragmentByTag("offline_map_permission_dialog") as DialogFragment
        // The fragment being added is not enough: the wait continues until its Dialog is non-null
        // and showing.
        session.until { refusal.dialog?.isShowing == true }
        assertEquals(before, flight.efbMap.mapType)
    }

    /**
     * Shared by the menu and the picker list. Without a size, findViewHolderForAdapterPosition
     * finds no bound row.
     */
    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 4000)
    }
}
