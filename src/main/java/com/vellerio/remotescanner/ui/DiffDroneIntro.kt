/*
 * Holds five nullable Boolean flags, each false unless given, and can be carried through a Parcel.
 * Equality, hashing and text are written out over all five flags.
 */
package com.vellerio.remotescanner.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DiffDroneIntro(var manufacturerChanged: Boolean? = false,
                     var formatListHeightSpeedChanged: Boolean? = false,
                     var formatOperatorLocationChanged: Boolean? = false,
                     var formatOperatorDistanceChanged: Boolean? = false,
                     var formatDroneDistanceChanged: Boolean? = false): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiffDroneIntro) return false
        // Flags are compared as Boolean?, so null and false count as different.
        if (manufacturerChanged != other.manufacturerChanged) return false
        if (formatListHeightSpeedChanged != other.formatListHeightSpeedChanged) return false
        if (formatOperatorLocationChanged != other.formatOperatorLocationChanged) return false
        if (formatOperatorDistanceChanged != other.formatOperatorDistanceChanged) return false
        if (formatDroneDistanceChanged != other.formatDroneDistanceChanged) return false
        return true
    }

    override fun hashCode(): Int {
        // The nullable hashCode extension gives 0 for null, like the ?: 0 below. The hash follows
        // current values, so it changes whenever a flag is reassigned.
        var result = manufacturerChanged.hashCode()
        result = 31 * result + (formatListHeightSpeedChanged?.hashCode() ?: 0)
        result = 31 * result + (formatOperatorLocationChanged?.hashCode() ?: 0)
        result = 31 * result + (formatOperatorDistanceChanged?.hashCode() ?: 0)
        result = 31 * result + (formatDroneDistanceChanged?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DiffDroneIntro(manufacturerChanged=$manufacturerChanged, formatListHeightSpeedChanged=$formatListHeightSpeedChanged, formatOperatorLocationChanged=$formatOperatorLocationChanged, formatOperatorDistanceChanged=$formatOperatorDistanceChanged, formatDroneDistanceChanged=$formatDroneDistanceChanged)"
    }
}
