/*
 * Holds one event record as a Parcelable data class so it can travel between Android components;
 * every property has a default, so it can be built with no arguments.
 */
package com.example.myeventlibrary.myevent.beans

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class; Parcelize generates parcel
 * writing for each constructor property, so FileItem, Team, Information and Fly must be types it
 * can write.
 */
@Keep
@Parcelize
data class MyEventDataItem(
    var id: Int = 0,
    var companyId: String = "",
    var name: String = "",
    var type: Int = 0,
    var typeName: String = "",
    var longitude: String = "",
    var latitude: String = "",
    var lng: Double = 0.0,
    var lat: Double = 0.0,
    var address: String = "",
    var alarmTime: String = "",
    var files: List<FileItem> = emptyList(),//相关附件
    var rescuePlanFileList: List<FileItem> = emptyList(),//预案附件
    var description: String = "",
    var status: Int = 0,//事件状态
    var statusName: String = "",
    var isDelete: Int = 0,
    var createUserId: Int = 0,
    var modifyUserId: Int = 0,
    var deleteUserId: Int = 0,
    var createTime: String = "",
    var modifyTime: String = "",
    var deleteTime: String = "",
    var team: Team = Team(),//相关部门
    var information: Information = Information(),//反馈信息
    var fly: Fly = Fly()
) : Parcelable
