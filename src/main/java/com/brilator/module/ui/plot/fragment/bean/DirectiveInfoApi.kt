/*
 * Data holders for a directive record, with no behaviour of their own. Data holds the directive
 * and nests lists of Plottings and IssueUser, and each Plottings nests its own ElementPoint list.
 * Every property has a default value except the five named ElementPoint fields, so Data, Plottings
 * and IssueUser can be built with no arguments. Only Plottings and ElementPoint implement
 * Parcelable, so a plotting and its points can go into a Bundle but the Data and IssueUser
 * wrappers cannot. @Keep stops code shrinkers from removing or renaming these classes.
 */
package com.brilator.module.ui.plot.fragment.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.brilator.entities.AnnexDataBean
import kotlinx.parcelize.Parcelize

/**
 * 管制指令
 **/
class DirectiveInfoApi {
    /**
     * Top-level directive record with mutable fields. The plotting string and the plottings list
     * are separate fields, and neither is derived from the other here. Because this is a data
     * class, equals and hashCode compare every property, including the nested lists.
     */
    @Keep
    data class Data(
        var id: String = "",
        var issueId:String = "",
        var taskName:String = "",
        var informMode:Int = 0,
        var issueModel:Int= 0,
        var issueDate:String = "",
        var attachment:MutableList<AnnexDataBean> = mutableListOf(),
        var commandDesc:String = "",
        var plotting:String = "",
        var plottings:MutableList<Plottings> = mutableListOf(),
        var issueUsers:MutableList<IssueUser> = mutableListOf(),
        var status:Int = 0,
        var createBy:Int = 0,
        var createTime:String = "",
        var updateBy:String = "",
        var updateTime:String = "",
        var hasAffirm:Int = 0,
        var hasIssue:Int = 0,
        var hasSuccess:Int = 0,
    )

    /**
     * Parcelize generates the parcel code from every primary-constructor property in order, so
     * adding or removing a field changes what gets written. The id field is the only nullable
     * property, yet it defaults to an empty string rather than null. elementPoints is a read-only
     * List, while attachment is a MutableList.
     */
    @Parcelize
    @Keep
    data class Plottings(
        var hasAffirm: Int = 0,  //是否和任务确认
        var hasIssue: Int = 0,  //是否下发任务
        var hasSuccess: Int = 0,  //是否上传过图片
        var fileName: String = "", //顶级目录名称
        var borderColor: String = "",  //边框线颜色
        var createUserId: Int = 0, //创建者id
        var color: String = "",  //颜色
        var idenType: Int = 0,
        var thickness: String = "",
        var modifyUserId: String = "", //修改者id
        var remark: String = "", //备注
        var source: Int = 0, //数据来源
        var lineWidth: String = "", //线宽
        var fillColor: String = "", //面填充色
        var modifyTime: String = "", //修改时间
        var borderWidth: String = "", //边框线宽
        var myShow: Int = 0, //该文件是否显示: 0-不显示，1-显示
        var deleteUserId: String = "", //删除者id
        var radius: String = "",
        var direction: String = "",
        var coordinate: String = "", //坐标
        var shortRadius: String = "", //短半径
        var isDelete: Int = 0,
        var uploadTime: String = "",
        var pointSize: Int = 0, // 点大小
        var companyId: String = "", //企业id
        var createTime: String = "", //创建时间
        var deleteTime: String = "", //删除时间
        var elementPoints: List<ElementPoint> = emptyList(),
        var name: String = "", //文件名称
        var taskname: String = "", //任务名称
        var opacity: Double = 0.0, //透明度
        var elementType: Int = 0, //标绘类型，1-点，2-线，3-面
        var status: Int = 0, //标绘状态：0-未执行（待执行），1-正在执行，2-不完全执行成功（有坐标没有成功），3-全部执行成功，4-异常终止
        var type:Int = 0,
        var id: String? = "", //文件id
        var attachment:MutableList<AnnexDataBean> = mutableListOf(),
    ) : Parcelable

    /**
     * One recipient of the directive. The three flag fields each pair with a time string that is
     * set independently, so a flag and its time are not forced to agree.
     */
    @Keep
    data class IssueUser(
        var id: String = "",
        var taskId: Int = 0,
        var userId: Int = 0,
        var realName: String = "",
        var phoneNum: String = "",
        var source: String = "",
        var hasRead: Int = 0,
        var hasAffirm: Int = 0,
        var hasAffirmTime: String = "",
        var hasIssue: Int = 0,
        var hasIssueTime: String = "",
        var hasSuccess: Int = 0,
        var hasSuccessTime: String = "",
        var name:String = "",
        var status:Int = 0,
    )

    /**
     * 元素点
     */
    @Parcelize
    @Keep
    data class ElementPoint(
        // These five have no default, so they must be supplied when building one.
        val id: String,
        val isDelete: Int,
        val latitude: String,
        val longitude: String,
        val elementId: String,

        var obstacleAlt: Double = 0.0,
        var lng: Double = 0.0,
        var alt: Double = 0.0,
        var icon: String = "-1",
        var remark: String = "",
        var planeAlt: Double = 0.0,

        var lngString: String = "",
        var pic: String = "",
        var sort: Int = 0,
        var type: Int = 0,
        var latString: String = "",
        var securityAlt: Double = 0.0,

        var txt: String = "",
        var picUrl: String = "",
        var pointAlt: Double = 0.0,
        var arrivalTime: String = "",
        var turningMode: String = "",
        var turningSlope: String = "",

        var name: String = "",
        var trueSpeed: Int = 0,
        var picDownUrl: String = "",
        var lat: Double = 0.0,
    ) : Parcelable
}
