/*
 * Drives the flight map through a FlightMapSession kept in a temporary folder. A GPS fix is
 * stepped in and the left menu's distance-ring checkbox is clicked. Once the settings fragment has
 * a view, its data binding is filled and confirmed. The map's single distance-ring layer is then
 * polled until its options match. The menu list is measured and laid out by hand because a
 * RecyclerView binds no rows, and so offers no checkbox to find, until it has a size.
 */
package com.brilator.module.ui.meltano.distance

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DistanceRingSettingBinding
import com.brilator.views.fragment.flightmap.FlightMapLeftAdapter
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import com.garsarel.map.vtm.VtmEfbDistanceRingLayer
import com.garsarel.map.vtm.VtmEfbMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The job: the flight map's left menu item turns the distance ring on and opens its settings; the
 * user sets two rings 5 apart and confirms: the ring on the map shows with those settings.
 */
@RunWith(RobolectricTestRunner::class)
class DistanceRingJobTest {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards.
     */
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var session: FlightMapSession

    /**
     * Runs after each test and needs the lateinit session to have been assigned by then, otherwise
     * it throws UninitializedPropertyAccessException.
     */
    @After
    fun close() = session.close()

    @Test
    fun theRingSetInItsSettingsShowsOnTheMap() {
        session = FlightMapSession(tmp.newFolder("store"))
        session.driver.step("gps:30.5,114.3,500")
        val map = session.flightMap
        val menu = map.requireView().findViewById<RecyclerView>(R.id.rv_flight_left_menu)
        menu.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 300, 4000)
        val item = (menu.adapter as FlightMapLeftAdapter).findCheckBoxByAlias("距离环")!!
        item.isPressed = true
        item.performClick()
        item.isPressed = false
        session.until { map.childFragmentManager.fragments.any { it is DistanceRingSettingFragment && it.view != null } }
        val settings = map.childFragmentManager.fragments.first { it is DistanceRingSettingFragment }
        val binding = DataBindingUtil.getBinding<DistanceRingSettingBinding>(settings.requireView())!!

        // From these two inputs the checks below expect the ring count to become 2 and the
        // distance 5.0.
        binding.maxDistanceEdit.setText("2")
        binding.minDistanceEdit.setText("5")
        binding.titleBar.rightButton.performClick()

        // single() fails if the map holds no distance-ring layer or more than one.
        val ring = (map.efbMap as VtmEfbMap).layers.filterIsInstance<VtmEfbDistanceRingLayer>().single()
        // The ring count is polled rather than read at once, and the enabled flag and distance are
        // checked only after it reaches 2.
        session.until { ring.ringOptions.ringNumber == 2 }
        assertTrue(ring.isEnabled)
        assertEquals(5.0, ring.ringOptions.distance, 0.0)
    }
}
