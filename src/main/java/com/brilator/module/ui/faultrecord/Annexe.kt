/*
 * Serializable holder for one attachment, tied to a fault record through faultId.
 */
package com.brilator.module.ui.faultrecord

import java.io.Serializable

data class Annexe(
    var id: Int? = 0,
    var faultId: String? = "",
    var name: String? = "",
    var url: String? = "",
    var createTime: String? = ""
) : Serializable
