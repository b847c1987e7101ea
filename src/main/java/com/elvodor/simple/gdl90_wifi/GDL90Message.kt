/*
 * Decodes one GDL90 frame, received as a byte array, into a Gdl90Message subtype. decodeMessage
 * checks the 0x7E flags at both ends and removes them, then unescapes the inner bytes with
 * unstuffBytes and drops the last two bytes (the CRC). It then dispatches on the first remaining
 * byte, the message ID, either parsing inline or passing the payload to one of the private parse
 * functions. Frames that fail the size or flag checks return null; payloads too short for their
 * type become UnknownMessage or a zero-filled placeholder instead. The single shared state is the
 * verbose flag, which only controls diagnostic logging.
 */
package com.elvodor.simple.gdl90_wifi

import android.util.Log
import com.elvodor.simple.gdl90_wifi.Gdl90Message.GeometricAltitude
import com.elvodor.simple.gdl90_wifi.Gdl90Message.Heartbeat
import com.elvodor.simple.gdl90_wifi.Gdl90Message.OwnershipReport
import com.elvodor.simple.gdl90_wifi.Gdl90Message.TextMessage
import com.elvodor.simple.gdl90_wifi.Gdl90Message.TrafficReport
import com.elvodor.simple.gdl90_wifi.Gdl90Message.UnknownMessage
import java.nio.charset.Charset

/**
 * The object keeps nothing between calls apart from the verbose flag and the CRC table, so each
 * decodeMessage call depends only on its argument.
 */
object GDL90Message {

    /**
     * Affects logging only; parsed values are identical either way. The error logs for short or
     * malformed data are written regardless of this flag.
     */
    private var verbose = false

