/*
 * Stores a TransportType in Room as its integer value and maps that integer back through
 * TransportType.findEnumByValue.
 */
package com.vellerio.remotescanner.di.persistence.converters

import androidx.room.TypeConverter
import com.vellerio.remotescanner.vo.TransportType

class TransportTypeConverters {
    @TypeConverter
    fun fromTransportType(type: TransportType): Int {
        return type.value
    }

    @TypeConverter
    fun toTransportType(value: Int): TransportType {
        return TransportType.findEnumByValue(value)
    }
}
