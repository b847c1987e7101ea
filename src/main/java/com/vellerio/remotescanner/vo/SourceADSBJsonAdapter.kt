/*
 * Converts SourceADSB values to and from JSON objects with Moshi, covering 29 named properties.
 * fromJson matches each incoming key against the options table and decodes its value with a
 * SourceType, nullable String or nullable Float delegate taken from Moshi. It clears one bit in
 * mask0 per key seen. When every key was present it calls the plain constructor. Otherwise it
 * calls a defaults constructor found once by reflection and cached in a volatile field, passing
 * the mask so that unseen properties take their declared defaults. toJson writes the same names in
 * the same order.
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
 * The Moshi instance is read only to build the three delegate adapters in the property
 * initializers and is not stored.
 */
class SourceADSBJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SourceADSB>() {
    @Volatile
    private var constructorRef: Constructor<SourceADSB>? = null

    /**
     * Each name's position is both the value selectName returns and the bit cleared in fromJson.
     * "tzCode" at position 25, for example, clears 1 shl 25 = 33554432. Keys must match exactly,
     * so "collectSocre" is read only under that spelling.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sourceType",
        "altitude", "callsign", "squawk", "collectSocre", "companyId", "createTime", "dateTime",
        "heading", "icao", "id", "lat", "latString", "lng", "lngString", "recordTime", "reg", "remark",
        "route", "speed", "verticalRate", "acs", "alt", "receivedTime", "startTime", "tzCode",
        "lastSeen", "distanceFromDevice", "distanceFromDeviceFormat")

    /**
     * The only delegate whose null result makes fromJson throw.
     */
    private val sourceTypeAdapter = moshi.adapter<SourceType>(SourceType::class.java, emptySet(),
        "sourceType")

