/*
 * Converts SourceBeiDou objects to and from JSON objects through Moshi. fromJson matches each key
 * against a fixed name table and hands value parsing to three child adapters obtained from the
 * Moshi instance. It records in a bitmask which of the twenty fields appeared. When every field is
 * present it calls the primary constructor directly; otherwise it looks up the synthetic defaults
 * constructor once, caches it, and passes the mask so that absent fields take their declared
 * defaults. toJson writes the twenty fields in the same order as the name table.
 */
package com.vellerio.remotescanner.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Parses SourceBeiDou objects from JSON and writes them back, with one child adapter for each
 * value type.
 */
class SourceBeiDouJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SourceBeiDou>() {

    /**
     * This caches the reflective constructor that fromJson needs when keys are missing. It is
     * volatile so that a lookup made on one thread is seen by others. Two threads racing here each
     * look up the same constructor, and the later store simply replaces an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<SourceBeiDou>? = null

    /**
     * The position of a name in this table is both its case number in fromJson's when and its bit
     * number in mask0. Reordering or inserting names means changing both places to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "sourceType",
            "battery",
            "companyId",
            "course",
            "createTime",
            "dateTime",
            "fromCard",
            "height",
            "horizontalSpeed",
            "id",
            "lat",
            "latString",
            "lng",
            "lngString",
            "remark",
            "sendTime",
            "uploadTime",
            "lastSeen",
            "distanceFromDevice",
            "distanceFromDeviceFormat"
        )

    /**
     * A JSON null here is rejected in fromJson, while the other two adapters let nulls through.
     */
    private val sourceTypeAdapter: JsonAdapter<SourceType> =
        moshi.adapter(SourceType::class.java, emptySet(), "sourceType")
    /**
     * One String adapter serves all eighteen string fields, from battery to
     * distanceFromDeviceFormat.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "battery")
    /**
     * Using javaObjectType requests boxed Float, so the field can hold null instead of a
     * primitive.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "distanceFromDevice")

    override fun toString(): String {
        // This identifies the adapter when Moshi prints adapters in messages or when debugging.
        return "GeneratedJsonAdapter(SourceBeiDou)"
    }

    /**
     * The reader must be positioned at the start of a JSON object. Keys may arrive in any order,
     * and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): SourceBeiDou {
        reader.beginObject()

        // This stays null until the sourceType key is read, because a present key can never store
        // null.
        var sourceType: SourceType? = null
        // Bit n is cleared once field n has been read; fields whose bit stays set take their default value
        var mask0 = -1
        var battery: String? = null
        var companyId: String? = null
        var course: String? = null
        var createTime: String? = null
        var dateTime: String? = null
        var fromCard: String? = null
        var height: String? = null
        var horizontalSpeed: String? = null
        var id: String? = null
        var lat: String? = null
        var latString: String? = null
        var lng: String? = null
        var lngString: String? = null
        var remark: String? = null
        var sendTime: String? = null
        var uploadTime: String? = null
        var lastSeen: String? = null
        var distanceFromDevice: Float? = null
        var distanceFromDeviceFormat: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For unknown keys, both the name and its whole value (including any nested
                    // object) are skipped, so extra server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws JsonDataException naming the field, rather than
                    // being stored.
                    sourceType = sourceTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sourceType", "sourceType", reader)
                    // For example, (1 shl 0).inv() is 0xFFFFFFFE, so this clears only bit 0 and
                    // leaves the other nineteen field bits set.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    // The bit is cleared even when the value is JSON null. An explicit null
                    // therefore overrides the constructor default, while an absent key keeps it.
                    battery = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    companyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    course = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    dateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    fromCard = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    height = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    horizontalSpeed = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    lat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    latString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    lng = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    lngString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    remark = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    sendTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    uploadTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    lastSeen = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    // This is the only numeric field. It is read through the Float adapter, and a
                    // JSON null becomes a null Float.
                    distanceFromDevice = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    distanceFromDeviceFormat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
            }
        }

        // This consumes the closing brace, so the reader is left just after this object.
        reader.endObject()

        // 0xfff00000 has the low 20 bits clear and the high 12 bits set, which is exactly the
        // state after all twenty keys have been read at least once. For example, if only "lat" is
        // missing, mask0 is 0xfff00400 and the fast path is skipped.
        if (mask0 == 0xfff00000.toInt()) {
            // The cast cannot fail here because bit 0 is clear only after sourceType was read as
            // non-null.
            return SourceBeiDou(
                sourceType = sourceType as SourceType,
                battery = battery,
                companyId = companyId,
                course = course,
                createTime = createTime,
                dateTime = dateTime,
                fromCard = fromCard,
                height = height,
                horizontalSpeed = horizontalSpeed,
                id = id,
                lat = lat,
                latString = latString,
                lng = lng,
                lngString = lngString,
                remark = remark,
                sendTime = sendTime,
                uploadTime = uploadTime,
                lastSeen = lastSeen,
                distanceFromDevice = distanceFromDevice,
                distanceFromDeviceFormat = distanceFromDeviceFormat
            )
        }

        // Some fields were missing: use the synthetic constructor that fills in default values
        val localConstructor: Constructor<SourceBeiDou> = this.constructorRef
            ?: SourceBeiDou::class.java.getDeclaredConstructor(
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
                Float::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The arguments must follow the parameter list given to getDeclaredConstructor. mask0
        // tells the synthetic constructor which parameters to replace with their defaults, for
        // example bit 10 for lat. The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
        return localConstructor.newInstance(
            sourceType,
            battery,
            companyId,
            course,
            createTime,
            dateTime,
            fromCard,
            height,
            horizontalSpeed,
            id,
            lat,
            latString,
            lng,
            lngString,
            remark,
            sendTime,
            uploadTime,
            lastSeen,
            distanceFromDevice,
            distanceFromDeviceFormat,
            mask0,
            null
        )
    }

    /**
     * Every field is written in the order of the options table. Null field values are passed to
     * the child adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value: SourceBeiDou?) {
        // A null SourceBeiDou cannot be written as a JSON null here. Callers must use nullSafe()
        // for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("sourceType")
        // sourceType is non-null on the object, so this always writes a value.
        sourceTypeAdapter.toJson(writer, value.sourceType)

        writer.name("battery")
        nullableStringAdapter.toJson(writer, value.battery)

        writer.name("companyId")
        nullableStringAdapter.toJson(writer, value.companyId)

        writer.name("course")
        nullableStringAdapter.toJson(writer, value.course)

        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value.createTime)

        writer.name("dateTime")
        nullableStringAdapter.toJson(writer, value.dateTime)

        writer.name("fromCard")
        nullableStringAdapter.toJson(writer, value.fromCard)

        writer.name("height")
        nullableStringAdapter.toJson(writer, value.height)

        writer.name("horizontalSpeed")
        nullableStringAdapter.toJson(writer, value.horizontalSpeed)

        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("lat")
        nullableStringAdapter.toJson(writer, value.lat)

        writer.name("latString")
        nullableStringAdapter.toJson(writer, value.latString)

        writer.name("lng")
        nullableStringAdapter.toJson(writer, value.lng)

        writer.name("lngString")
        nullableStringAdapter.toJson(writer, value.lngString)

        writer.name("remark")
        nullableStringAdapter.toJson(writer, value.remark)

        writer.name("sendTime")
        nullableStringAdapter.toJson(writer, value.sendTime)

        writer.name("uploadTime")
        nullableStringAdapter.toJson(writer, value.uploadTime)

        writer.name("lastSeen")
        nullableStringAdapter.toJson(writer, value.lastSeen)

        writer.name("distanceFromDevice")
        // Unlike the fields around it, this one goes through the Float adapter, so it is written
        // as a JSON number and not as a string.
        nullableFloatAdapter.toJson(writer, value.distanceFromDevice)

        writer.name("distanceFromDeviceFormat")
        nullableStringAdapter.toJson(writer, value.distanceFromDeviceFormat)

        // This closes the object opened by beginObject, and every field written above ends up
        // inside it.
        writer.endObject()
    }
}