    // CRC 查找表（多项式 0x1021）
    private val CRC_TABLE: IntArray = IntArray(256) { i ->
        var crc = i shl 8
        repeat(8) {
            crc = if (crc and 0x8000 != 0) {
                (crc shl 1) xor 0x1021
            } else {
                crc shl 1
            }
        }
        crc and 0xFFFF // 保留16位
    }
    /**
     * Expects exactly one frame, flag to flag. For example, 7E 00 81 41 DB D0 08 02 B3 8B 7E
     * becomes payload 00 81 41 DB D0 08 02 once the flags and two CRC bytes are removed, and that
     * is parsed as a Heartbeat.
     */
    fun decodeMessage(data: ByteArray): Gdl90Message? {
        if (verbose) {
            Log.d("GDL90Message", "原始数据 (${data.size} bytes): " +
                    data.joinToString(" ") { String.format("%02X", it) })
        }

        // Checks the raw size before any indexing so that data[0] and data[size-1] exist. The
        // stricter check below, made after unescaping, is the one that guarantees an ID byte.
        if (data.size < 4) {
            Log.e("GDL90Message", "数据太短 ${data.size} bytes")
            return null
        }

        // 检查标志位
        val hasStartFlag = data[0] == 0x7E.toByte()
        val hasEndFlag = data[data.size - 1] == 0x7E.toByte()

        // Frames without a flag at both ends are rejected outright. No attempt is made to
        // resynchronise on an inner 0x7E.
        if (!hasStartFlag || !hasEndFlag) {
            if (verbose) {
                val startFlag = if (hasStartFlag) "0x7E" else "0x${String.format("%02X", data[0])}"
                val endFlag = if (hasEndFlag) "0x7E" else "0x${String.format("%02X", data[data.size - 1])}"
                Log.e("GDL90Message", "非标准GDL90格式: 起始=$startFlag, 结束=$endFlag")
            }
            return null
        }

        // 去除标志字节
        val withoutFlags = data.copyOfRange(1, data.size - 1)

        // 反转义
        val unescapedData = unstuffBytes(withoutFlags)

        // Escapes are looked for in the still-stuffed bytes, so the size change logged here is the
        // number of 0x7D escape pairs that were collapsed.
        if (verbose) {
            val originalSize = withoutFlags.size
            val hasEscape = withoutFlags.any { it == 0x7D.toByte() }
            if (hasEscape) {
                Log.d("GDL90Message", "反转义: $originalSize → ${unescapedData.size} bytes")
            }
        }

        // Three bytes is the minimum: one message ID plus the two trailing CRC bytes. Exactly 3
        // bytes gives a payload of size 1, which holds only the ID, and the branches below handle
        // that without indexing past it.
        if (unescapedData.size < 3) {
            Log.e("GDL90Message", "反转义后数据太短: ${unescapedData.size} bytes")
            return null
        }

        // 数据为：消息类型(1字节) + 消息数据 + CRC(2字节)
        // 去掉CRC校验（最后2字节）
        val payload = unescapedData.copyOfRange(0, unescapedData.size - 2)

        // 第一个字节就是消息ID
        val messageId = payload[0]

        if (verbose) {
            val typeName = when (messageId.toInt()) {
                0x00 -> "心跳(0x00)"
                0x0A -> "位置报告(0x0A)"
                0x0B -> "几何高度(0x0B)"
                0x14 -> "流量报告(0x14)"
                0x1E -> "基本直通报告(0x1E)"
                0x1F -> "长篇直通报告(0x1F)"
                0x65 -> "文本消息(0x65)"
                else -> "未知(0x${String.format("%02X", messageId)})"
            }
            Log.d("GDL90Message", "消息类型: $typeName")
        }

        // Each branch checks the payload length before reading fixed offsets. The text branch
        // needs no check because payload has at least one byte, and String(payload, 1, 0) yields
        // an empty string.
        return when (messageId) {
            0x00.toByte() -> {
                // 心跳消息
                if (payload.size >= 7) {  // 1+6=7字节
                    val status1 = payload[1]
                    val status2 = payload[2]
                    val timestampLow = payload[3].toInt() and 0xFF
                    val timestampHigh = payload[4].toInt() and 0xFF
                    val uplinkSats = payload[5].toInt() and 0xFF
                    val basicLongSats = payload[6].toInt() and 0xFF
                    // The timestamp is little-endian, low byte first. Below, bit 7 of status2 is
                    // added as bit 16; for example, low 0x34, high 0x12 and status2 0x80 give
                    // 0x11234.
                    val timestamp = (timestampHigh shl 8) or timestampLow
                    // The fourth value packs two fields. Bits 0-9 hold (low 2 bits of byte 5) shl
                    // 8 or byte 6, and bits 16-20 hold bits 3-7 of byte 5. For example, byte 5 =
                    // 0x29 and byte 6 = 0x10 give 0x110 or (5 shl 16) = 0x50110.
                    Heartbeat(
                        status1,
                        status2,
                        (((status2.toInt() and 0x80) != 0).let { if (it) timestamp or 0x10000 else timestamp }),
                        ((((uplinkSats and 0x03) shl 8) or (basicLongSats and 0xFF)).coerceAtMost(1023)) or (((uplinkSats and 0xF8) shr 3) shl 16) // 10位
                    )
                } else {
                    // A short heartbeat is still reported, as UnknownMessage carrying ID 0x00,
                    // rather than as null.
                    Log.e("GDL90Message", "心跳消息长度不足: ${payload.size} bytes (需要7)")
                    UnknownMessage(payload[0])
                }
            }
            // Every byte after the ID is decoded as UTF-8. The JVM String constructor replaces
            // malformed sequences rather than throwing.
            0x65.toByte() -> TextMessage(String(payload, 1, payload.size - 1, Charsets.UTF_8))
            0x0A.toByte() -> parseOwnershipReport(payload)
            0x14.toByte() -> parseTrafficReport(payload)
            0x0B.toByte() -> {
                if (verbose) {
                    Log.d("GDL90Message", "几何高度消息 (0x0B)")
                }
                parseGeometricAltitude(payload)
            }
            0x1E.toByte() -> {
                // 基本直通报告 (Basic Through Report)
                if (payload.size >= 22) {  // 1 + 3 + 18
                    // The 24-bit address is big-endian in bytes 1-3. rawData is a copy of exactly
                    // the next 18 bytes, and any bytes beyond index 21 are ignored.
                    val address = ((payload[1].toInt() and 0xFF) shl 16) or
                                  ((payload[2].toInt() and 0xFF) shl 8) or
                                  (payload[3].toInt() and 0xFF)
                    val rawData = payload.copyOfRange(4, 22)
                    BasicThroughReport(address, rawData)
                } else {
                    Log.e("GDL90Message", "基本直通报告长度不足: ${payload.size} bytes (需要22)")
                    UnknownMessage(payload[0])
                }
            }
            0x1F.toByte() -> {
                // 长篇直通报告 (Long Through Report)
                if (payload.size >= 38) {  // 1 + 3 + 34
                    // This follows the same layout as the basic report, but with 34 raw bytes
                    // (indices 4-37). Any extra trailing bytes are dropped.
                    val address = ((payload[1].toInt() and 0xFF) shl 16) or
                                  ((payload[2].toInt() and 0xFF) shl 8) or
                                  (payload[3].toInt() and 0xFF)
                    val rawData = payload.copyOfRange(4, 38)
                    LongThroughReport(address, rawData)
                } else {
                    Log.e("GDL90Message", "长篇直通报告长度不足: ${payload.size} bytes (需要38)")
                    UnknownMessage(payload[0])
                }
            }
            else -> UnknownMessage(payload[0])
        }
    }
    /**
     * 反转义
     */
    private fun unstuffBytes(data: ByteArray): ByteArray {
        // The result can only be the same size as the input or smaller, because each escape pair
        // collapses to one byte.
        val result = mutableListOf<Byte>()
        var i = 0

        while (i < data.size) {
            // 0x7D followed by b yields b xor 0x20; for example, 7D 5E gives 7E and 7D 5D gives
            // 7D. A lone 0x7D as the last byte fails the i + 1 test and is copied unchanged.
            if (data[i] == 0x7D.toByte() && i + 1 < data.size) {
                // 遇到转义字节0x7D，取下一个字节并异或0x20
                result.add((data[i + 1].toInt() xor 0x20).toByte())
                i += 2
            } else {
                result.add(data[i])
                i++
            }
        }

        return result.toByteArray()
    }

