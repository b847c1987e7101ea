/*
 * A flight map session is built over a copied backend data folder whose permission tree holds a
 * single map entry. With the approach-chart entry present, its menu item is visible, and tapping
 * it adds one bitmap tile layer for an .mbtiles file placed in the approach folder. Without the
 * entry, the item is GONE while the drawing-board item still shows. Each test builds its own
 * session, which the @After method closes.
 */
package com.brilator.module.ui.flight

import android.database.sqlite.SQLiteDatabase
import android.view.View
import app.storage.AppDirs
import com.brilator.views.fragment.flightmap.FlightMapSession
import com.brilator.views.sanhu.R
import com.garsarel.map.vtm.VtmEfbMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.oscim.layers.tile.bitmap.BitmapTileLayer
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The job: a user whose permission tree holds the map's approach-chart entry taps it, and the
 * .mbtiles of the approach folder show as a layer on the flight map; a user without the entry
 * never sees it.
 */
@RunWith(RobolectricTestRunner::class)
class ApproachChartJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var session: FlightMapSession

    @After
    fun close() = session.close()

    @Test
    fun theApproachEntryShowsTheApproachFoldersChartsAsAMapLayer() {
        // The data folder is built before the session, so the map reads this permission tree when
        // it starts.
        session = FlightMapSession(tmp.newFolder("store"), dataDir = data("""{"id":2,"alias":"进近图","name":"进近图","showType":0,"isShow":true,"children":[]}"""))
        // The chart file is created after the session exists because AppDirs gives the approach
        // folder; it only has to exist before the tap.
        val chart = File(AppDirs.getMapApproachDir(), "ZBAA.mbtiles")
        // A minimal MBTiles file is written: a metadata table declaring png tiles and an empty
        // tiles table.
        SQLiteDatabase.openOrCreateDatabase(chart, null).apply {
            execSQL("CREATE TABLE metadata (name TEXT, value TEXT)")
            execSQL("CREATE TABLE tiles (zoom_level INTEGER, tile_column INTEGER, tile_row INTEGER, tile_data BLOB)")
            execSQL("INSERT INTO metadata VALUES ('format', 'png')")
            close()
        }
        val item = session.flightMap.requireView().findViewById<View>(R.id.itemApproachMapView)
        assertEquals(View.VISIBLE, item.visibility)

        val layers = (session.flightMap.efbMap as VtmEfbMap).map.layers()
        // Bitmap layers are counted before the tap, so the final check asserts exactly one layer
        // is added rather than a fixed total.
        val tileLayers = layers.count { it is BitmapTileLayer }

        item.performClick()
        // The item is waited on until it is selected, since the layer may be added after the click
        // returns.
        session.until { item.isSelected }
        assertEquals(tileLayers + 1, layers.count { it is BitmapTileLayer })
    }

    @Test
    fun aUserWithoutTheEntryDoesNotGetIt() {
        // This entry has no isShow field and another alias, so the approach item is expected to be
        // hidden.
        session = FlightMapSession(tmp.newFolder("store"), dataDir = data("""{"id":3,"alias":"电子图版","name":"电子图版","showType":0,"children":[]}"""))
        assertEquals(View.GONE, session.flightMap.requireView().findViewById<View>(R.id.itemApproachMapView).visibility)
        assertTrue(session.flightMap.requireView().findViewById<View>(R.id.itemDrawingBoard).visibility == View.VISIBLE)
    }

    /** The test data folder with a permission tree whose map module holds the given entry. */
    private fun data(entry: String): File {
        // newFolder fails on an existing name, so data may be called only once per test.
        val data = tmp.newFolder("data")
        File("src/test/resources/backend-data").copyRecursively(data)
        // mkdirs makes sure the menu folder exists even if the copied data lacks it; the copied
        // tree file is overwritten with one top-level module, id 1, holding only the given entry.
        File(data, "mutualEfb/permission/menu/app/getMenuTree.json").apply { parentFile.mkdirs() }
            .writeText("""[{"id":1,"alias":"地图","name":"地图","showType":0,"children":[$entry]}]""")
        return data
    }
}
