/*
 * Room entity for one map plotting element in the MapItem table, also passed between components as
 * a Parcelable. Its points list goes through MapDaoConverters into a single JSON column, while all
 * other fields are plain columns. The status string is a code that isShared, setShared and
 * setUnShared read and write. The @Ignore fields hold list grouping state that is kept only in
 * memory.
 */
package com.brilator.module.di.persistence.mapping

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * mapID stays null until Room inserts the row, because autoGenerate treats a null key as unset and
 * fills in the generated id.
 */
@Parcelize
@Entity(tableName = "MapItem")
data class MapItem(
    @PrimaryKey(autoGenerate = true)
    var mapID:Long? = null,
    /**
     * 飞行元素ID
     */
    var flyElementId: String? = null,
    /**
     * Coordinate Format
     */
    @ColumnInfo(name = "coordinate")
    var coordinate:String = "WGS84",
    /**
     * 名称
     */
    @ColumnInfo(name = "name")
    var name:String = "",
    /**
     * 绑定文件名
     */
    @ColumnInfo(name = "fileName")
    var fileName:String? = null,
    /**
     * 元素类型
     */
    @ColumnInfo(name = "elementType")
    var elementType:String? = null,
    /**
     * 图层类型
     */
    @ColumnInfo(name = "layerType")
    var layerType:String? = null,
    /**
     * 坐标数组
     */
    @TypeConverters(MapDaoConverters::class)
    @ColumnInfo(name = "points")
    var points:List<MapPoint>? = null,
    /**
     * Map数据状态：已分享:2 未分享:3
    */
    @ColumnInfo(name = "status")
    var status:String = "3",//未分享
    /**
     * 所属用户
     */
    @ColumnInfo(name = "belongUser")
    var belongUser:String = "",
    /**
     * 标绘的JSON类型
     */
    @ColumnInfo(name = "jsonType")
    var jsonType:String = "1",
    /**
     * 是否在地图上显示
     */
    @ColumnInfo(name = "visible")
    var visible:Boolean = true,
    /**
     * 是否删除
     */
    @ColumnInfo(name = "delete")
    var delete:Boolean = false,
    /**
     * 标绘数据是否上传
     */
    @ColumnInfo(name = "upload")
    var upload:Boolean = false,
    /**
     * 上传标记
     */
    @ColumnInfo(name = "uploaded")
    var uploaded:Boolean = false,
    /**
     * 显示的修改时间
     */
    @ColumnInfo(name = "modifyShowTime")
    var modifyShowTime:String? = null,
    /**
     * 创建时间
     */
    @ColumnInfo(name = "createTime")
    var createTime:String?= null,
    /**
     * 更新时间
     */
    @ColumnInfo(name = "updateTime")
    var updateTime:String?= null,
    //填充颜色
    @ColumnInfo(name = "fillColor")
    var fillColor:String? = null,
    //填充不透明度
    @ColumnInfo(name = "fillAlpha")
    var fillAlpha:String? = null,
    //描边颜色
    @ColumnInfo(name = "strokeColor")
    var strokeColor:String? = null,
    //描边宽度
    @ColumnInfo(name = "strokeWidth")
    var strokeWidth:String? = null,
    //圆形半径
    @ColumnInfo(name = "radius")
    var radius:String? = null
):Parcelable {
    //列表分组头
    @Ignore
    var groupName:String? = null

    // Like groupName, these fields are skipped by Room and, being outside the constructor, by
    // Parcelize and copy() too. Their values are lost after a parcel round trip or a copy.
    @Ignore var groupExpanded:Boolean = false

    @Ignore var groupHeader:Boolean = false

    @Ignore var groupItems:MutableList<MapItem>? = null

    // True only when status is "0". Neither setter below writes that value and the default is "3",
    // so only a status set elsewhere makes this true.
    val isSend:Boolean
        get() = status == "0"

    val isShared:Boolean
        get() = status == "2"

    // Writes "2", the same code isShared checks.
    fun setShared(){
        this.status = "2"
    }

    // Writes "3", which is also the constructor default for a new item.
    fun setUnShared(){
        this.status = "3"
    }

    @SuppressLint("SimpleDateFormat")
    fun updateModifyShowTime(){
        // Stamps the current time to the second, formatted as yyyy-MM-dd HH:mm:ss in the device's
        // default time zone. updateTime is left unchanged.
        modifyShowTime =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()).toString()
    }
}
