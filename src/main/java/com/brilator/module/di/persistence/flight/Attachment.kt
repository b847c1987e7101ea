/*
 * Carries one attachment's metadata as nullable, mutable fields, made Parcelable through the
 * Parcelize plugin.
 */
package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attachment(
    /** 主键 ID **/
    var id: String? = null,
    /** 插入时间 **/
    var time: String? = null,
    /** 附件名称 **/
    var name: String? = null,
    /** 文件格式 **/
    var format: String? = null,
    /** 文件大小 **/
    var size: String? = null,
    /** 文件相对路径 **/
    var ossUri: String? = null,
    /** 创建者 **/
    var userId: String? = null,
    /** 附件备注 **/
    var remark: String? = null
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents() = 0
}
