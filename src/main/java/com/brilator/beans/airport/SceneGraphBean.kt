/*
 * Parcelable holder of five nullable strings, all defaulting to null; @Keep stops shrinking from
 * removing or renaming it.
 */
package com.brilator.beans.airport

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class SceneGraphBean(
    var uid: String? = null,
    var downUrl: String? = null,
    var name: String? = null,
    var base: String? = null,
    var status: String? = null
) : Parcelable
