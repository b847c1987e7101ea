package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Table description : 飞行计划附件
 */
@Parcelize
data class BrateRixAnnex(
    var id: String? = null,
    var planId: String? = null,//规划id
    var fileName: String? = null,//文件名称
    var contentUrl: String? = null,//挂载的附件
    var createTime: String? = null
) : Parcelable
