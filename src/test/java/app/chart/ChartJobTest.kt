package app.chart

import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.crypto.AesCipher.encrypt
import com.brilator.utils.AesUtil
import com.brilator.utils.AppSettings
import com.brilator.views.fragment.flightmap.FlightMapLeftAdapter
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream

/**
 * The job: the flight map's chart item lists the charts; the user picks the air route chart, whose
 * newest file in the chart folder is encrypted (.enc), and it is decrypted to a PDF that opens in
 * a viewer.
 */
@RunWith(RobolectricTestRunner::class)
class ChartJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var session: FlightMapSession

    @After
    fun close() = session.close()

    @Test
    fun theAirRouteChartDecryptsToAPdfThatOpens() {
        session = FlightMapSession(tmp.newFolder("store"))
        // the chart as the data sync keeps it, encrypted with the app's own AES (key and IV alike)
        val key = AesUtil::class.java.getDeclaredField("key").apply { isAccessible = true }.get(null) as String
        val pdf = "%PDF-1.4 air route chart"
        File(AppSettings.CHART_DIR + "民航航路图/民航航路图_V5.08_20240808.enc").apply { parentFile!!.mkdirs() }
            .writeBytes(Base64.decode(pdf.encrypt(key), Base64.NO_WRAP))

        val menu = session.flightMap.requireView().findViewById<RecyclerView>(R.id.rv_flight_left_menu)
        layout(menu, 4000)
        val item = (menu.adapter as FlightMapLeftAdapter).findCheckBoxByAlias("chart")!!
        item.isPressed = true
        item.performClick()
        item.isPressed = false
        session.until { session.flightMap.requireView().findViewById<CoordinatorLayout>(R.id.childCoordinator).childCount == 1 }

        val charts = session.flightMap.requireView().findViewById<RecyclerView>(R.id.itemRV)
        layout(charts, 2000)
        val names = (0 until charts.childCount).map { charts.getChildAt(it).findViewById<TextView>(R.id.itemTVTitle).text.toString() }
        assertEquals(listOf("北京区域图", "成都区域图", "广州区域图", "上海区域图", "沈阳区域图", "中国民航航路图"), names)

        charts.getChildAt(5).performClick()
        // the decryption runs on its own thread and posts the opening back to the main thread
        var opened: Intent? = null
        val end = System.currentTimeMillis() + 30_000
        while (opened == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            opened = shadowOf(session.home).nextStartedActivity
            if (opened == null) Thread.sleep(50)
        }
        assertNotNull(opened)
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("application/pdf", opened.type)
        assertEquals("民航航路图_V5.08_20240808.pdf", opened.data!!.lastPathSegment)
        // the descriptor's stream is closed by itself: the PFD's own close needs a JDK module opened
        val shown = session.home.contentResolver.openFileDescriptor(opened.data!!, "r")!!.fileDescriptor
        assertEquals(pdf, FileInputStream(shown).use { String(it.readBytes()) })
    }

    private fun layout(list: RecyclerView, height: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, height)
    }
}
