package com.brilator.views.fragment.flightmap

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brilator.module.ui.meltano.maplayer.SwitchMapLayerFragment
import com.brilator.views.sanhu.R
import com.garsarel.control.ChaosCompassView
import com.garsarel.map.EfbMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import start.AppDriver

/**
 * The job: the flight map's left menu opens its tools as the user taps them — the map item opens
 * the layer list and the picked layer becomes the map's; the direct-flight item opens its search
 * sheet, whose close hides it and unchecks the item; the compass item shows the compass dial, turned
 * to the heading the start's device is turned to.
 */
@RunWith(RobolectricTestRunner::class)
class FlightLeftMenuJobTest {

    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var fragment: FlightFragment
    /** The start's device, whose heading sensors the map's compass listens to. */
    private lateinit var device: AppDriver

    @Before
    fun openFlightMap() {
        val app = RuntimeEnvironment.getApplication()
        device = AppDriver(app)
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        fragment = FlightFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle(1000)
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theMapItemOpensTheLayerListAndThePickedLayerBecomesTheMaps() {
        val item = tap("地图切换")
        val layers = fragment.childFragmentManager.findFragmentByTag("SwitchMapLayerFragment") as SwitchMapLayerFragment
        assertTrue(layers.isDialogShowing)

        // the user picks the Tianditu vector map
        val rows = layers.requireView().findViewById<RecyclerView>(R.id.itemRV)
        layout(rows)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.itemRootView).performClick()
        settle(300)
        assertEquals(EfbMap.MapType.T_Vector, fragment.efbMap.mapType)
        assertFalse(layers.isDialogShowing)
        assertFalse(item.isChecked)
    }

    @Test
    fun theDirectFlightItemOpensTheSearchSheetAndItsCloseHidesItAndUnchecksTheItem() {
        val item = tap("direct_flight")
        val panels = fragment.requireView().findViewById<CoordinatorLayout>(R.id.childCoordinator)
        val sheet = panels.getChildAt(0) as MaterialCardView
        assertEquals("直飞", sheet.findViewById<TextView>(R.id.itemTitle).text.toString())
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet).state)

        sheet.findViewById<View>(R.id.itemIVClose).performClick()
        settle(300)
        assertFalse(item.isChecked)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(sheet).state)
    }

    @Test
    fun theCompassItemShowsTheDialTurnedToTheHeading() {
        tap("罗盘")
        val dial = fragment.requireView().findViewById<ChaosCompassView>(R.id.flight_map_compass)
        assertEquals(View.VISIBLE, dial.visibility)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.flight_map_compass_guide).visibility)

        // the device turns to face east; the map's smoothing stops within a degree of it
        device.step("heading:90")
        assertEquals(90f, ReflectionHelpers.getField<Float>(dial, "mRawTargetAngle"), 1f)

        tap("罗盘")
        assertEquals(View.GONE, dial.visibility)
    }

    /** The user taps the left menu's item with this alias. */
    private fun tap(alias: String): CompoundButton {
        val menu = fragment.requireView().findViewById<RecyclerView>(R.id.rv_flight_left_menu)
        layout(menu)
        val box = (menu.adapter as FlightMapLeftAdapter).findCheckBoxByAlias(alias)!!
        box.isPressed = true
        box.performClick()
        box.isPressed = false
        settle(500)
        return box
    }

    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 4000)
    }

    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