    /**
     * One adapter serves every String? property; the property name given is only the first that
     * uses it.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "altitude")

    /**
     * The boxed Float type lets the delegate accept and produce null for distanceFromDevice.
     */
    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(),
        "distanceFromDevice")

    /**
     * The capacity of 32 is the exact result length: 21 prefix characters, 10 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("SourceADSB").append(')')
        }

    /**
     * Each local below starts as null and is set only when its key appears. A repeated key
     * overwrites the earlier value, and the order of keys in the input does not matter.
     */
    override fun fromJson(reader: JsonReader): SourceADSB {
        var sourceType: SourceType? = null
        var altitude: String? = null
        var callsign: String? = null
        var squawk: String? = null
        var collectSocre: String? = null
        var companyId: String? = null
        var createTime: String? = null
        var dateTime: String? = null
        var heading: String? = null
        var icao: String? = null
        var id: String? = null
        var lat: String? = null
        var latString: String? = null
        var lng: String? = null
        var lngString: String? = null
        var recordTime: String? = null
        var reg: String? = null
        var remark: String? = null
        var route: String? = null
        var speed: String? = null
        var verticalRate: String? = null
        var acs: String? = null
        var alt: String? = null
        var receivedTime: String? = null
        var startTime: String? = null
        var tzCode: String? = null
        var lastSeen: String? = null
        var distanceFromDevice: Float? = null
        var distanceFromDeviceFormat: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        // Moshi throws if the reader is not positioned at the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not among the 29 names in options.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping the value as well as the name discards any nested structure, so the
                    // next iteration starts at a key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sourceType = this.sourceTypeAdapter.fromJson(reader)
                    // Reached only when the key is present: an explicit null fails here with the
                    // JSON path, while an absent key leaves bit 0 set for the defaults constructor
                    // to handle.
                    if (sourceType == null) {
                        throw unexpectedNull("sourceType", "sourceType", reader)
                    }
                    // Clearing bit 0 only after the null check lets the later cast rely on
                    // sourceType being non-null.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null still clears this bit, so the object gets null instead of the
                    // constructor default.
                    altitude = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    callsign = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    squawk = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // Index 4 maps to bit 16; the key and the property share the spelling
                    // collectSocre.
                    collectSocre = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    companyId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    createTime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    dateTime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    heading = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    icao = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    lat = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    latString = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    lng = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    lngString = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    recordTime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    reg = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    remark = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    route = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    speed = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    verticalRate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    acs = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    alt = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    receivedTime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    startTime = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    tzCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    lastSeen = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    // The only Float property; index 27 maps to bit 1 shl 27 = 134217728.
                    distanceFromDevice = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    distanceFromDeviceFormat = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }
            }
        }
        // Consumes the closing brace once hasNext reports no more keys.
        reader.endObject()
        // With all 29 keys read, bits 0 to 28 are clear and mask0 is -2^29 = -536870912. If
        // collectSocre were absent, bit 4 would stay set, making it -536870896, and the defaults
        // path below would run.
        if (mask0 == -536870912) {
            // The cast holds because bit 0 is clear only when sourceType passed its null check.
            return SourceADSB(
                sourceType = sourceType as SourceType,
                altitude = altitude,
                callsign = callsign,
                squawk = squawk,
                collectSocre = collectSocre,
                companyId = companyId,
                createTime = createTime,
                dateTime = dateTime,
                heading = heading,
                icao = icao,
                id = id,
                lat = lat,
                latString = latString,
                lng = lng,
                lngString = lngString,
                recordTime = recordTime,
                reg = reg,
                remark = remark,
                route = route,
                speed = speed,
                verticalRate = verticalRate,
                acs = acs,
                alt = alt,
                receivedTime = receivedTime,
                startTime = startTime,
                tzCode = tzCode,
                lastSeen = lastSeen,
                distanceFromDevice = distanceFromDevice,
                distanceFromDeviceFormat = distanceFromDeviceFormat,
            )
        }
        // The parameter list is the 29 property types in declaration order, then the Int mask and
        // a DefaultConstructorMarker, as Kotlin lays out a defaults constructor. A mismatch in
        // count or type makes getDeclaredConstructor throw.
        val localConstructor = constructorRef
            ?: SourceADSB::class.java.getDeclaredConstructor(SourceType::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Float::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                    // Written after the lookup succeeds, so a failed lookup leaves the cache empty
                    // and the next incomplete read tries again.
                    constructorRef = it
                }
        // Values whose mask bit is still set are replaced by the declared defaults; the final null
        // fills the marker parameter.
        return localConstructor.newInstance(
            sourceType,
            altitude,
            callsign,
            squawk,
            collectSocre,
            companyId,
            createTime,
            dateTime,
            heading,
            icao,
            id,
            lat,
            latString,
            lng,
            lngString,
            recordTime,
            reg,
            remark,
            route,
            speed,
            verticalRate,
            acs,
            alt,
            receivedTime,
            startTime,
            tzCode,
            lastSeen,
            distanceFromDevice,
            distanceFromDeviceFormat,
            mask0,
            null,
        )
    }

    /**
     * Emits all 29 properties in the options order, so output read back by fromJson clears every
     * bit and takes the plain constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: SourceADSB?) {
        // Rejects a null value outright; the nullSafe wrapper named in the message is how to write
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Opens the object that endObject closes after the last property.
        writer.beginObject()
        writer.name("sourceType")
        this.sourceTypeAdapter.toJson(writer, value_.sourceType)
        writer.name("altitude")
        // Null strings are passed to the writer as nulls, and the writer's serializeNulls setting
        // decides whether such names appear in the output.
        this.nullableStringAdapter.toJson(writer, value_.altitude)
        writer.name("callsign")
        this.nullableStringAdapter.toJson(writer, value_.callsign)
        writer.name("squawk")
        this.nullableStringAdapter.toJson(writer, value_.squawk)
        writer.name("collectSocre")
        this.nullableStringAdapter.toJson(writer, value_.collectSocre)
        writer.name("companyId")
        this.nullableStringAdapter.toJson(writer, value_.companyId)
        writer.name("createTime")
        this.nullableStringAdapter.toJson(writer, value_.createTime)
        writer.name("dateTime")
        this.nullableStringAdapter.toJson(writer, value_.dateTime)
        writer.name("heading")
        this.nullableStringAdapter.toJson(writer, value_.heading)
        writer.name("icao")
        this.nullableStringAdapter.toJson(writer, value_.icao)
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
        writer.name("recordTime")
        this.nullableStringAdapter.toJson(writer, value_.recordTime)
        writer.name("reg")
        this.nullableStringAdapter.toJson(writer, value_.reg)
        writer.name("remark")
        this.nullableStringAdapter.toJson(writer, value_.remark)
        writer.name("route")
        this.nullableStringAdapter.toJson(writer, value_.route)
        writer.name("speed")
        this.nullableStringAdapter.toJson(writer, value_.speed)
        writer.name("verticalRate")
        this.nullableStringAdapter.toJson(writer, value_.verticalRate)
        writer.name("acs")
        this.nullableStringAdapter.toJson(writer, value_.acs)
        writer.name("alt")
        this.nullableStringAdapter.toJson(writer, value_.alt)
        writer.name("receivedTime")
        this.nullableStringAdapter.toJson(writer, value_.receivedTime)
        writer.name("startTime")
        this.nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("tzCode")
        this.nullableStringAdapter.toJson(writer, value_.tzCode)
        writer.name("lastSeen")
        this.nullableStringAdapter.toJson(writer, value_.lastSeen)
        writer.name("distanceFromDevice")
        // The boxed delegate writes a null distance as null rather than a number.
        this.nullableFloatAdapter.toJson(writer, value_.distanceFromDevice)
        writer.name("distanceFromDeviceFormat")
        this.nullableStringAdapter.toJson(writer, value_.distanceFromDeviceFormat)
        // Closes the object; every property has been written by this point, including any that are
        // null.
        writer.endObject()
    }
}
