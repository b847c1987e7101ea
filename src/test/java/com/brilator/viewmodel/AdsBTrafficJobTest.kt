package com.brilator.viewmodel

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import com.elvodor.simple.gdl90_wifi.Gdl90TrafficTest
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import com.garsarel.org.oscim.drag.DragGestureHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.Duration

/**
 * The job: the pilot, on the traffic receiver's Wi-Fi (EXD15...), switches the flight map's
 * traffic item on in the left menu; the GDL90 traffic reports the receiver sends to port 4000
 * become a marker on the map, and tapping it fills the info panel; 30 s without a report bring the
 * warning and switch the traffic off.
 */
@RunWith(RobolectricTestRunner::class)
class AdsBTrafficJobTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var session: FlightMapSession

    @After
    fun closed() {
        if (::session.isInitialized) session.close() // the view model's end stops the receiver
    }

    @Test
    fun trafficReportsBecomeMarkersAndTheInfoPanel() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.NEARBY_WIFI_DEVICES)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = true
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setInetAddress(InetAddress.getByName("127.0.0.1"))
            shadowOf(it).setNetworkId(1)
            shadowOf(it).setSSID("EXD15-A1")
        })
        session = FlightMapSession(tmp.newFolder("store"))
        val fragment = session.flightMap

        // the user taps the left menu's traffic switch
        val menu = session.driver.view("rv_flight_left_menu") as RecyclerView
        menu.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 300, 4000)
        val switch = fragment.flightMapLeftAdapter.findCheckBoxByAlias("remote_adsb_wifi")!!
        switch.isPressed = true
        switch.performClick()

        // the receiver sends its traffic reports once a second
        val frame = Gdl90TrafficTest.frame(Gdl90TrafficTest.trafficPayload("CCA1234", 3000, 120, 64))
        var layer: VtmEfbMarkerLayer? = null
        session.until(30_000) {
            send(frame)
            session.driver.settle(Duration.ofMillis(500))
            layer = fragment.efbMap.layers.filterIsInstance<VtmEfbMarkerLayer>().firstOrNull { l -> l.itemList.any { it.type == 1714 } }
            layer != null
        }
        val marker = layer!!.itemList.single { it.type == 1714 }
        assertTrue(marker.title, marker.title.startsWith("CCA1234 914m"))
        assertEquals(39.9, marker.point.lat, 1e-3)

        // tapping the marker opens the info panel with the target's data
        session.driver.settle(Duration.ofMillis(600))
        (fragment.efbMap as VtmEfbMap).onGesture(layer, null, DragGestureHandler.TAP, layer!!.getMarker(marker.id), marker.point)
        session.driver.settle(Duration.ofMillis(100))
        val view = fragment.requireView()
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.layout_adsb_parent).visibility)
        assertEquals("CCA1234", view.requireViewById<TextView>(R.id.tv_adsb_huhao).text.toString())
        assertTrue(view.requireViewById<TextView>(R.id.tv_adsb_height).text.startsWith("914 m (3000ft)"))

        // its next report lies south and west of zero (24-bit 0xF00000: -22.5°): the open panel
        // follows it, each figure with its hemisphere letter and no minus sign
        val southWest = Gdl90TrafficTest.trafficPayload("CCA1234", 3000, 120, 64)
            .also { it[5] = 0xF0.toByte(); it[6] = 0; it[7] = 0; it[8] = 0xF0.toByte(); it[9] = 0; it[10] = 0 }
        val location = view.requireViewById<TextView>(R.id.tv_adsb_location)
        session.until(10_000) {
            send(Gdl90TrafficTest.frame(southWest))
            session.driver.settle(Duration.ofMillis(500))
            location.text.contains("22.5")
        }
        assertEquals("22.5°S\n22.5°W", location.text.toString())

        // 30 s without a report: the warning, and the traffic switch goes off
        session.until(60_000) {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "长时间未收到数据，请检查设备是否正常"
        }
        assertFalse(switch.isChecked)
        // its one button, as the caller gives it
        val warning = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(View.GONE, warning.getButton(android.content.DialogInterface.BUTTON_POSITIVE).visibility)
        assertEquals("确定", warning.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).text.toString())
    }

    private fun send(bytes: ByteArray) = DatagramSocket().use {
        it.send(DatagramPacket(bytes, bytes.size, InetAddress.getByName("127.0.0.1"), 4000))
    }
}
