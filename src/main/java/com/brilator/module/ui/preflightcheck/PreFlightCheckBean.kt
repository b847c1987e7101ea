/*
 * Holds one pre-flight check record, covering aircraft, check card, sign-off and deletion fields,
 * as a mutable, serializable value.
 */
package com.brilator.module.ui.preflightcheck

import java.io.Serializable

/**
 * Every parameter has a default: -1 for numbers, an empty string for text and an empty list for
 * contents. This gives a no-argument constructor. Serializing requires each Content element to be
 * serializable as well.
 */
data class PreFlightCheckBean (
    var id: String = "",
    var companyId: String? = "",
    var type: Int? = -1,
    var terminal: String? = "",
    var name: String? = "",
    var logo: String? = "",
    var isError: Int? = -1,
    var isOff: Int? = -1,
    var offUser: Int? = -1,
    var offUserName: String? = "",
    var offUserUrl: String? = "",
    var aircraft: String? = "",
    var aircraftType: Int? = -1,
    var companyModelId: String? = "",
    var companyModelNumId: String? = "",
    var source: Int? = -1,
    var num: String? = "",
    var precheckCardId: String? = "",
    var cardName: String? = "",
    var cardNo: String? = "",
    var cardVersion: Int? = -1,
    var plannedTime: Int? = -1,
    var preparedBy: String? = "",
    var checkedBy: String? = "",
    var approvedBy: String? = "",
    var plannedTimeType: String? = "",
    var isDelete: Int? = -1,
    var remark: String? = "",
    var reviseDate: String? = "",
    var createTime: String? = "",
    var deleteTime: String? = "",
    var createUserName: String? = "",
    var contents: List<Content>? = emptyList()
): Serializable
