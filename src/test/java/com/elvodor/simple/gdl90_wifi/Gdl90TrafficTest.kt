/*
 * Tests a GDL90 receiver by sending frames over loopback UDP, first through GDL90_Wifi built with
 * a shadowed Wi-Fi connection, then directly through WiFiCommunicator on a free port; payloads are
 * also decoded with GDL90Message.decodeMessage. The companion builds payloads in the GDL90 layout,
 * and frame wraps each one with its CRC-16 (polynomial 0x1021, from a precomputed table), byte
 * stuffing and flags. Received data reaches the tests through callbacks that add to lists, and
 * awaitMain drains the main looper while polling so that anything posted to the main thread runs.
 */
package com.elvodor.simple.gdl90_wifi

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.ServerSocket

/**
 * The job: GDL90 frames sent over UDP to port 4000 of this machine become traffic, ownship and
 * heartbeat data; then the framing, CRC and field rules the receiver rests on.
 */
@RunWith(RobolectricTestRunner::class)
// the receiver needs no part of the app around it
@Config(application = Application::class)
class Gdl90TrafficTest {

    @Test
    fun framesOverUdpBecomeTrafficOwnshipAndHeartbeat() {
        val context = RuntimeEnvironment.getApplication()
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Wi-Fi is shadowed as enabled and connected on the loopback address before start.
        wifi.isWifiEnabled = true
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setInetAddress(InetAddress.getByName("127.0.0.1"))
            shadowOf(it).setNetworkId(1)
            shadowOf(it).setSSID("\"EXD15-TEST\"")
        })

        val received = mutableListOf<GDL90Data>()
        val gdl90 = GDL90_Wifi.Builder()
            .setContext(context)
            .setMessageCallback { data, _ -> received.add(data) }
            .build()
        assertTrue(gdl90.start())
        try {
            // Track byte 64 is 64 × 360 / 256 = 90°, and the payload places the target at 39.9N
            // 116.4E.
            val traffic = frame(trafficPayload(callsign = "CCA1234", altitudeFt = 3000, knots = 120, trackByte = 64))
            // a heartbeat and an ownship report in one datagram, the traffic frame split across two
            send(4000, frame(heartbeatPayload()) + frame(ownshipPayload()))
            // The traffic frame is cut after byte 10, so it is complete only when the second
            // datagram arrives.
            send(4000, traffic.copyOfRange(0, 10))
            send(4000, traffic.copyOfRange(10, traffic.size))
            awaitMain { received.size >= 3 }
        } finally {
            gdl90.stop()
        }

        assertTrue(received[0] is GDL90Data.Heartbeat)
        val ownship = received[1] as GDL90Data.Position
        assertTrue(ownship.isOwnship)
        assertEquals(39.9, ownship.latitude, 1e-4)
        val target = received[2] as GDL90Data.Traffic
        assertEquals("CCA1234", target.callSign)
        assertEquals(3000, target.altitudeFeet)
        // 3000 ft × 0.3048 = 914.4 m, which is expected truncated to 914.
        assertEquals(914, target.altitudeMeters)
        assertEquals(120, target.horizontalVelocity)
        assertEquals(90, target.trackHeading)
        assertEquals(116.4, target.longitude, 1e-4)
    }

    @Test
    fun onlyWholeFramesWithAGoodCrcReachTheListenerAndEscapesAreUndone() {
        // Binding and closing a ServerSocket on port 0 yields a free port number for the UDP
        // receiver.
        val port = ServerSocket(0).use { it.localPort }
        val frames = mutableListOf<ByteArray>()
        val communicator = WiFiCommunicator(null, port) { bytes, _ -> frames.add(bytes) }
        assertTrue(communicator.start())
        try {
            // Track 0x7D equals the escape byte and must be stuffed on the wire; knots 0x7E is
            // split over two bytes as 0x07 and 0xE0.
            val good = frame(trafficPayload(callsign = "ESC", altitudeFt = 1000, knots = 0x7E, trackByte = 0x7D))
            // Bumps the byte just before the closing flag, which belongs to the CRC, so this copy
            // fails the check.
            val bad = good.clone().also { it[it.size - 2] = (it[it.size - 2] + 1).toByte() }
            // Two stray bytes come before the bad frame, so data outside the flags must be
            // skipped.
            send(port, byteArrayOf(0x01, 0x02) + bad)
            send(port, good)
            awaitMain { frames.isNotEmpty() }
        } finally {
            communicator.stop()
        }
        // Only the good frame arrives; the stray bytes and the bad frame are dropped.
        assertEquals(1, frames.size)
        val report = GDL90Message.decodeMessage(frames[0]) as Gdl90Message.TrafficReport
        assertEquals("ESC", report.callSign)
        assertEquals(0x7E, report.horizontalVelocity)
        // 0x7D is 125, and 125 × 360 / 256 = 175.78, truncated to 175.
        assertEquals((0x7D * 360.0 / 256.0).toInt(), report.trackHeading)
    }

    @Test
    fun aStoppedCommunicatorReceivesAgainWhenStartedAgain() {
        val port = ServerSocket(0).use { it.localPort }
        val frames = mutableListOf<ByteArray>()
        val communicator = WiFiCommunicator(null, port) { bytes, _ -> frames.add(bytes) }
        assertTrue(communicator.start())
        // Stopped at once, before any frame is sent.
        communicator.stop()
        // the JVM frees the port only once the receive thread has left receive(); a user's next tap comes later
        awaitMain { runCatching { DatagramSocket(port).close() }.isSuccess }
        assertTrue(communicator.start())
        try {
            send(port, frame(heartbeatPayload()))
            awaitMain { frames.isNotEmpty() }
        } finally {
            communicator.stop()
        }
        assertEquals(1, frames.size)
    }

    @Test
    fun aSocketErrorWhileRunningIsFollowedByAReconnectThatReceivesAgain() {
        val port = ServerSocket(0).use { it.localPort }
        val frames = mutableListOf<ByteArray>()
        val communicator = WiFiCommunicator(null, port) { bytes, _ -> frames.add(bytes) }
        assertTrue(communicator.start())
        try {
            // the network goes away under the open socket; the retry comes 5 s later
            ReflectionHelpers.getField<DatagramSocket>(communicator, "socket").close()
            // A heartbeat is resent in each round until one gets through the reconnected socket;
            // the 30-second limit of awaitMain bounds the wait.
            awaitMain { send(port, frame(heartbeatPayload())); frames.isNotEmpty() }
        } finally {
            communicator.stop()
        }
        assertTrue(frames.isNotEmpty())
    }

    @Test
    fun decoderRules() {
        // shorter than a frame, or without the flags: nothing
        assertNull(GDL90Message.decodeMessage(byteArrayOf(0x7E, 0x00, 0x7E)))
        assertNull(GDL90Message.decodeMessage(byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x00)))
        // heartbeat: bit 7 of status 2 is bit 16 of the timestamp
        val heartbeat = GDL90Message.decodeMessage(frame(heartbeatPayload(status2 = 0x80, seconds = 0x0102)))
            as Gdl90Message.Heartbeat
        assertEquals(0x10102, heartbeat.timestampSeconds)
        // vertical speed is 12-bit two's complement in units of 64 fpm
        val climbing = GDL90Message.decodeMessage(frame(trafficPayload("UP", 2000, 100, 0, verticalUnits = 10)))
            as Gdl90Message.TrafficReport
        assertEquals(640, climbing.verticalVelocity)
        val descending = GDL90Message.decodeMessage(frame(trafficPayload("DN", 2000, 100, 0, verticalUnits = -2)))
            as Gdl90Message.TrafficReport
        assertEquals(-128, descending.verticalVelocity)
        // an unlisted message id is kept as unknown
        val unknown = GDL90Message.decodeMessage(frame(byteArrayOf(0x33, 0x01)))
        assertEquals(0x33.toByte(), (unknown as Gdl90Message.UnknownMessage).messageId)
        assertNotNull(DescriptionTables.describeCategory(14))
    }

    @Test
    fun geometricAltitudeIsSignedFiveFootUnitsWithoutOffset() {
        // 400 units of 5 ft: 2000 ft
        val geo = GDL90Message.decodeMessage(frame(byteArrayOf(0x0B, 0x01, 0x90.toByte(), 0x00, 0x0A)))
            as Gdl90Message.GeometricAltitude
        assertEquals(2000, geo.altitude)
    }

    /**
     * Polls condition for up to 30 s, draining the main looper and sleeping 20 ms between tries.
     * It returns on timeout without failing, which leaves the assertions after it to catch that,
     * and it drains once more so that work posted by the last arrival runs.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each datagram goes from a fresh socket to the loopback address, and the 30 ms pause spaces
     * out successive sends.
     */
    private fun send(port: Int, bytes: ByteArray) {
        DatagramSocket().use {
            it.send(DatagramPacket(bytes, bytes.size, InetAddress.getByName("127.0.0.1"), port))
        }
        Thread.sleep(30)
    }

    companion object {
        private val CRC_TABLE = IntArray(256) { i ->
            var crc = i shl 8
            repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
            crc and 0xFFFF
        }

        /** Flag, message with its CRC (low byte first), escapes, flag. */
        fun frame(message: ByteArray): ByteArray {
            var crc = 0
            for (b in message) {
                // Table-driven update starting from 0: the high byte indexes the table, the rest
                // shifts up, and the next byte is folded in.
                crc = (CRC_TABLE[crc shr 8] xor (crc shl 8) xor (b.toInt() and 0xFF)) and 0xFFFF
            }
            val out = ByteArrayOutputStream()
            out.write(0x7E)
            // The CRC is appended low byte first and is stuffed along with the message.
            for (b in message + byteArrayOf(crc.toByte(), (crc shr 8).toByte())) {
                val v = b.toInt() and 0xFF
                // 0x7E and 0x7D inside a frame become 0x7D followed by the byte xor 0x20, so 0x7D
                // is sent as 7D 5D and 0x7E as 7D 5E.
                if (v == 0x7E || v == 0x7D) {
                    out.write(0x7D)
                    out.write(v xor 0x20)
                } else {
                    out.write(v)
                }
            }
            out.write(0x7E)
            return out.toByteArray()
        }

        /**
         * Message id 0, two status bytes, the 16-bit timestamp low byte first, and two zero bytes.
         */
        fun heartbeatPayload(status2: Int = 0, seconds: Int = 3600): ByteArray =
            byteArrayOf(0x00, 0x81.toByte(), status2.toByte(), seconds.toByte(), (seconds shr 8).toByte(), 0, 0)

        private fun position(id: Int, callsign: String, altitudeFt: Int, lat: Double, lon: Double,
                             knots: Int, verticalUnits: Int, trackByte: Int): ByteArray {
            // 28 bytes: id, a zero byte, a 24-bit address, latitude and longitude, altitude with a
            // low nibble of other bits, a fixed byte, the two speeds, track, emitter category and
            // an eight-byte call sign.
            val p = ByteArray(28)
            p[0] = id.toByte()
            p[1] = 0x00
            p[2] = 0xAB.toByte(); p[3] = 0xCD.toByte(); p[4] = 0xEF.toByte()
            // Degrees are scaled by 2^23 / 180, so 39.9° becomes round(39.9 × 46603.38) = 1859475
            // in 24 bits.
            put24(p, 5, Math.round(lat * 8388608.0 / 180.0).toInt())
            put24(p, 8, Math.round(lon * 8388608.0 / 180.0).toInt())
            // Altitude is stored as (feet + 1000) / 25 in 12 bits: 3000 ft gives 160, split as
            // 0x0A in byte 11 and 0 in the high nibble of byte 12; integer division truncates
            // values that are not multiples of 25.
            val alt = (altitudeFt + 1000) / 25
            p[11] = (alt shr 4).toByte()
            p[12] = ((alt and 0x0F) shl 4 or 0x09).toByte()
            p[13] = 0x88.toByte()
            // Vertical speed is kept as 12-bit two's complement, and it shares bytes 14 to 16 with
            // the 12-bit knots.
            val vv = verticalUnits and 0xFFF
            p[14] = (knots shr 4).toByte()
            p[15] = (((knots and 0x0F) shl 4) or (vv shr 8)).toByte()
            p[16] = vv.toByte()
            p[17] = trackByte.toByte()
            p[18] = 0x01
            // The call sign is copied from byte 19 on; shorter names leave zero bytes after them.
            callsign.toByteArray(Charsets.US_ASCII).copyInto(p, 19)
            return p
        }

        /**
         * Traffic reports use id 0x14 and ownship reports use 0x0A; both share this layout.
         */
        fun trafficPayload(callsign: String, altitudeFt: Int, knots: Int, trackByte: Int, verticalUnits: Int = 0) =
            position(0x14, callsign, altitudeFt, 39.9, 116.4, knots, verticalUnits, trackByte)

        fun ownshipPayload() = position(0x0A, "OWN1", 1500, 39.9, 116.39, 90, 0, 0)

        /**
         * Writes the low 24 bits big-endian and drops any higher bits, so negative values keep
         * their two's complement form.
         */
        private fun put24(p: ByteArray, at: Int, value: Int) {
            p[at] = (value shr 16).toByte(); p[at + 1] = (value shr 8).toByte(); p[at + 2] = value.toByte()
        }
    }
}
