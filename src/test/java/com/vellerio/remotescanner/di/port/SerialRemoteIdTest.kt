/*
 * Robolectric tests that turn hex-encoded Remote-ID bytes into drone data, and every input is
 * built from the hex constants in the companion object. The first test writes junk bytes and one
 * message pack to a temporary file. It opens that file through SerialPortInstance at 115200 baud,
 * takes the first DataReceived event and checks its track point, including distances once a device
 * location is set. The second test calls MessageCodec.splitMessages and RemoteIdDecoder directly,
 * with no port involved.
 */
package com.vellerio.remotescanner.di.port

import android.location.Location
import app.remoteid.RemoteIdDecoder
import codec.MessageCodec
import com.kongqw.serialportlibrary.Driver
import com.vellerio.remotescanner.di.persistence.drone.setDroneTrackPointLocation
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import java.io.File

/**
 * The job: on a listed receiver model, Remote-ID message packs read from the serial port become
 * drone track points; then the pack splitting and message decoding rules.
 */
@RunWith(RobolectricTestRunner::class)
class SerialRemoteIdTest {

    @Test
    fun messagePacksFromTheSerialPortBecomeDroneTrackPoints() {
        ShadowBuild.setModel("A8003")
        val port = File.createTempFile("ttyRid", ".bin").apply {
            // The two leading bytes belong to no pack, so the read path must skip them before it
            // finds the pack.
            writeBytes(hexToBytes("0a0b$PACK"))
            deleteOnExit()
        }
        // The driver points at the temporary file's path, so opening the port reads the bytes
        // written above.
        val instance = SerialPortInstance.getInstance()
            .init2(RuntimeEnvironment.getApplication(), listOf(Driver(port.absolutePath, "115200")))
        val event = runBlocking {
            withTimeout(10_000) {
                // Other SerialPortEvent kinds are skipped, and the test fails with a timeout if no
                // data event comes within 10 s.
                instance.openSerialPort().filterIsInstance<SerialPortEvent.DataReceived>().first()
            }
        }
        // single() also asserts that the junk bytes produced no second track point.
        val point = event.trackPoints.single()
        assertEquals(UAS_ID, point.uavNum)
        // Latitude and longitude come as strings with seven decimals, height and speed with one,
        // and direction as a whole number.
        assertEquals("39.9000000", point.lat)
        assertEquals("116.4000000", point.lng)
        assertEquals("120.0", point.height)
        assertEquals("10.0", point.speed)
        assertEquals("90", point.direction)
        assertEquals("39.8900000", point.operatorInfo?.operatorLatitude)
        assertEquals(1_700_000_000_000L, point.scanTimeStamp)
        // a device right under the drone: the drone is near, its operator 0.01 degrees south
        point.setDroneTrackPointLocation(Location("gps").apply { latitude = 39.9; longitude = 116.4 })
        assertEquals(0f, point.deviceInfo!!.distanceWithDrone!!, 1f)
        // 0.01 degrees of latitude is about 1 110 m, which is well above the 1000 asserted.
        assertTrue(point.deviceInfo!!.distanceWithOperator!! > 1000f)
    }

    @Test
    fun packSplittingAndMessageDecodingRules() {
        // junk around the pack and a cut-off second pack: one whole pack comes out
        val packs = MessageCodec.splitMessages("0a0b$PACK" + PACK.substring(0, 40))
        // PACK.substring(0, 40) is only 20 bytes of a pack, so it is dropped along with the
        // leading junk.
        assertEquals(listOf(PACK), packs)
        // a pack whose length disagrees with its header is refused
        assertNull(RemoteIdDecoder.decodeToJson(PACK.dropLast(2)))

        // A single JSONObject gathers keys from each parseMessage call, so later messages add to
        // the keys of earlier ones.
        val json = JSONObject()
        RemoteIdDecoder.parseMessage(json, BASIC_ID)
        assertEquals(1, json.getInt("idType"))
        assertEquals(2, json.getInt("uaType"))
        assertEquals(UAS_ID, json.getString("uavNum"))
        RemoteIdDecoder.parseMessage(json, LOCATION)
        assertEquals(2, json.getInt("operationalStatus"))
        assertEquals("5.0", json.getString("verticalSpeed"))
        assertEquals("100.0", json.getString("pressureHeight"))
        // types 2, 3 and 5 add nothing
        val before = json.length()
        // This swaps only the leading hex digit, turning the location message into a type 3 one.
        RemoteIdDecoder.parseMessage(json, "3" + LOCATION.substring(1))
        assertEquals(before, json.length())
        // The lat key from the earlier location message is still there, so a message that adds
        // nothing also removes nothing.
        assertTrue(json.has("lat"))
    }

    companion object {
        const val UAS_ID = "1581F5FKD229400X"
        /**
         * Each ASCII byte of UAS_ID becomes two lowercase hex digits, so the 16 characters give 32
         * digits and the whole message is 50 digits, or 25 bytes.
         */
        val BASIC_ID = "02" + "12" + UAS_ID.toByteArray().joinToString("") { "%02x".format(it) } +
            "00".repeat(4) + "00".repeat(3)
        const val LOCATION = "12" + "20" + "5a" + "28" + "0a" + "c041c817" + "003b6145" +
            "9808" + "9808" + "c008" + "00" + "0000" + "000000"
        const val SYSTEM = "42" + "00" + "20bbc617" + "60b45f45" + "00000000000000000000" + "80432909" + "00"
        /**
         * Three header bytes are followed by the three 25-byte messages, in this order.
         */
        val PACK = "f1" + "19" + "03" + BASIC_ID + LOCATION + SYSTEM

        /**
         * Each pair of hex digits is parsed base 16 and narrowed to a Byte, so "f1" gives 241,
         * stored as -15.
         */
        fun hexToBytes(hex: String) = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
