package com.brilator.module.ui.flight.kml

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brilator.entities.daoutil.DBUtil
import com.brilator.views.fragment.flightmap.FlightMapLeftAdapter
import com.brilator.views.fragment.flightmap.FlightMapLeftMenu
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import com.vellerio.kmlparserlibrary.utils.FilePicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The job: from the flight map's left menu the user opens KML import, picks a KML file found on
 * the device, sees it listed and saves its route to the plotting data: the route is stored as a
 * line, listed in the 航线 list under the file's group, and opened from there.
 */
@RunWith(RobolectricTestRunner::class)
class KmlImportJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var session: FlightMapSession

    @After
    fun close() = session.close()

    @Test
    fun aKmlFileFromTheDeviceIsListedAndItsRouteSavedAsALine() {
        session = FlightMapSession(tmp.newFolder("store"))
        // on the device's storage, where the picker scans (the root it read when the process first used it)
        val storage = FilePicker::class.java.getDeclaredField("rootDir").apply { isAccessible = true }.get(null) as File
        File(storage, "Documents/trip.kml").apply { parentFile!!.mkdirs() }.writeText("""
            <?xml version="1.0" encoding="UTF-8"?>
            <kml xmlns="http://www.opengis.net/kml/2.2"><Document><name>trip</name>
              <Placemark><name>Field</name><Point><coordinates>114.30,30.50,0</coordinates></Point></Placemark>
              <Placemark><name>Ferry route</name><LineString><coordinates>114.30,30.50,0 114.40,30.60,0 114.50,30.55,0</coordinates></LineString></Placemark>
            </Document></kml>""".trimIndent())

        // the KML tool, switched on in the tools manager, in the left menu
        val menu = session.flightMap.requireView().findViewById<RecyclerView>(R.id.rv_flight_left_menu)
        val adapter = menu.adapter as FlightMapLeftAdapter
        FlightMapLeftMenu.updateItemShow(adapter, "kml_import", true)
        menu.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 300, 4000)
        val item: CompoundButton = adapter.findCheckBoxByAlias("kml_import")!!
        item.isPressed = true
        item.performClick()
        item.isPressed = false
        session.until { session.flightMap.requireView().findViewById<View?>(R.id.openFileButton) != null }
        // the panel's own load of its folder ends (its loading dialog closes) before the import
        session.until { ShadowDialog.getLatestDialog()?.isShowing != true }

        // open file -> scan the device -> trip.kml
        session.flightMap.requireView().findViewById<View>(R.id.openFileButton).performClick()
        pick("选择文件")
        // the device's storage, shared by the JVM's tests, may hold other KML files
        pick("trip.kml")
        val documents = session.flightMap.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        session.until { documents.adapter?.itemCount == 1 }
        documents.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        documents.layout(0, 0, 600, 2000)

        // sync: the route is checked by default; save it to the plotting list
        // tapped again while no dialog shows, as a user does when a tap goes unanswered
        session.until {
            val shown = (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true
            if (!shown) documents.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.itemSync)?.performClick()
            shown
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        session.until(20_000) { DBUtil.loadLinesByJsonType("1").orEmpty().any { it.name == "Ferry route" } }
        assertEquals(3, DBUtil.getLinePointsById(DBUtil.loadLinesByJsonType("1")!!.first { it.name == "Ferry route" }.id).size)

        // the sync opened the 航线 list: the file's group expands on a tap, and its route opens the pilot card
        val driver = session.driver
        session.until { runCatching { driver.view("text=trip") }.isSuccess }
        driver.step("tap:text=trip")
        session.until { runCatching { driver.view("text=Ferry route") }.isSuccess }
        driver.step("tap:itemActiveIV")
        session.until { session.flightMap.childFragmentManager.findFragmentById(R.id.itemMiveNiaContainer)?.isVisible == true }
    }

    /** The rows of a shown list dialog. */
    private fun rows(dialog: AlertDialog): List<String> =
        dialog.listView?.adapter?.let { a -> (0 until a.count).map { a.getItem(it).toString() } } ?: emptyList()

    /** Taps the row with this text in the shown list dialog that has it (another dialog may be on top). */
    private fun pick(row: String) {
        fun dialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && row in rows(it) }
        session.until { dialog() != null }
        val dialog = dialog()!!
        dialog.listView.performItemClick(null, rows(dialog).indexOf(row), rows(dialog).indexOf(row).toLong())
    }
}
