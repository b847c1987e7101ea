package com.brilator.module.ui.plot.fragment.bean

import androidx.annotation.Keep
import com.brilator.entities.AnnexDataBean

class DirectiveInfoApi {
    /**
     * Every property has a default, so a no-argument constructor exists and absent fields stay
     * empty strings, zero or empty lists rather than null.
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
     * Unlike Data.id, id here is nullable, so readers must handle null.
     */
    data class Plottings(
        var type:Int = 0,
        var id: String? = "",
        var attachment:MutableList<AnnexDataBean> = mutableListOf(),
    )

    data class IssueUser(
        var name:String = "",
        var status:Int = 0,
    )
}
