package com.brilator.views.fragment.flightmap

import android.widget.CheckBox
import android.widget.TextView
import com.brilator.utils.AppSettings
import com.brilator.utils.NaipDataLoader
import com.brilator.views.sanhu.R
import app.map.layer.MapLayerVisibility
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbLine
import com.garsarel.map.EfbSector
import com.garsarel.map.vtm.VtmEfbGeoJsonLayer
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbVectorLayer
import com.garsarel.org.oscim.map.DJVectorLayer
import com.garsarel.org.oscim.map.model.Circle
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The job: with the NAIP tables imported, the flight map's layer list puts the checked layer's
 * items on the map: the controlled area's border is drawn; the province box downloads the
 * province borders from the server and shows them until it is unticked; zoomed out past the scale
 * limit, the list refuses a scale-bound layer (NDB) and its box stays unchecked.
 */
@RunWith(RobolectricTestRunner::class)
class FlightNaipLayersJobTest {

    @get:Rule
    val store = TemporaryFolder()
    private lateinit var session: FlightMapSession

    @Before
    fun start() {
        session = FlightMapSession(store.root)
    }

    @After
    fun close() = session.close()

    private fun writeCache(name: String, json: String) {
        val file = File(AppSettings.ROOT_DIR + AppSettings.naipCacheNoMediaDir + name)
        file.parentFile!!.mkdirs()
        file.writeText(json)
    }

    private fun box(id: Int): CheckBox {
        val list = session.flightMap.meltaNo.layerFragment!!
        return list.requireView().findViewById(id)
    }

    private fun drawnBorders(map: VtmEfbMap): List<String?> = map.layers.filterIsInstance<VtmEfbVectorLayer>()
        .flatMap { it.itemList ?: emptyList() }.filterIsInstance<EfbLine>().map { it.description }

    /** The lines of the shown GeoJSON layers (the border layers). */
    private fun shownGeoLines(map: VtmEfbMap): List<String?> = map.layers.filterIsInstance<VtmEfbGeoJsonLayer>().filter { it.isEnabled }
        .map { VtmEfbGeoJsonLayer::class.java.getDeclaredField("vectorLayer").apply { isAccessible = true }.get(it) as VtmEfbVectorLayer }
        .flatMap { it.itemList ?: emptyList() }.filterIsInstance<EfbLine>().map { it.title }

    /** How far north of latitude lat the drawn round shapes (circles, sectors) reach, in km. */
    private fun drawnRoundShapesReachNorthKm(map: VtmEfbMap, lat: Double): Double? = map.layers.filterIsInstance<DJVectorLayer>()
        .flatMap { (DJVectorLayer::class.java.getDeclaredField("vectorHashMap").apply { isAccessible = true }.get(it) as Map<*, *>).values }
        .filterIsInstance<Circle>().flatMap { it.polygonDrawable }
        .maxOfOrNull { (it.geometry.envelopeInternal.maxY - lat) * 111.195 }

    @Test
    fun theCheckedRestrictedSectorIsDrawnOutToItsRadius() {
        // a restricted area given as a sector of radius R185.0KM round a centre, north from 345° to 005°
        writeCache("naip_restricted.json", "{\"RECORDS\":[{\"id\":\"r1\",\"airspace_id\":\"r1\",\"code_type\":\"R\",\"txt_name\":\"北京限制区\"}]}")
        writeCache("naip_restricted_vertex.json", "{\"RECORDS\":[{\"id\":\"rv1\",\"airspace_id\":\"r1\",\"no_seq\":1,\"curve_segment_type\":\"扇形\","
                + "\"txt_rmk\":\"395400.00N1163000.00E为中心，R185.0KM扇形，起始角度为345度，终止角度为005度\"}]}")
        NaipDataLoader.loadRestricted("naip_restricted.json")
        NaipDataLoader.loadRestrictedBorderVertices("naip_restricted_vertex.json")

        val map = session.flightMap.efbMap as VtmEfbMap
        map.setScale(39.9, 116.5, 1 shl 12)
        session.until { session.flightMap.meltaNo.layerFragment?.view != null }
        session.driver.settle(Duration.ofSeconds(2)) // the list restores the saved boxes after 1.5 s

        box(R.id.cb_layer_restricted).performClick()
        session.until(20_000) { drawnRoundShapesReachNorthKm(map, 39.9) != null }
        assertEquals(185.0, drawnRoundShapesReachNorthKm(map, 39.9)!!, 3.0)
    }

