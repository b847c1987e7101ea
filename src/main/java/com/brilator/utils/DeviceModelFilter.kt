/*
 * Strips all whitespace from the device model name and checks whether the result exactly and
 * case-sensitively matches an entry in a fixed exclusion list.
 */
package com.brilator.utils

import android.os.Build
import kotlin.text.Regex

object DeviceModelFilter {

    private val excludedModels = listOf(
        "A8003", "G2", "LT600T", "ZM800",
        "A8004", "DRID-T8",
        "A08M08",
        "ZM10"
    )

    private val whitespaceRegex = Regex("\\s*")

    /**
     * For example, a model of " ZM 800 " becomes "ZM800" and is excluded.
     */
    private fun getDeviceModel(): String {
        val model = Build.MODEL.trim { it <= ' ' }
        // 去除型号中的所有空白字符
        return model.replace(whitespaceRegex, "")
    }

    @JvmStatic
    fun isExcludedModel(): Boolean {
        val currentModel = getDeviceModel()
        return excludedModels.contains(currentModel)
    }

}
