/*
 * Converts Source5GA values to and from JSON objects with Moshi, covering 25 named properties.
 * fromJson walks the object key by key and matches each name against the options table. It decodes
 * each value with one of three delegate adapters taken from the Moshi instance and records which
 * keys it saw in a bit mask. It then builds the result through the plain constructor, or through a
 * reflected defaults constructor cached in a volatile field when some keys were absent. The order
 * of options, the when branches, the bit positions and the constructor arguments line up index for
 * index, so any property change must touch all four.
 */
package com.vellerio.remotescanner.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only while the property initializers run, to fetch the three delegate
 * adapters; no reference to it is kept afterwards.
 */
class Source5GAJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Source5GA>() {
    @Volatile
    private var constructorRef: Constructor<Source5GA>? = null

    /**
     * Position i in this list is the index selectName returns for that key and also the bit 1 shl
     * i cleared in fromJson; "speed" at position 19, for example, clears bit 524288. Reordering
     * the names without moving the when branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sourceType",
        "altitude", "companyId", "dataType", "dateTime", "deviceId", "environment", "height", "id",
        "lat", "latString", "lng", "lngString", "msg1", "msgCnt", "objectId", "objectType", "ptTime",
        "remark", "speed", "time", "uploadTime", "lastSeen", "distanceFromDevice",
        "distanceFromDeviceFormat")

    /**
     * Decodes the one property whose null is rejected: fromJson throws when this adapter yields
     * null.
     */
    private val sourceTypeAdapter = moshi.adapter<SourceType>(SourceType::class.java, emptySet(),
        "sourceType")

