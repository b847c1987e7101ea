package com.brilator.viewmodel

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.fragment.flightmap.FlightMapLeftAdapter
import com.brilator.views.sanhu.R
import com.elvodor.simple.gdl90_wifi.Gdl90TrafficTest
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import com.garsarel.org.oscim.drag.DragGestureHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowWifiInfo
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * The job: with the flight map's traffic switch on, over the device's Wi-Fi (EXD15...), GDL90
 * traffic reports sent to port 4000 become a marker on the map, and tapping it fills the info
 * panel.
 */
@RunWith(RobolectricTestRunner::class)
class AdsBTrafficJobTest {

    @Test
    fun trafficReportsBecomeMarkersAndTheInfoPanel() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.NEARBY_WIFI_DEVICES)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = true
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setInetAddress(InetAddress.getByName("127.0.0.1"))
            shadowOf(it).setNetworkId(1)
            shadowOf(it).setSSID("EXD15-A1")
        })

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = FlightFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle(1000)
        try {
            // the user taps the left menu's traffic switch
            val menu = fragment.requireView().findViewById<RecyclerView>(R.id.rv_flight_left_menu)
            menu.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            menu.layout(0, 0, 300, 4000)
            val switch = (menu.adapter as FlightMapLeftAdapter).findCheckBoxByAlias("remote_adsb_wifi")!!
            switch.isPressed = true
            switch.performClick()

            // the device sends its traffic reports once a second
            val layer = awaitTrafficLayer(fragment, Gdl90TrafficTest.frame(Gdl90TrafficTest.trafficPayload("CCA1234", 3000, 120, 64)))
            val marker = layer.itemList.single { it.type == 1714 }
            assertTrue(marker.title, marker.title.startsWith("CCA1234 914m"))
            assertEquals(39.9, marker.point.lat, 1e-3)

            // tapping the marker opens the info panel with the target's data
            Thread.sleep(600)
            (fragment.efbMap as VtmEfbMap).onGesture(layer, null, DragGestureHandler.TAP, layer.getMarker(marker.id), marker.point)
            idle()
            val view = fragment.requireView()
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_adsb_parent).visibility)
            assertEquals("CCA1234", view.findViewById<TextView>(R.id.tv_adsb_huhao).text.toString())
            assertTrue(view.findViewById<TextView>(R.id.tv_adsb_height).text.startsWith("914 m (3000ft)"))
        } finally {
            controller.pause().stop().destroy() // the view model's end stops the receiver
        }
    }

    private fun awaitTrafficLayer(fragment: FlightFragment, frame: ByteArray): VtmEfbMarkerLayer {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            send(frame)
            settle(1000)
            fragment.efbMap.layers.filterIsInstance<VtmEfbMarkerLayer>()
                .firstOrNull { layer -> layer.itemList.any { it.type == 1714 } }?.let { return it }
        }
        throw AssertionError("no traffic marker on the map")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(50)
        }
    }

    private fun send(bytes: ByteArray) = DatagramSocket().use {
        it.send(DatagramPacket(bytes, bytes.size, InetAddress.getByName("127.0.0.1"), 4000))
    }
}
