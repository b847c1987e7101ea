package com.brilator.module.ui.plot.fragment.bean

import androidx.annotation.Keep

class DirectiveInfoApi {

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
    )

}