    /**
     * 解析几何高度消息 (0x0B)
     */
    private fun parseGeometricAltitude(payload: ByteArray): GeometricAltitude {
        // Short payloads are not signalled to the caller except through the log. The caller gets
        // altitude 0, no warning and VFOM 32767.
        if (payload.size < 5) {
            Log.e("GDL90Message", "Geometric Altitude数据长度不足: ${payload.size} bytes (需要5)")
            return GeometricAltitude(0, false, 32767)
        }

        // 解析 Altitude (16 bits, 5 ft resolution)
        // 有符号值 (两位补码)
        val rawAlt = ((payload[1].toInt() and 0xFF) shl 8) or
                     (payload[2].toInt() and 0xFF)
        // Sign-extends the 16-bit big-endian value. For example, 0xFFFF becomes -1, and 0x8000
        // becomes -32768, which is -163840 ft after scaling.
        val signedAlt = (if (rawAlt and 0x8000 != 0) {
            rawAlt or 0xFFFF0000.toInt()  // 符号扩展
        } else {
            rawAlt
        })
        // For example, a raw value of 400 gives 400*5 = 2000 ft, and raw -1 gives -5 ft.
        val altitude = signedAlt * 5  // 5 ft resolution

        // 解析 Vertical Warning Indicator (bit 15, MSB in byte 3)
        val verticalWarning = (payload[3].toInt() and 0x80) != 0

        // 解析 Vertical Figure of Merit (bits 0-14)
        val vfom = ((payload[3].toInt() and 0x7F) shl 8) or
                   (payload[4].toInt() and 0xFF)

        // altitudeMeters exists only for this log line; the returned altitude stays in feet.
        if (verbose) {
            val altitudeMeters = altitude * 0.3048  // 英尺转米
            Log.d("GDL90Message",
                "几何高度: ${altitude}ft (${String.format("%.0f", altitudeMeters)}m), " +
                "警告: $verticalWarning, VFOM: $vfom 米")
        }

        // VFOM is returned as the raw 15-bit value, 0 to 32767. No scaling is applied.
        return GeometricAltitude(altitude, verticalWarning, vfom)
    }

