/*
 * Stores CoordType in a Room column as its enum ordinal and turns the stored integer back into the
 * enum.
 */
package com.brilator.module.di.persistence.converter

import androidx.room.TypeConverter
import com.brilator.module.common.CoordType

class CoordTypeConverters {

    @TypeConverter
    fun fromCoordType(type: CoordType): Int {
        return type.ordinal
    }

    @TypeConverter
    fun toCoordType(value: Int): CoordType {
        return try {
            CoordType.values()[value]
        } catch (e: Exception) {
            // An integer outside the enum's index range reads back as GPS instead of throwing.
            CoordType.GPS
        }
    }

}