    @Test
    fun theCheckedControlledAreaAndProvinceBordersAreDrawnAndZoomedOutTheNdbLayerIsRefused() {
        // the logged-in user's NAIP tables, imported as the data sync does
        writeCache("naip_controlled.json", "{\"RECORDS\":[{\"id\":\"c1\",\"airspace_id\":\"a1\",\"code_type\":\"CTA\",\"txt_name\":\"北京区域\"}]}")
        writeCache("naip_controlled_vertex.json", "{\"RECORDS\":["
                + "{\"id\":\"v1\",\"airspace_id\":\"a1\",\"no_seq\":1,\"geo_lat\":\"395500.00N\",\"geo_long\":\"1162300.00E\"},"
                + "{\"id\":\"v2\",\"airspace_id\":\"a1\",\"no_seq\":2,\"geo_lat\":\"400000.00N\",\"geo_long\":\"1170000.00E\"},"
                + "{\"id\":\"v3\",\"airspace_id\":\"a1\",\"no_seq\":3,\"geo_lat\":\"393000.00N\",\"geo_long\":\"1170000.00E\"}]}")
        NaipDataLoader.loadControlled("naip_controlled.json")
        NaipDataLoader.loadControlledBorderVertices("naip_controlled_vertex.json")

        val map = session.flightMap.efbMap as VtmEfbMap
        map.setScale(39.9, 116.5, 1 shl 12)
        session.until { session.flightMap.meltaNo.layerFragment?.view != null }
        session.driver.settle(Duration.ofSeconds(2)) // the list restores the saved boxes after 1.5 s

        box(R.id.cb_layer_controlled).performClick()
        session.until(20_000) { drawnBorders(map).contains("北京区域") }

        val province = box(R.id.cb_layer_provincia_line)
        province.performClick()
        session.until(20_000) { shownGeoLines(map).contains("北京市/河北省") }
        province.performClick()
        session.until { shownGeoLines(map).isEmpty() }

        map.setScale(39.9, 116.5, 1 shl 4)
        session.driver.settle(Duration.ofMillis(300))
        assertTrue(map.scaleBarValue > 50000)
        val ndb = box(R.id.cb_layer_ndb)
        ndb.performClick()
        session.driver.settle(Duration.ofMillis(300))
        assertFalse(ndb.isChecked)
    }

    @Test
    fun anObstacleRecordWithoutItsLightEndsTheLoadWithTheNoDataNotice() {
        // the obstacle file as a data package leaves it, one record without its light field
        val file = File(AppSettings.ROOT_DIR + "/map/obstacles.json")
        file.parentFile!!.mkdirs()
        file.writeText("{\"RECORDS\":[{\"id\":\"o1\",\"name\":\"Tower A\",\"lng_lat\":\"[{\\\"lng\\\":\\\"116.40\\\",\\\"lat\\\":\\\"39.53\\\",\\\"height\\\":\\\"120\\\"}]\"}]}")
        session.until { session.flightMap.meltaNo.layerFragment?.view != null }
        session.driver.settle(Duration.ofSeconds(2)) // the list restores the saved boxes after 1.5 s
        val toasts = ShadowToast.shownToastCount()

        box(R.id.cb_layer_obstacle).performClick()
        session.until { ShadowToast.shownToastCount() > toasts }
        val toast = ShadowToast.getLatestToast()
        assertEquals("暂无数据，请检查'情报数据'是否已同步",
            (toast.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSectorsShiftedNameLeavesTheSectorsCentreWhereItIs() {
        val sector = EfbSector().apply { description = "沈阳扇区"; center = EfbLatLngPoint(41.8, 123.4) }
        MapLayerVisibility.toMarkers(listOf(sector, sector))
        assertEquals(EfbLatLngPoint(41.8, 123.4), sector.center)
    }
}
