/*
 * Holds one drawable element's geometry, styling, numeric and text flags, and create, modify and
 * delete bookkeeping in a single mutable record that Android can pass between components as a
 * Parcelable.
 */
package com.brilator.module.ui.plot.fragment.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Message(var isSelect: Boolean = true,
                   var fileName: String = "",
                   var coordinate: String = "",
                   var color: String = "",
                   var createTime: String = "",
                   var widthNum: String = "",
                   var elementPoints: MutableList<ElementPoint> = mutableListOf(),
                   var name: String = "",
                   var msgId: String = "",
                   var remark: String = "",
                   var id: String = "",
                   var elementType: Int = 0,
                   var status: Int = 0,
                   var msgDetail: Int = 0,
                   var borderColor: String = "",
                   var borderWidth: Float = 0F,
                   var fillColor: String = "",
                   var uploadTime: String = "",
                   var opacity: String = "",
                   var myShow: Int = 0,
                   var curve: Boolean = false,
                   var direction: String = "",
                   var idenType: Int = 0,
                   var lineWidth: String = "",
                   var modifyTime: String = "",
                   var deleteTime: String = "",
                   var pointSize: Int = 0,
                   var radius: Float = 0F,
                   var shortRadius: Float = 0F,
                   var thickness: Float = 0F,
                   var isDelete: Int = 0,
                   var copythickness: Float = 0F,//备份thickness
                   var belongUser: String = "",
                   var createUserId: String = "",
                   var modifyUserId: String = "",
                   var deleteUserId: String = "",
                   var companyId: String = "",
                   var modifyShowTime: String = "",
                   var showMap: String = "",
                   var source: Int = 0) : Parcelable
