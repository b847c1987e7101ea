/*
 * Groups optional radio readings in one record; each field defaults to null and can be reassigned,
 * and @Parcelize lets instances travel in Bundles and Intents.
 */
package com.vellerio.remotescanner.di.persistence.drone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Extensions(
    var frequency: Int? = null,
    var macAddress: String? = null,
    var ssid: String? = null,
    var rssi: Int? = null
) : Parcelable
