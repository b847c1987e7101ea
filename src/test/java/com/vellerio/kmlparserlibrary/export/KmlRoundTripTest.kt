/*
 * Exports placemarks to a KML file with KmlExporter, reads it back with KmlBridgeParser and
 * compares names, types, coordinates and line style; it also parses a hand-written file of
 * gx:Track placemarks and checks an empty export. Parsed results are keyed by placemark name after
 * flattening all documents.
 */
package com.vellerio.kmlparserlibrary.export

import org.robolectric.RuntimeEnvironment
import com.google.maps.android.data.kml.KmlBridgeParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.FileInputStream
import java.nio.file.Files

/**
 * KML round trip: what the pilot card exports as KML is read back by the KML import as the same
 * placemarks (names, types, coordinates, line colour), and an empty export is refused; a file's
 * gx:Track placemarks are read each with its own points.
 */
@RunWith(RobolectricTestRunner::class)
class KmlRoundTripTest {

    @Test
    fun exportedKmlImportsAsTheSamePlacemarks() = runBlocking {
        val dir = Files.createTempDirectory("kml").toFile()
        // One element of each type: the ampersand in the line's name must survive XML escaping,
        // the line carries an opaque red ARGB stroke of width 3, and the polygon sits in a folder.
        val elements = listOf(
            ExportableElement(
                id = "p1", name = "ZBAA", type = ElementType.POINT,
                points = listOf(ExportablePoint(40.08, 116.58, 35.0))
            ),
            ExportableElement(
                id = "l1", name = "Leg & 1", type = ElementType.LINESTRING,
                points = listOf(ExportablePoint(40.0, 116.0), ExportablePoint(41.0, 117.0)),
                style = ExportableStyle(strokeColor = 0xFFFF0000.toInt(), strokeWidth = 3f)
            ),
            ExportableElement(
                id = "a1", name = "Area", type = ElementType.POLYGON, folderName = "Zones",
                points = listOf(ExportablePoint(30.0, 110.0), ExportablePoint(30.0, 111.0), ExportablePoint(31.0, 111.0))
            )
        )
        val result = KmlExporter().export(elements, ExportConfig(fileName = "card", outputDir = dir.absolutePath))
        assertTrue(result is ExportResult.Success)
        val file = (result as ExportResult.Success).file
        // The file name is fileName plus .kml, inside outputDir.
        assertEquals(File(dir, "card.kml"), file)

        val documents = KmlBridgeParser.loadKml(
            RuntimeEnvironment.getApplication(), FileInputStream(file), file.name, "hash"
        )
        // placemarkList may be null, hence orEmpty; associateBy keeps one placemark per name, so
        // the test uses distinct names.
        val placemarks = documents.flatMap { it.placemarkList.orEmpty() }.associateBy { it.name }
        assertEquals(setOf("ZBAA", "Leg & 1", "Area"), placemarks.keys)

        val point = placemarks.getValue("ZBAA")
        assertEquals("Point", point.placemarkType)
        assertEquals(40.08, point.pointList[0].lat, 1e-6)
        assertEquals(116.58, point.pointList[0].lng, 1e-6)
        assertEquals(35.0, point.pointList[0].alt, 1e-6)

        val line = placemarks.getValue("Leg & 1")
        assertEquals("LineString", line.placemarkType)
        assertEquals(2, line.pointList.size)
        // KML writes colour as aabbggrr, so the ARGB int only matches if export and import both
        // swap the channel order.
        assertEquals(0xFFFF0000.toInt(), line.lineStyle.color)
        assertEquals(3f, line.lineStyle.width, 0f)

        // The ring is written closed: three corners plus the first again.
        val area = placemarks.getValue("Area")
        assertEquals("Polygon", area.placemarkType)
        assertEquals(4, area.pointList.size)
        // Only the last path segment of folderName is compared.
        assertEquals("Zones", area.folderName.substringAfterLast('/'))
    }

    @Test
    fun eachTrackKeepsItsOwnPoints() {
        val file = Files.createTempFile("tracks", ".kml").toFile()
        // trimIndent removes the leading newline and indent so the XML declaration starts the
        // file, as XML requires; each gx:coord is longitude, latitude, altitude.
        file.writeText("""
            <?xml version="1.0" encoding="UTF-8"?>
            <kml xmlns="http://www.opengis.net/kml/2.2" xmlns:gx="http://www.google.com/kml/ext/2.2"><Document><name>trip</name>
              <Placemark><name>Morning</name><gx:Track><gx:coord>114.30 30.50 100</gx:coord><gx:coord>114.40 30.60 200</gx:coord></gx:Track></Placemark>
              <Placemark><name>Evening</name><gx:Track><gx:coord>116.30 39.90 100</gx:coord><gx:coord>116.40 39.95 200</gx:coord><gx:coord>116.50 40.00 300</gx:coord></gx:Track></Placemark>
            </Document></kml>""".trimIndent())

        val placemarks = KmlBridgeParser.loadKml(RuntimeEnvironment.getApplication(), FileInputStream(file), file.name, "")
            .flatMap { it.placemarkList.orEmpty() }.associateBy { it.name }
        // Morning keeps its two latitudes and Evening its three, so neither track's points leak
        // into the other.
        assertEquals(listOf(30.5, 30.6), placemarks.getValue("Morning").pointList.map { it.lat })
        assertEquals(listOf(39.9, 39.95, 40.0), placemarks.getValue("Evening").pointList.map { it.lat })
    }

    @Test
    fun emptyExportIsRefused() = runBlocking {
        val dir = Files.createTempDirectory("kml").toFile()
        val result = KmlExporter().export(emptyList(), ExportConfig(fileName = "none", outputDir = dir.absolutePath))
        // Nothing is written for an empty list; listFiles can return null, hence isNullOrEmpty.
        assertTrue(result is ExportResult.Failure)
        assertTrue(dir.listFiles().isNullOrEmpty())
    }
}
