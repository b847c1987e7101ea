/*
 * Converts SourceWifiBeacon values to and from JSON objects through Moshi. Reading matches each
 * key to an index in a fixed 63-name table and decodes the value with one of five delegate
 * adapters. It then clears that index's bit in one of two int masks. When every key was seen, the
 * primary constructor is called directly. Otherwise a cached reflective handle to Kotlin's
 * defaults-aware constructor receives both masks, so absent properties take their declared
 * defaults. Writing emits the same 63 keys in the same order, and the delegates are resolved once
 * from the Moshi instance at construction.
 */
package com.vellerio.remotescanner.vo

import com.vellerio.remotescanner.di.persistence.drone.DroneModelInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.`internal`.Util as JsonUtils

/**
 * The Moshi instance is a plain constructor parameter, not a property, so it is used only to
 * resolve the delegates below. Afterwards the only mutable state this adapter holds is the cached
 * constructor handle.
 */
class SourceWifiBeaconJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SourceWifiBeacon>() {

    /**
     * A name's position in this table is the index selectName returns and the when branch in
     * fromJson keys on. It also fixes which mask bit the name owns, so inserting, removing or
     * reordering a name shifts every later branch and bit. For example, "time" is index 31 and
     * "droneModelInfo" is index 62. Options also pre-encodes the names, so selectName can match a
     * key without building a String for it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sourceType", "altitudeBaro",
        "altitudeGeo", "companyId", "cpuid", "createTime", "dataType", "dateTime", "devId",
        "direction", "environment", "error", "height", "id", "latString", "latitude", "lngString",
        "longitude", "mac", "msg1", "msg2", "operatorAltitudeGeo", "operatorLatitude",
        "operatorLongitude", "osid", "rSSI", "remark", "speedHorizontal", "speedVertical", "status",
        "temperature", "time", "uAType", "uploadTime", "uavNum", "lat", "lng", "geoHeight", "speed",
        "remoteLat", "remoteLng", "tzCode", "deviceName", "timestamp", "receivedTime", "online",
        "model", "identification", "startTime", "offlineMsg", "offlineReg", "eLng", "eLat",
        "eLngString", "eLatString", "modifyTime", "offlineId", "lastSeen", "distanceFromDevice",
        "distanceFromDeviceFormat", "operatorDistanceFromDevice",
        "operatorDistanceFromDeviceFormat", "droneModelInfo")

    /**
     * This delegate is resolved with no qualifier annotations. Unlike the other four, its result
     * is treated as required, because fromJson throws when it yields null.
     */
    private val sourceTypeAdapter: JsonAdapter<SourceType> =
        moshi.adapter(SourceType::class.java, emptySet(), "sourceType")

    /**
     * One String adapter serves every String-typed property, both when reading and when writing.
     * The trailing "altitudeBaro" argument is only a property name Moshi can cite in lookup
     * errors; it does not limit which keys use this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "altitudeBaro")

    /**
     * Asking for javaObjectType, the boxed java.lang.Long, gets Moshi's null-tolerant Long
     * adapter, so a JSON null decodes to null instead of failing. With the primitive type, a null
     * value would throw. Only the "time" property uses it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "time")

    /**
     * This uses the same boxed choice as the Long delegate, giving null-tolerant reads. It is
     * shared by distanceFromDevice and operatorDistanceFromDevice only; their *Format companions
     * go through the String delegate.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "distanceFromDevice")

    /**
     * The nested droneModelInfo value is handed whole to whatever adapter Moshi resolves for
     * DroneModelInfo, and the result may be null.
     */
    private val nullableDroneModelInfoAdapter: JsonAdapter<DroneModelInfo?> =
        moshi.adapter(DroneModelInfo::class.java, emptySet(), "droneModelInfo")