    /**
     * 解析位置报告 (0x0A)
     * 注意：这是位置报告，不是心跳消息
     */
    private fun parseOwnershipReport(payload: ByteArray): OwnershipReport {
        // 最小长度28字节
        if (payload.size < 28) {
            // A short payload yields a report at 0°, 0° with altitude 0 and an empty callsign, not
            // null. This cannot be told apart from a genuine report at that point except through
            // the log.
            Log.e("GDL90Message", "Ownership Report数据长度不足: ${payload.size} bytes (需要28)")
            return OwnershipReport(0.0, 0.0, 0, "")
        }

        // 使用的字段：
        // Byte 0: 消息ID (0x0A)
        // Byte 5-7: 纬度 [23:0]
        // Byte 8-10: 经度 [23:0]
        // Byte 11 + Byte 12[7:4]: 高度
        // Byte 19-26: 8字节呼号

        // 29字节时给出警告
        if (payload.size == 29 && verbose) {
            // A 29-byte payload is parsed with the same offsets as 28 bytes; the extra byte is
            // ignored.
            Log.w("GDL90Message", "非标准29字节Ownership Report（标准28字节）")
        }

        // 经纬度（24位补码格式）
        // 24位补码范围：-8388608 到 8388607
        val latRaw = ((payload[5].toInt() and 0xFF) shl 16) or
                     ((payload[6].toInt() and 0xFF) shl 8) or
                     (payload[7].toInt() and 0xFF)

        // 转换为有符号整数（24位补码）
        val latSigned = if (latRaw and 0x800000 != 0) {
            // Forces the top 8 bits to 1 when bit 23 is set. For example, 0xE00000 becomes
            // -2097152.
            latRaw or 0xFF000000.toInt()  // 符号扩展
        } else {
            latRaw
        }

        // Scale is 180 / 2^23 degrees per unit. For example, 0x200000 = 2097152 gives 45.0°, and
        // 0xE00000 gives -45.0°. The signed range allows values up to about ±180°.
        val latitude = (latSigned.toDouble() * 180.0) / 8388608.0

        // An out-of-range latitude is only logged; the value is still returned as decoded.
        if (latitude < -90.0 || latitude > 90.0) {
            Log.e("GDL90Message", "纬度超出范围: ${String.format("%.6f", latitude)}° (应在-90到+90之间)")
        }

        if (verbose) {
            Log.d("GDL90Message", "纬度: ${String.format("%.6f", latitude)}° [编码:0x${String.format("%06X", latRaw and 0xFFFFFF)}, 有符号:$latSigned]")
        }

        val lonRaw = ((payload[8].toInt() and 0xFF) shl 16) or
                     ((payload[9].toInt() and 0xFF) shl 8) or
                     (payload[10].toInt() and 0xFF)
        // 转换为有符号整数（24位补码）
        val lonSigned = if (lonRaw and 0x800000 != 0) {
            lonRaw or 0xFF000000.toInt()  // 符号扩展
        } else {
            lonRaw
        }
        // Uses the same scale as latitude. For example, 0x400000 gives 90.0° and 0x800000 gives
        // -180.0°.
        val longitude = (lonSigned.toDouble() * 180.0) / 8388608.0
        if (verbose) {
            Log.d("GDL90Message", "经度: ${String.format("%.6f", longitude)}° [编码:0x${String.format("%06X", lonRaw and 0xFFFFFF)}, 有符号:$lonSigned]")
        }

        // 高度（12位：Byte 11 << 4 | Byte 12[7:4]，25英尺分辨率，偏移-1000）
        val altRaw = ((payload[11].toInt() and 0xFF) shl 4) or ((payload[12].toInt() shr 4) and 0x0F)
        // Twelve bits, in 25 ft steps, offset by -1000. For example, byte 11 = 0x0A with a high
        // nibble of 5 in byte 12 gives 0x0A5 = 165, so 165*25-1000 = 3125 ft. The possible range
        // is -1000 to 101375 ft.
        val altitude = altRaw * 25 - 1000
        if (verbose) {
            val altByte11 = payload[11].toInt() and 0xFF
            val altByte12 = payload[12].toInt() and 0xFF
            Log.d("GDL90Message", "高度解码: Byte12=0x${String.format("%02X", altByte11)}, Byte13=0x${String.format("%02X", altByte12)}")
            Log.d("GDL90Message", "高度编码值(大端序): 0x${String.format("%03X", altRaw)} (${altRaw}) → ${altitude}ft (${String.format("%.0f", altitude * 0.3048)}m)")
        }

        // 解析呼号（Byte 19-26，8字节）
        val callsign = if (payload.size >= 27) {  // 至少包含到Byte 26
            // Eight ASCII bytes with whitespace trimmed from both ends. This differs from the
            // traffic parser, which removes only trailing NUL characters.
            String(payload, 19, 8, Charsets.US_ASCII).trim()
        } else {
            ""
        }

        if (verbose) {
            // 诊断：检查GPS数据是否有效
            if (longitude == -180.0 && latitude < -89.0) {
                // Raw longitude 0x800000 decodes to exactly -180.0. Combined with a latitude near
                // the south pole, it is treated as a sign of no position fix; this only produces a
                // warning.
                Log.w("GDL90Message", "GPS可能未定位: 经度=-180°, 纬度=${String.format("%.4f", latitude)}°")
            }
            if (altitude < -500) {  // 明显异常的高度
                Log.w("GDL90Message", "高度异常: ${altitude}英尺(${String.format("%.0f", altitude * 0.3048)}米)")
            }

            Log.d("GDL90Message", "GPS位置: Lat=${String.format("%.6f", latitude)}° Lon=${String.format("%.6f", longitude)}° Alt=${altitude}ft '$callsign'")
        }

        // Latitude and longitude are returned as doubles in degrees and altitude as integer feet.
        return OwnershipReport(latitude, longitude, altitude, callsign)
    }

