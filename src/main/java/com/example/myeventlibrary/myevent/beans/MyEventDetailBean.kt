/*
 * Holds one event's detail record as a mutable Parcelable data class so it can be passed between
 * Android components; every property has a default, so an empty instance can be built and filled
 * later.
 */
package com.example.myeventlibrary.myevent.beans

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class, and Parcelize generates the
 * parcel writing and reading for the constructor properties.
 */
@Keep
@Parcelize
data class MyEventDetailBean(
    var id:String = "0",
    var companyId:String = "",
    var name:String = "",
    var type:Int = 0,
    var address:String = "",
    var typeName:String = "",
    var longitude:String = "",
    var latitude:String = "",//纬度
    var lng:Double = 0.0,//经度
    var lat:Double = 0.0,//纬度
    var alarmTime:String = "",
    var fileList: List<FileItem> = emptyList(),//附件
    var rescuePlanFileList: List<FileItem> = emptyList(),//附件
    var description:String = "",
    var status:String = "",
    var statusName:String = "",
    var isDelete:Int = 0,
    var createUserId:Int = 0,
    var modifyUserId:Int = 0,
    var deleteUserId:Int = 0,
    var createTime:String = "",
    var modifyTime:String = "",
    var deleteTime:String = "",
    var team:Team = Team(),
    var information:Information = Information(),
    var fly:Fly = Fly(),
    var teamVO:TeamVO = TeamVO(),
    var flyVO:FlyVO = FlyVO(),
    var informationVO:InformationVO = InformationVO()

): Parcelable{

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