    /**
     * This is the defaults-aware constructor handle, resolved on the first parse that lacks some
     * key and reused afterwards. Volatile makes a handle stored by one thread visible to other
     * threads. Two threads racing on the first lookup may each resolve and store one, which only
     * repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SourceWifiBeacon>? = null

    override fun toString(): String {
        // The 21-character prefix, the 16-character type name and the closing parenthesis add up
        // to exactly 38, so the builder's initial capacity holds the result without growing.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("SourceWifiBeacon")
            append(')')
        }
    }

    /**
     * Keys may arrive in any order, and a repeated key simply overwrites the earlier value. A JSON
     * null for any property except sourceType is stored as null and still counts as present, so it
     * replaces that property's default rather than falling back to it. This method throws if the
     * reader is not at an object, if sourceType is null, or if a value cannot be read by its
     * delegate.
     */
    override fun fromJson(reader: JsonReader): SourceWifiBeacon {
        @Suppress("LocalVariableName")
        var sourceType_: SourceType? = null
        @Suppress("LocalVariableName")
        var altitudeBaro_: String? = null
        @Suppress("LocalVariableName")
        var altitudeGeo_: String? = null
        @Suppress("LocalVariableName")
        var companyId_: String? = null
        @Suppress("LocalVariableName")
        var cpuid_: String? = null
        @Suppress("LocalVariableName")
        var createTime_: String? = null
        @Suppress("LocalVariableName")
        var dataType_: String? = null
        @Suppress("LocalVariableName")
        var dateTime_: String? = null
        @Suppress("LocalVariableName")
        var devId_: String? = null
        @Suppress("LocalVariableName")
        var direction_: String? = null
        @Suppress("LocalVariableName")
        var environment_: String? = null
        @Suppress("LocalVariableName")
        var error_: String? = null
        @Suppress("LocalVariableName")
        var height_: String? = null
        @Suppress("LocalVariableName")
        var id_: String? = null
        @Suppress("LocalVariableName")
        var latString_: String? = null
        @Suppress("LocalVariableName")
        var latitude_: String? = null
        @Suppress("LocalVariableName")
        var lngString_: String? = null
        @Suppress("LocalVariableName")
        var longitude_: String? = null
        @Suppress("LocalVariableName")
        var mac_: String? = null
        @Suppress("LocalVariableName")
        var msg1_: String? = null
        @Suppress("LocalVariableName")
        var msg2_: String? = null
        @Suppress("LocalVariableName")
        var operatorAltitudeGeo_: String? = null
        @Suppress("LocalVariableName")
        var operatorLatitude_: String? = null
        @Suppress("LocalVariableName")
        var operatorLongitude_: String? = null
        @Suppress("LocalVariableName")
        var osid_: String? = null
        @Suppress("LocalVariableName")
        var rSSI_: String? = null
        @Suppress("LocalVariableName")
        var remark_: String? = null
        @Suppress("LocalVariableName")
        var speedHorizontal_: String? = null
        @Suppress("LocalVariableName")
        var speedVertical_: String? = null
        @Suppress("LocalVariableName")
        var status_: String? = null
        @Suppress("LocalVariableName")
        var temperature_: String? = null
        @Suppress("LocalVariableName")
        var time_: Long? = null
        @Suppress("LocalVariableName")
        var uAType_: String? = null
        @Suppress("LocalVariableName")
        var uploadTime_: String? = null
        @Suppress("LocalVariableName")
        var uavNum_: String? = null
        @Suppress("LocalVariableName")
        var lat_: String? = null
        @Suppress("LocalVariableName")
        var lng_: String? = null
        @Suppress("LocalVariableName")
        var geoHeight_: String? = null
        @Suppress("LocalVariableName")
        var speed_: String? = null
        @Suppress("LocalVariableName")
        var remoteLat_: String? = null
        @Suppress("LocalVariableName")
        var remoteLng_: String? = null
        @Suppress("LocalVariableName")
        var tzCode_: String? = null
        @Suppress("LocalVariableName")
        var deviceName_: String? = null
        @Suppress("LocalVariableName")
        var timestamp_: String? = null
        @Suppress("LocalVariableName")
        var receivedTime_: String? = null
        @Suppress("LocalVariableName")
        var online_: String? = null
        @Suppress("LocalVariableName")
        var model_: String? = null
        @Suppress("LocalVariableName")
        var identification_: String? = null
        @Suppress("LocalVariableName")
        var startTime_: String? = null
        @Suppress("LocalVariableName")
        var offlineMsg_: String? = null
        @Suppress("LocalVariableName")
        var offlineReg_: String? = null
        @Suppress("LocalVariableName")
        var eLng_: String? = null
        @Suppress("LocalVariableName")
        var eLat_: String? = null
        @Suppress("LocalVariableName")
        var eLngString_: String? = null
        @Suppress("LocalVariableName")
        var eLatString_: String? = null
        @Suppress("LocalVariableName")
        var modifyTime_: String? = null
        @Suppress("LocalVariableName")
        var offlineId_: String? = null
        @Suppress("LocalVariableName")
        var lastSeen_: String? = null
        @Suppress("LocalVariableName")
        var distanceFromDevice_: Float? = null
        @Suppress("LocalVariableName")
        var distanceFromDeviceFormat_: String? = null
        @Suppress("LocalVariableName")
        var operatorDistanceFromDevice_: Float? = null
        @Suppress("LocalVariableName")
        var operatorDistanceFromDeviceFormat_: String? = null
        // This local receives the nested object already built by its delegate; no fields of
        // DroneModelInfo are read here.
        @Suppress("LocalVariableName", "PropertyName")
        var droneModelInfo_: DroneModelInfo? = null
        // Each cleared bit marks a property read from JSON; set bits take the constructor's default.
        var mask0 = -1
        // mask0 covers indices 0 to 31, using bit n for index n. mask1 covers indices 32 to 62,
        // using bit n-32. The last index, 62, uses bit 30, so bit 31 of mask1 belongs to no
        // property and is never cleared.
        var mask1 = -1

        // Consumes the opening brace. An empty object {} skips the loop entirely and leaves both
        // masks at -1, so every property goes to its default.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the table index for a known key or -1 for any other key. A known name is
            // consumed by the match itself.
            when (reader.selectName(options)) {
                -1 -> {
                    // A failed match does not consume the name, so it must be skipped before its
                    // value can be; otherwise the next read would still face the name. A reader
                    // with failOnUnknown set throws here instead of skipping.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null sourceType, from JSON null or from the delegate returning null, fails
                    // here with a JsonDataException naming the property and the reader's path.
                    // Because it fails before the mask line below, bit 0 is never cleared for a
                    // null value.
                    sourceType_ = sourceTypeAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("sourceType", "sourceType",
                        reader)
                    // Each branch clears its own bit only after its value was read. The literal
                    // 0xfffffffe exceeds Int.MAX_VALUE, so Kotlin types it as Long, and toInt()
                    // narrows it to the Int -2, which has only bit 0 clear. If the delegate
                    // throws, the bit stays set, but the exception ends the parse.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    altitudeBaro_ = nullableStringAdapter.fromJson(reader)
                    // Index 1 clears bit 1 (0xfffffffd), and the pattern continues one bit per
                    // index through mask0. For example, index 8 clears bit 8 with 0xfffffeff.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    altitudeGeo_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    companyId_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    cpuid_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    createTime_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    dataType_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    dateTime_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    devId_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    direction_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    environment_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    error_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    height_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    id_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    latString_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    latitude_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    lngString_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    longitude_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    mac_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    msg1_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    msg2_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    operatorAltitudeGeo_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    operatorLatitude_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    operatorLongitude_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    osid_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    rSSI_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    remark_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    speedHorizontal_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    speedVertical_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    status_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    temperature_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    // This is the only Long property, so a JSON value here must be a number or
                    // null, read through the boxed delegate.
                    time_ = nullableLongAdapter.fromJson(reader)
                    // Index 31 owns the sign bit. 0x7fffffff already fits an Int, so it needs no
                    // toInt(). Example: an object holding only "sourceType" and "time" ends with
                    // mask0 = 0x7ffffffe and mask1 = -1, so it takes the defaults path.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    uAType_ = nullableStringAdapter.fromJson(reader)
                    // The bit count restarts in mask1: index 32 clears bit 0 here, index 33 clears
                    // bit 1, and so on, so index k clears bit k-32.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    uploadTime_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    uavNum_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    lat_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    lng_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    geoHeight_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    speed_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    remoteLat_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    remoteLng_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    tzCode_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    deviceName_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    timestamp_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    receivedTime_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    online_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    model_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    identification_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    startTime_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    offlineMsg_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                50 -> {
                    offlineReg_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
                51 -> {
                    eLng_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                52 -> {
                    eLat_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffefffff.toInt()
                }
                53 -> {
                    eLngString_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffdfffff.toInt()
                }
                54 -> {
                    eLatString_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffbfffff.toInt()
                }
                55 -> {
                    modifyTime_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xff7fffff.toInt()
                }
                56 -> {
                    offlineId_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfeffffff.toInt()
                }
                57 -> {
                    lastSeen_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfdffffff.toInt()
                }
                58 -> {
                    // This value is decoded by the Float delegate. Index 58 clears bit 26 of
                    // mask1, because 58 - 32 = 26 and 0xfbffffff has only that bit clear.
                    distanceFromDevice_ = nullableFloatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfbffffff.toInt()
                }
                59 -> {
                    distanceFromDeviceFormat_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xf7ffffff.toInt()
                }
                60 -> {
                    // Index 60 clears bit 28 of mask1 (0xefffffff) and shares the Float delegate
                    // with distanceFromDevice.
                    operatorDistanceFromDevice_ = nullableFloatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xefffffff.toInt()
                }
                61 -> {
                    operatorDistanceFromDeviceFormat_ = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xdfffffff.toInt()
                }
                62 -> {
                    // This is the last index, 62, which clears bit 30 of mask1 (0xbfffffff). A
                    // property appended after it would take bit 31, changing the completeness
                    // constant below.
                    droneModelInfo_ = nullableDroneModelInfoAdapter.fromJson(reader)
                    mask1 = mask1 and 0xbfffffff.toInt()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for whatever
        // encloses it.
        reader.endObject()

        // Both masks reach these values only when all 63 keys appeared. mask0 must be 0, and mask1
        // must equal Int.MIN_VALUE, since its bit 31 never belonged to a property. Presence of the
        // key is what counts here, not whether its value was non-null.
        return if (mask0 == 0x0 && mask1 == 0x80000000.toInt()) {
            // This direct call uses no reflection. The cast cannot fail, because bit 0 of mask0 is
            // cleared only after case 0 stored a non-null value.
            SourceWifiBeacon(
                 sourceType = sourceType_ as SourceType,
                 altitudeBaro = altitudeBaro_,
                 altitudeGeo = altitudeGeo_,
                 companyId = companyId_,
                 cpuid = cpuid_,
                 createTime = createTime_,
                 dataType = dataType_,
                 dateTime = dateTime_,
                 devId = devId_,
                 direction = direction_,
                 environment = environment_,
                 error = error_,
                 height = height_,
                 id = id_,
                 latString = latString_,
                 latitude = latitude_,
                 lngString = lngString_,
                 longitude = longitude_,
                 mac = mac_,
                 msg1 = msg1_,
                 msg2 = msg2_,
                 operatorAltitudeGeo = operatorAltitudeGeo_,
                 operatorLatitude = operatorLatitude_,
                 operatorLongitude = operatorLongitude_,
                 osid = osid_,
                 rSSI = rSSI_,
                 remark = remark_,
                 speedHorizontal = speedHorizontal_,
                 speedVertical = speedVertical_,
                 status = status_,
                 temperature = temperature_,
                 time = time_,
                 uAType = uAType_,
                 uploadTime = uploadTime_,
                 uavNum = uavNum_,
                 lat = lat_,
                 lng = lng_,
                 geoHeight = geoHeight_,
                 speed = speed_,
                 remoteLat = remoteLat_,
                 remoteLng = remoteLng_,
                 tzCode = tzCode_,
                 deviceName = deviceName_,
                 timestamp = timestamp_,
                 receivedTime = receivedTime_,
                 online = online_,
                 model = model_,
                 identification = identification_,
                 startTime = startTime_,
                 offlineMsg = offlineMsg_,
                 offlineReg = offlineReg_,
                 eLng = eLng_,
                 eLat = eLat_,
                 eLngString = eLngString_,
                 eLatString = eLatString_,
                 modifyTime = modifyTime_,
                 offlineId = offlineId_,
                 lastSeen = lastSeen_,
                 distanceFromDevice = distanceFromDevice_,
                 distanceFromDeviceFormat = distanceFromDeviceFormat_,
                 operatorDistanceFromDevice = operatorDistanceFromDevice_,
                 operatorDistanceFromDeviceFormat = operatorDistanceFromDeviceFormat_,
                 droneModelInfo = droneModelInfo_)
        } else {
            // This is the fallback whenever any key was missing. The lookup lists the 63 property
            // types in declaration order, then one primitive int mask per 32 parameters (two
            // here), then Kotlin's DefaultConstructorMarker. That is the signature Kotlin gives
            // the constructor that applies default arguments. Nullable Long and Float use
            // javaObjectType to match the boxed parameter types.
            val constructorRef = this.constructorRef ?: SourceWifiBeacon::class.java.getDeclaredConstructor(
                SourceType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Float::class.javaObjectType,
                String::class.java,
                Float::class.javaObjectType,
                String::class.java,
                DroneModelInfo::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The handle is stored only after a successful lookup, so a failed lookup leaves
                // the cache empty and is tried again on the next parse.
                this.constructorRef = it
                }
            // Arguments follow the same order as the type list above. Every property whose bit is
            // still set passes null here, because its local was never assigned. The two masks tell
            // the constructor which of those nulls to replace. The trailing marker slot always
            // takes null. Exceptions thrown inside the constructor reach the caller wrapped in
            // InvocationTargetException.
            constructorRef.newInstance(
                 /* sourceType = */ sourceType_,
                 /* altitudeBaro = */ altitudeBaro_,
                 /* altitudeGeo = */ altitudeGeo_,
                 /* companyId = */ companyId_,
                 /* cpuid = */ cpuid_,
                 /* createTime = */ createTime_,
                 /* dataType = */ dataType_,
                 /* dateTime = */ dateTime_,
                 /* devId = */ devId_,
                 /* direction = */ direction_,
                 /* environment = */ environment_,
                 /* error = */ error_,
                 /* height = */ height_,
                 /* id = */ id_,
                 /* latString = */ latString_,
                 /* latitude = */ latitude_,
                 /* lngString = */ lngString_,
                 /* longitude = */ longitude_,
                 /* mac = */ mac_,
                 /* msg1 = */ msg1_,
                 /* msg2 = */ msg2_,
                 /* operatorAltitudeGeo = */ operatorAltitudeGeo_,
                 /* operatorLatitude = */ operatorLatitude_,
                 /* operatorLongitude = */ operatorLongitude_,
                 /* osid = */ osid_,
                 /* rSSI = */ rSSI_,
                 /* remark = */ remark_,
                 /* speedHorizontal = */ speedHorizontal_,
                 /* speedVertical = */ speedVertical_,
                 /* status = */ status_,
                 /* temperature = */ temperature_,
                 /* time = */ time_,
                 /* uAType = */ uAType_,
                 /* uploadTime = */ uploadTime_,
                 /* uavNum = */ uavNum_,
                 /* lat = */ lat_,
                 /* lng = */ lng_,
                 /* geoHeight = */ geoHeight_,
                 /* speed = */ speed_,
                 /* remoteLat = */ remoteLat_,
                 /* remoteLng = */ remoteLng_,
                 /* tzCode = */ tzCode_,
                 /* deviceName = */ deviceName_,
                 /* timestamp = */ timestamp_,
                 /* receivedTime = */ receivedTime_,
                 /* online = */ online_,
                 /* model = */ model_,
                 /* identification = */ identification_,
                 /* startTime = */ startTime_,
                 /* offlineMsg = */ offlineMsg_,
                 /* offlineReg = */ offlineReg_,
                 /* eLng = */ eLng_,
                 /* eLat = */ eLat_,
                 /* eLngString = */ eLngString_,
                 /* eLatString = */ eLatString_,
                 /* modifyTime = */ modifyTime_,
                 /* offlineId = */ offlineId_,
                 /* lastSeen = */ lastSeen_,
                 /* distanceFromDevice = */ distanceFromDevice_,
                 /* distanceFromDeviceFormat = */ distanceFromDeviceFormat_,
                 /* operatorDistanceFromDevice = */ operatorDistanceFromDevice_,
                 /* operatorDistanceFromDeviceFormat = */ operatorDistanceFromDeviceFormat_,
                 /* droneModelInfo = */ droneModelInfo_,
                 mask0,
                 mask1,
                 /* DefaultConstructorMarker = */ null)
        }
    }

    /**
     * Writes every property under the same key and in the same order as the options table. When
     * the writer keeps nulls, reading the output back clears every bit and takes the direct
     * constructor path. With a writer that drops null values, those keys are absent on re-read and
     * their defaults apply instead.
     */
    override fun toJson(writer: JsonWriter, value_: SourceWifiBeacon?) {
        // A null top-level value is rejected rather than written as JSON null. Callers that need
        // nulls wrap this adapter with nullSafe(), which handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call below is followed by exactly one value written by a delegate. Breaking
        // that name-then-value alternation makes the writer throw.
        writer.beginObject()
        writer.name("sourceType")
        sourceTypeAdapter.toJson(writer, value_.sourceType)
        writer.name("altitudeBaro")
        nullableStringAdapter.toJson(writer, value_.altitudeBaro)
        writer.name("altitudeGeo")
        nullableStringAdapter.toJson(writer, value_.altitudeGeo)
        writer.name("companyId")
        nullableStringAdapter.toJson(writer, value_.companyId)
        writer.name("cpuid")
        nullableStringAdapter.toJson(writer, value_.cpuid)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value_.createTime)
        writer.name("dataType")
        nullableStringAdapter.toJson(writer, value_.dataType)
        writer.name("dateTime")
        nullableStringAdapter.toJson(writer, value_.dateTime)
        writer.name("devId")
        nullableStringAdapter.toJson(writer, value_.devId)
        writer.name("direction")
        nullableStringAdapter.toJson(writer, value_.direction)
        writer.name("environment")
        nullableStringAdapter.toJson(writer, value_.environment)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("height")
        nullableStringAdapter.toJson(writer, value_.height)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("latString")
        nullableStringAdapter.toJson(writer, value_.latString)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("lngString")
        nullableStringAdapter.toJson(writer, value_.lngString)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("mac")
        nullableStringAdapter.toJson(writer, value_.mac)
        writer.name("msg1")
        nullableStringAdapter.toJson(writer, value_.msg1)
        writer.name("msg2")
        nullableStringAdapter.toJson(writer, value_.msg2)
        writer.name("operatorAltitudeGeo")
        nullableStringAdapter.toJson(writer, value_.operatorAltitudeGeo)
        writer.name("operatorLatitude")
        nullableStringAdapter.toJson(writer, value_.operatorLatitude)
        writer.name("operatorLongitude")
        nullableStringAdapter.toJson(writer, value_.operatorLongitude)
        writer.name("osid")
        nullableStringAdapter.toJson(writer, value_.osid)
        writer.name("rSSI")
        nullableStringAdapter.toJson(writer, value_.rSSI)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, value_.remark)
        writer.name("speedHorizontal")
        nullableStringAdapter.toJson(writer, value_.speedHorizontal)
        writer.name("speedVertical")
        nullableStringAdapter.toJson(writer, value_.speedVertical)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("temperature")
        nullableStringAdapter.toJson(writer, value_.temperature)
        writer.name("time")
        // A null time goes through the boxed delegate and becomes a JSON null instead of failing.
        nullableLongAdapter.toJson(writer, value_.time)
        writer.name("uAType")
        nullableStringAdapter.toJson(writer, value_.uAType)
        writer.name("uploadTime")
        nullableStringAdapter.toJson(writer, value_.uploadTime)
        writer.name("uavNum")
        nullableStringAdapter.toJson(writer, value_.uavNum)
        writer.name("lat")
        nullableStringAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        nullableStringAdapter.toJson(writer, value_.lng)
        writer.name("geoHeight")
        nullableStringAdapter.toJson(writer, value_.geoHeight)
        writer.name("speed")
        nullableStringAdapter.toJson(writer, value_.speed)
        writer.name("remoteLat")
        nullableStringAdapter.toJson(writer, value_.remoteLat)
        writer.name("remoteLng")
        nullableStringAdapter.toJson(writer, value_.remoteLng)
        writer.name("tzCode")
        nullableStringAdapter.toJson(writer, value_.tzCode)
        writer.name("deviceName")
        nullableStringAdapter.toJson(writer, value_.deviceName)
        writer.name("timestamp")
        nullableStringAdapter.toJson(writer, value_.timestamp)
        writer.name("receivedTime")
        nullableStringAdapter.toJson(writer, value_.receivedTime)
        writer.name("online")
        nullableStringAdapter.toJson(writer, value_.online)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("identification")
        nullableStringAdapter.toJson(writer, value_.identification)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("offlineMsg")
        nullableStringAdapter.toJson(writer, value_.offlineMsg)
        writer.name("offlineReg")
        nullableStringAdapter.toJson(writer, value_.offlineReg)
        writer.name("eLng")
        nullableStringAdapter.toJson(writer, value_.eLng)
        writer.name("eLat")
        nullableStringAdapter.toJson(writer, value_.eLat)
        writer.name("eLngString")
        nullableStringAdapter.toJson(writer, value_.eLngString)
        writer.name("eLatString")
        nullableStringAdapter.toJson(writer, value_.eLatString)
        writer.name("modifyTime")
        nullableStringAdapter.toJson(writer, value_.modifyTime)
        writer.name("offlineId")
        nullableStringAdapter.toJson(writer, value_.offlineId)
        writer.name("lastSeen")
        nullableStringAdapter.toJson(writer, value_.lastSeen)
        writer.name("distanceFromDevice")
        // The Float is written as a JSON number. The *Format key that follows is an independent
        // String property and is not computed from this value here.
        nullableFloatAdapter.toJson(writer, value_.distanceFromDevice)
        writer.name("distanceFromDeviceFormat")
        nullableStringAdapter.toJson(writer, value_.distanceFromDeviceFormat)
        writer.name("operatorDistanceFromDevice")
        nullableFloatAdapter.toJson(writer, value_.operatorDistanceFromDevice)
        writer.name("operatorDistanceFromDeviceFormat")
        nullableStringAdapter.toJson(writer, value_.operatorDistanceFromDeviceFormat)
        writer.name("droneModelInfo")
        // The nested object is written by the DroneModelInfo delegate, which chooses its inner
        // keys.
        nullableDroneModelInfoAdapter.toJson(writer, value_.droneModelInfo)
        // Closes the object opened at the start. An exception from any delegate before this point
        // leaves the writer in the middle of the object.
        writer.endObject()
    }
}
