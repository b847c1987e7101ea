/*
 * Holds one mail record with sender, recipient, timing, status and type fields, plus selection and
 * edit flags and a list of log entries; every field defaults to an empty or zero value.
 */
package com.brilator.module.ui.plot.fragment.bean

import androidx.annotation.Keep

@Keep
data class RespNewMailBeanListItem(
    var id: String = "",
    var companyMailId: String = "",
    var recipientId: String = "",
    var sendUserId: String = "",
    var sendTime: String = "",
    var receiveTime: String = "",
    var status: Int = 0,
    var createTime: String = "",
    var expiredTime: String = "",
    var remark: String = "",
    var title: String = "", //标题
    var type: Int = 0,
    var typeName: String = "",
    var message: String = "",
    var sendName: String = "", //发送人名字
    var select: Boolean = false,
    var isEdit: Boolean = false,

    var recipientName: String = "",//接收人
    var recipientNames: MutableList<String> = mutableListOf(),
    var companyMailMapLogs: MutableList<CompanyMailMapLog> = mutableListOf()

)