    /**
     * 解析流量报告 (0x14)
     */
    private fun parseTrafficReport(payload: ByteArray): TrafficReport {
        // 最小长度28字节
        if (payload.size < 28) {
            // As with the ownership report, a short payload yields an all-zero report with an
            // empty callsign instead of null.
            Log.e("GDL90Message", "Traffic Report数据长度不足: ${payload.size} bytes (需要28)")
            // 返回空对象而不是崩溃
            return TrafficReport(0.0, 0.0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        }

        // Traffic Alert Status (bit 7-4) & Address Type (bit 3-0)
        val alertAndAddr = payload[1].toInt() and 0xFF
        // This string is reused as scratch space for several later fields, and each use overwrites
        // it. Here, 0x21 formats as "21", giving alert status 2 and address type 1, the high and
        // low nibbles.
        var hextstring_trafficAlertStatus = String.format("%02X", alertAndAddr)
        val trafficAlertStatus = hextstring_trafficAlertStatus.substring(0, 1).toInt(radix = 16).toByte()
        val addressType = hextstring_trafficAlertStatus.substring(1, 2).toInt(radix = 16).toByte()

        // Target Address (24 bits starting at Byte 2-4)
        val gdlAddressHigh = payload[2].toInt() and 0xFF  // 高位字节
        val gdlAddressMid = payload[3].toInt() and 0xFF   // 中位字节
        val gdlAddressLow = payload[4].toInt() and 0xFF   // 低位字节

        // 保持原始24bit显示顺序 (大端序)
        var hextstring_gdlAddress = String.format("%02X", gdlAddressHigh) + String.format("%02X", gdlAddressMid) + String.format("%02X", gdlAddressLow)
        // Rebuilds the big-endian 24-bit value from six hex digits. For example, bytes AB CD EF
        // give 0xABCDEF.
        val address = hextstring_gdlAddress.toInt(radix = 16)
        // Places the address type in bits 24-27 above the address, so the same address under two
        // types gives two IDs. For example, type 1 and 0xABCDEF give 0x1ABCDEF.
        val uniqueID = (((addressType.toInt()) and 0x0F) shl 24) or address

        if (verbose) {
            val typeNames = mapOf(
                0 to "ADS-B with ICAO address",
                1 to "ADS-B with Self-assigned address",
                2 to "TIS-B with ICAO address",
                3 to "TIS-B with track file ID",
                4 to "Surface Vehicle",
                5 to "Ground Station Beacon"
            )
            // Types 6 to 15 have no entry in the map and are logged as Reserved.
            val typeName = typeNames[addressType.toInt()] ?: "Reserved (${addressType})"
            Log.d("GDL90Message",
                "目标身份: 类型=${addressType} ($typeName), " +
                "地址=0x${String.format("%06X", address)}, " +
                "唯一ID=0x${String.format("%07X", uniqueID)}")
        }

        // Latitude (24 bits starting at Byte 5-7, 二进制补码，大端序)
        // 字节[5][6][7]排列，高字节在前 (大端序)
        val latRaw = ((payload[5].toInt() and 0xFF) shl 16) or
                     ((payload[6].toInt() and 0xFF) shl 8) or
                     (payload[7].toInt() and 0xFF)
        // 转换为有符号整数（24位补码）
        val latSigned = if (latRaw and 0x800000 != 0) {
            // Uses the same 24-bit sign extension and 180 / 2^23 scaling as the ownership report.
            latRaw or 0xFF000000.toInt()
        } else {
            latRaw
        }
        val latitudeDouble = (latSigned.toDouble() * 180.0) / 8388608.0

        if (verbose) {
            Log.d("GDL90Message", "[流量报告] 纬度: ${String.format("%.6f", latitudeDouble)}° [编码:0x${String.format("%06X", latRaw and 0xFFFFFF)}, 字节序:BE]")
            Log.d("GDL90Message", "  纬度字节: [${String.format("%02X", payload[5])}][${String.format("%02X", payload[6])}][${String.format("%02X", payload[7])}]")
        }

        // Longitude (24 bits starting at Byte 8-10, 二进制补码，大端序)
        // 字节[8][9][10]排列，高字节在前 (大端序)
        val lonRaw = ((payload[8].toInt() and 0xFF) shl 16) or
                     ((payload[9].toInt() and 0xFF) shl 8) or
                     (payload[10].toInt() and 0xFF)
        // 转换为有符号整数（24位补码）
        val lonSigned = if (lonRaw and 0x800000 != 0) {
            lonRaw or 0xFF000000.toInt()
        } else {
            lonRaw
        }
        val longitudeDouble = (lonSigned.toDouble() * 180.0) / 8388608.0
        if (verbose) {
            Log.d("GDL90Message", "[流量报告] 经度: ${String.format("%.6f", longitudeDouble)}° [编码:0x${String.format("%06X", lonRaw and 0xFFFFFF)}, 字节序:BE]")
            Log.d("GDL90Message", "  经度字节: [${String.format("%02X", payload[8])}][${String.format("%02X", payload[9])}][${String.format("%02X", payload[10])}]")
        }

        // Altitude (12位: Byte 11 + Byte 12高4位，25英尺分辨率，偏移-1000)
        val altByte11 = payload[11].toInt() and 0xFF
        val altByte12 = payload[12].toInt() and 0xFF
        // Byte 11 的两位十六进制 + Byte 12 的高4位
        hextstring_trafficAlertStatus = String.format("%02X", altByte11) + String.format("%02X", altByte12).substring(0, 1)
        // Joins the two digits of byte 11 with the first hex digit of byte 12. For example, 0x1E
        // and 0x2x give "1E2" = 482, so 482*25-1000 = 11050 ft.
        val altRaw = hextstring_trafficAlertStatus.toInt(radix = 16)
        val altitude = altRaw * 25 - 1000
        if (verbose) {
            Log.d("GDL90Message", "高度解码: Byte11=0x${String.format("%02X", altByte11)}, Byte12=0x${String.format("%02X", altByte12)}")
        }

        // Miscellaneous Indicators (Byte 12 bit 3-0)
        val miscByte = payload[12].toInt() and 0xFF
        // The low nibble of byte 12, the byte whose high nibble finished the altitude.
        val miscellaneousIndicators = (miscByte shr 0) and 0x0F
        if (verbose) {
            Log.d("GDL90Message", "Miscellaneous indicators: 0x${String.format("%X", miscellaneousIndicators)}")
        }

        // NIC (Byte 13 高4位) & NACp (Byte 13 低4位)
        val navByte = payload[13].toInt() and 0xFF
        hextstring_trafficAlertStatus = String.format("%02X", navByte)
        // NIC comes from the high nibble of byte 13 and NACp from the low nibble; each lies in 0
        // to 15.
        val navIntegrity = hextstring_trafficAlertStatus.substring(0, 1).toInt(radix = 16)
        val navAccuracy = hextstring_trafficAlertStatus.substring(1, 2).toInt(radix = 16)

        if (verbose) {
            Log.d("GDL90Message", "NIC: $navIntegrity, NACp: $navAccuracy")
        }

        // Horizontal Velocity (12位: Byte 14 + Byte 15高4位，1 knot 分辨率)
        val horizVelByte14 = payload[14].toInt() and 0xFF
        val horizVelByte15 = payload[15].toInt() and 0xFF
        hextstring_trafficAlertStatus = String.format("%02X", horizVelByte14)
        val horizVelHigh8 = hextstring_trafficAlertStatus
        hextstring_trafficAlertStatus= String.format("%02X", horizVelByte15)
        val horizVelLow4 = hextstring_trafficAlertStatus.substring(0, 1)
        // Joins byte 14 with the high nibble of byte 15, unsigned, in knots. For example, 0x12 and
        // 0x3x give "123" = 291 knots.
        val horizVel = (horizVelHigh8 + horizVelLow4).toInt(radix = 16)

        // Vertical Velocity (12位: Byte 15低4位 + Byte 16，64 fpm 分辨率)
        val vertVelByte15 = payload[15].toInt() and 0xFF
        val vertVelByte16 = payload[16].toInt() and 0xFF
        hextstring_trafficAlertStatus= String.format("%02X", vertVelByte15)
        val vertVelByte15Low = hextstring_trafficAlertStatus.substring(1, 2)
        hextstring_trafficAlertStatus= String.format("%02X", vertVelByte16)
        val vertVelByte16Full = hextstring_trafficAlertStatus
        hextstring_trafficAlertStatus = vertVelByte15Low + vertVelByte16Full
        // Joins the low nibble of byte 15 with byte 16. For example, 0x?F and 0xFF give 0xFFF,
        // which the sign extension below turns into -1, or -64 fpm.
        var vertVelEncoded = hextstring_trafficAlertStatus.toInt(radix = 16)  // 12位
        // 处理有符号值（12位补码）
        if (vertVelEncoded and 0x800 != 0) {
            vertVelEncoded = vertVelEncoded or 0xFFFFF000.toInt()
        }

        // 编码值(12位)为0x800、0x1FF-0x7FF或0x801-0xE01时视为0，其余限制在±510之间
        val vertVelBits = vertVelEncoded and 0xFFF
        val globalLimit = 510

        // Tracing the first test, encodings 0x000-0x1FE keep their value (0 to +510) and
        // 0xE02-0xFFF keep theirs (-510 to -1). Every other 12-bit encoding becomes 0. For
        // example, 0x1FE gives +32640 fpm, while 0x200 gives 0.
        val clampedEncoded = when {
            vertVelBits == 0x800 || (vertVelBits in 0x1FF..0x7FF) || (vertVelBits in 0x801..0xE01) -> 0
            vertVelEncoded > globalLimit -> globalLimit
            vertVelEncoded < -globalLimit -> -globalLimit
            else -> vertVelEncoded
        }

        // 使用clamped编码值计算最终fpm
        val verticalVelFpm = clampedEncoded * 64

        if (verbose) {
            Log.d("GDL90Message", "水平速度编码: 0x${String.format("%03X", horizVel)} → ${horizVel}节")
            Log.d("GDL90Message", "垂直速度编码: 0x${String.format("%03X", clampedEncoded and 0xFFF)} → ${clampedEncoded} (编码值) = ${clampedEncoded * 64} fpm")
        }

        // Track (Byte 17, 360/256° 分辨率, 无符号)
        val trackByte = payload[17].toInt() and 0xFF
        // Each unit is 1.40625°. For example, 64 gives 90.0° and 181 gives 254.53°. The value
        // returned below is truncated to 254 by toInt().
        val track = trackByte * (360.0 / 256.0)
        if (verbose) {
            Log.d("GDL90Message", "Track/Heading: $trackByte (角度) = ${String.format("%.1f", track)}°")
        }

        // Emitter Category (Byte 18)
        val emitterCategory = payload[18].toInt() and 0xFF
        if (verbose) {
            Log.d("GDL90Message", "Emitter Category: $emitterCategory")
        }

        // Traffic Call Sign (Byte 19-26, 8字节)
        val hextstring_convertedText = String(payload, 19, 8, Charset.forName("UTF-8"))
        val cleanedByteArray = hextstring_convertedText.trimEnd('\u0000')
        val callsign = cleanedByteArray

        // Emergency/Priority Code (Byte 27 bit 7-4), Spare (Byte 27 bit 3-0)
        val emergencyAndSpare = payload[27].toInt() and 0xFF
        hextstring_trafficAlertStatus = String.format("%02X", emergencyAndSpare)
        // The emergency or priority code is the high nibble of byte 27 and the spare field is the
        // low nibble. Bytes after index 27 are not read.
        val emergencyPriorityCode = hextstring_trafficAlertStatus.substring(0, 1).toInt(radix = 16)
        val spare = hextstring_trafficAlertStatus.substring(1, 2).toInt(radix = 16)

        if (verbose) {
            Log.d("GDL90Message", "Emergency/Priority Code: $emergencyPriorityCode, Spare: 0x${String.format("%X", spare)}")
        }

        if (verbose) {
            Log.d("GDL90Message", "[流量报告] 类型:${addressType}, 地址:0x${String.format("%06X", address)}, 警报:${trafficAlertStatus}, 呼号:'$callsign'")
            Log.d("GDL90Message", "  位置: ${String.format("%.6f", latitudeDouble)}°, ${String.format("%.6f", longitudeDouble)}°, ${altitude}ft")
        }

        // The argument order must match the TrafficReport constructor, and the zero-filled
        // placeholder above relies on the same order. Track is passed in whole degrees, truncated
        // toward zero; vertical speed is passed in fpm after the clamping above.
        return TrafficReport(
            latitudeDouble,
            longitudeDouble,
            altitude,
            callsign,
            addressType,
            address,
            trafficAlertStatus,
            navIntegrity,
            navAccuracy,
            horizVel.toInt(),
            verticalVelFpm,  // 使用clamped垂直速度
            track.toInt(),
            emitterCategory,
            emergencyPriorityCode,
            spare
        )
    }
}
