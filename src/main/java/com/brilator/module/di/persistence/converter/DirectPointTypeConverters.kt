/*
 * Room converters that store DirectPointType as its enum ordinal.
 */
package com.brilator.module.di.persistence.converter

import androidx.room.TypeConverter
import com.brilator.module.ui.flight.direct.DirectPointType

class DirectPointTypeConverters {

    @TypeConverter
    fun fromDirectPointType(type: DirectPointType): Int {
        return type.ordinal
    }

    @TypeConverter
    fun toDirectPointType(value: Int): DirectPointType {
        // Stored values depend on declaration order, so reordering DirectPointType constants
        // changes what existing rows read back as.
        return DirectPointType.values()[value]
    }

}
