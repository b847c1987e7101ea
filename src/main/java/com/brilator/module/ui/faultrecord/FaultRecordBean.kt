/*
 * Serializable holder for one fault record, with its attachments nested as Annexe objects, which
 * are Serializable too.
 */
package com.brilator.module.ui.faultrecord

import java.io.Serializable

/**
 * Only id is non-null. Every other field is nullable, so its default applies only when the
 * argument is omitted, and callers must still handle null.
 */
data class FaultRecordBean(
    var id: String = "",
    var companyId: String? = "",
    var name: String? = "",
    var type: Int? = 0,
    var location: String? = "",
    var status: Int? = 0,
    var faultDescribe: String? = "",
    var discoverer: String? = "",
    var discovererId: Int? = 0,
    var inputer: String? = "",
    var inputerId: String? = "",
    var isDelete: Int? = 0,
    var createTime: String? = "",
    var deleteTime: String? = "",
    var deleteUserId: String? = "",
    var createUserId: String? = "",
    var remark: String? = "",
    var aircraft: String? = "",
    var aircraftType: Int? = 0,
    var companyModelId: String? = "",
    var companyModelNumId: String? = "",
    var num: String? = "",
    var recordNo: String? = "",
    var recordType: String? = "",
    var annexes: List<Annexe>? = emptyList()
) : Serializable