    /**
     * Shared by every String? property, not only altitude; the name passed is just the first
     * property that uses it.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "altitude")

    /**
     * The boxed Float class lets distanceFromDevice be read and written as JSON null.
     */
    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(),
        "distanceFromDevice")

    /**
     * The capacity of 31 equals the final length: 21 characters of prefix, 9 of the class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("Source5GA").append(')')
        }

    /**
     * Keys may come in any order, unknown keys are skipped, and a repeated key overwrites the
     * earlier value. Each local below stays null until its key is read, so a missing key and an
     * explicit JSON null look alike in the locals; only mask0 tells them apart.
     */
    override fun fromJson(reader: JsonReader): Source5GA {
        var sourceType: SourceType? = null
        var altitude: String? = null
        var companyId: String? = null
        var dataType: String? = null
        var dateTime: String? = null
        var deviceId: String? = null
        var environment: String? = null
        var height: String? = null
        var id: String? = null
        var lat: String? = null
        var latString: String? = null
        var lng: String? = null
        var lngString: String? = null
        var msg1: String? = null
        var msgCnt: String? = null
        var objectId: String? = null
        var objectType: String? = null
        var ptTime: String? = null
        var remark: String? = null
        var speed: String? = null
        var time: String? = null
        var uploadTime: String? = null
        var lastSeen: String? = null
        var distanceFromDevice: Float? = null
        var distanceFromDeviceFormat: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        // Moshi throws here if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's position in options, or -1 when the key is not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its whole value, including any nested object or array,
                    // must be consumed so that the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A missing sourceType key never reaches this check; only an explicit null, or
                    // a value the delegate turns into null, throws here, and the message carries
                    // the JSON path.
                    sourceType = this.sourceTypeAdapter.fromJson(reader)
                    if (sourceType == null) {
                        throw unexpectedNull("sourceType", "sourceType", reader)
                    }
                    // Bit 0 is cleared only after the null check passes, so a clear bit 0
                    // guarantees that sourceType holds a value.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit null still clears the bit, so the property gets null rather than
                    // its constructor default.
                    altitude = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    companyId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    dataType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    dateTime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    deviceId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    environment = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    height = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    lat = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    latString = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    lng = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    lngString = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    msg1 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    msgCnt = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    objectId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    objectType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    ptTime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    remark = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    speed = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    time = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    uploadTime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    lastSeen = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    // Same pattern as the string properties but with the Float delegate; index 23
                    // maps to bit 1 shl 23 = 8388608.
                    distanceFromDevice = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    distanceFromDeviceFormat = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
            }
        }
        // Consumes the closing brace once hasNext reports no further keys.
        reader.endObject()
        // With all 25 keys read, bits 0 to 24 are clear and mask0 is -2^25 = -33554432. If remark
        // were absent, bit 18 would stay set, giving -33554432 + 262144 = -33292288, and control
        // would fall through to the defaults constructor.
        if (mask0 == -33554432) {
            // The cast cannot fail here, because a clear bit 0 means the non-null check on
            // sourceType passed.
            return Source5GA(
                sourceType = sourceType as SourceType,
                altitude = altitude,
                companyId = companyId,
                dataType = dataType,
                dateTime = dateTime,
                deviceId = deviceId,
                environment = environment,
                height = height,
                id = id,
                lat = lat,
                latString = latString,
                lng = lng,
                lngString = lngString,
                msg1 = msg1,
                msgCnt = msgCnt,
                objectId = objectId,
                objectType = objectType,
                ptTime = ptTime,
                remark = remark,
                speed = speed,
                time = time,
                uploadTime = uploadTime,
                lastSeen = lastSeen,
                distanceFromDevice = distanceFromDevice,
                distanceFromDeviceFormat = distanceFromDeviceFormat,
            )
        }
        // This Kotlin defaults constructor takes every property, then an Int mask whose set bits
        // select default values, then a DefaultConstructorMarker. The listed types must match the
        // Source5GA constructor exactly, or getDeclaredConstructor throws.
        val localConstructor = constructorRef
            ?: Source5GA::class.java.getDeclaredConstructor(SourceType::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Float::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                constructorRef = it
            }
        // For each bit still set in mask0, the constructor ignores the passed value, which is null
        // here, and uses the default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            sourceType,
            altitude,
            companyId,
            dataType,
            dateTime,
            deviceId,
            environment,
            height,
            id,
            lat,
            latString,
            lng,
            lngString,
            msg1,
            msgCnt,
            objectId,
            objectType,
            ptTime,
            remark,
            speed,
            time,
            uploadTime,
            lastSeen,
            distanceFromDevice,
            distanceFromDeviceFormat,
            mask0,
            null,
        )
    }

    /**
     * Writes every property under the same names and in the same order that options reads.
     */
    override fun toJson(writer: JsonWriter, value_: Source5GA?) {
        // A null value is rejected instead of being written as JSON null; callers that need that
        // wrap this adapter with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sourceType")
        this.sourceTypeAdapter.toJson(writer, value_.sourceType)
        writer.name("altitude")
        // Null strings are handed to the writer as nulls; whether the name then appears in the
        // output depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.altitude)
        writer.name("companyId")
        this.nullableStringAdapter.toJson(writer, value_.companyId)
        writer.name("dataType")
        this.nullableStringAdapter.toJson(writer, value_.dataType)
        writer.name("dateTime")
        this.nullableStringAdapter.toJson(writer, value_.dateTime)
        writer.name("deviceId")
        this.nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("environment")
        this.nullableStringAdapter.toJson(writer, value_.environment)
        writer.name("height")
        this.nullableStringAdapter.toJson(writer, value_.height)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("lat")
        this.nullableStringAdapter.toJson(writer, value_.lat)
        writer.name("latString")
        this.nullableStringAdapter.toJson(writer, value_.latString)
        writer.name("lng")
        this.nullableStringAdapter.toJson(writer, value_.lng)
        writer.name("lngString")
        this.nullableStringAdapter.toJson(writer, value_.lngString)
        writer.name("msg1")
        this.nullableStringAdapter.toJson(writer, value_.msg1)
        writer.name("msgCnt")
        this.nullableStringAdapter.toJson(writer, value_.msgCnt)
        writer.name("objectId")
        this.nullableStringAdapter.toJson(writer, value_.objectId)
        writer.name("objectType")
        this.nullableStringAdapter.toJson(writer, value_.objectType)
        writer.name("ptTime")
        this.nullableStringAdapter.toJson(writer, value_.ptTime)
        writer.name("remark")
        this.nullableStringAdapter.toJson(writer, value_.remark)
        writer.name("speed")
        this.nullableStringAdapter.toJson(writer, value_.speed)
        writer.name("time")
        this.nullableStringAdapter.toJson(writer, value_.time)
        writer.name("uploadTime")
        this.nullableStringAdapter.toJson(writer, value_.uploadTime)
        writer.name("lastSeen")
        this.nullableStringAdapter.toJson(writer, value_.lastSeen)
        writer.name("distanceFromDevice")
        // The Float delegate writes the boxed value, so a null distance goes out as null, not as
        // 0.
        this.nullableFloatAdapter.toJson(writer, value_.distanceFromDevice)
        writer.name("distanceFromDeviceFormat")
        this.nullableStringAdapter.toJson(writer, value_.distanceFromDeviceFormat)
        writer.endObject()
    }
}
