/*
 * Mutable record tied to a companyMailId; every property defaults to empty or zero, so a
 * no-argument constructor exists.
 */
package com.brilator.module.ui.plot.fragment.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class CompanyMailMapLog(
    var id: String = "",
    var companyMailId: String = "",
    var type: Int = 0,
    var typeName: String = "",
    var name: String = "",
    var downUrl: String = "",
    var uploadUrl: String = "",
    var size: Int = 0,
    var remark: String = ""
)
