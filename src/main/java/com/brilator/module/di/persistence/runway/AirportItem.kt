package com.brilator.module.di.persistence.runway

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garsarel.map.EfbLatLngPoint
import kotlinx.parcelize.Parcelize

/**
 * Room stores airportLatLng and runwayList through type converters, as neither is a plain column
 * type.
 */
@Entity
@Parcelize
data class AirportItem(
    @PrimaryKey
    var id: Long? = null,
    var airportType: Int = 0,
    var airportName: String? = "",
    var airportId: String? = "",
    var airportLatLng: EfbLatLngPoint? = null,
    var runwayList: List<RunwayItem>? = null
) : Parcelable
