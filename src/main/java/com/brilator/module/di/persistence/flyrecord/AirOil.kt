package com.brilator.module.di.persistence.flyrecord

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One entry of a fly record's added-oil list (FlyRecordBean.airOils, 添加机油用量). No caller reads
 * its fields, so it carries none.
 */
@Parcelize
class AirOil : Parcelable
