/*
 * Holds one line's left and right bias settings as a Room table row that can also be passed in a
 * Parcel. Each side has a distance kept as text, an ARGB color and an on/off switch.
 */
package com.brilator.module.di.persistence.bias

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.brilator.entities.LinePoint
import kotlinx.parcelize.Parcelize

/**
 * biasID stays null until Room assigns a key on insert. points is skipped by Room, so it is never
 * stored, but Parcelize still writes it into the Parcel.
 */
@Parcelize
@Entity
data class BiasItem(

  @PrimaryKey(autoGenerate = true)
  var biasID: Long? = null,

  @ColumnInfo(name = "lineID", defaultValue = "")
  // TODO: reference to Lines table
  var lineID: String? = "",

  @ColumnInfo(name = "leftBiasDistance", defaultValue = "0")
  var leftBiasDistance: String = "0",

  @ColumnInfo(name = "leftBiasColor", defaultValue = "16711680")
  var leftBiasColor: Int = 0xFFFF0000.toInt(),

  @ColumnInfo(name = "leftSwitch", defaultValue = "0")
  var leftSwitch: Boolean = false,

  @ColumnInfo(name = "rightBiasDistance", defaultValue = "0")
  var rightBiasDistance: String = "0",

  @ColumnInfo(name = "rightBiasColor", defaultValue = "255")
  var rightBiasColor: Int = 0xFF0000FF.toInt(),

  @ColumnInfo(name = "rightSwitch", defaultValue = "0")
  var rightSwitch: Boolean = false,

  @Ignore
  var points: MutableList<LinePoint>? = null,

): Parcelable
