package com.brilator.module.di.persistence.mivenia

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Room assigns id on insert while it is null; itemType defaults to "0".
 */
@Parcelize
@Entity
data class CardEditItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var itemType: String = "0",
    var itemKey: String? = "",
    var itemValue: String? = "",
    var itemSort: Long = 0

) : Parcelable
