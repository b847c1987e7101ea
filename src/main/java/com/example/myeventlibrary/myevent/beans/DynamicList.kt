package com.example.myeventlibrary.myevent.beans

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 事件详情动态
 */
@Keep
@Parcelize
data class DynamicList(
    var id: String = "",//	id
    var companyId: String = "",//	公司id
    var eventId: String = "",//	事件id
    var content: String = "",//	动态内容
    var latitude: String = "",//	纬度
    var longitude: String = "",//	经度
    var lat: String = "",//	纬度
    var lng: String = "",//	经度
    var address: String = "",//	地址
    var files: List<String> = emptyList(),//	附件
    var source: String = "",//	动态来源
    var createBy: String = "",//	创建人
    var createTime: String = "",//	创建时间
    var updateBy: String = "",//	修改人
    var updateTime: String = "",//	修改时间
    var type: Int = 0,
    var fileVo: MutableList<FileVo> = mutableListOf(),
    var createName: String = "",//	创建人姓名
    var phone:  String = "",//创建人手机号
) : Parcelable
