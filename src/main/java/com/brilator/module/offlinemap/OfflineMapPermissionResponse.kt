/*
 * Models an offline-map permission response whose fields map to JSON keys of the same names. Every
 * field has a default of false or null, so missing keys still parse. It also derives the text
 * shown for the current permission state.
 */
package com.brilator.module.offlinemap

import androidx.annotation.Keep
import json.JsonField

@Keep
data class OfflineMapPermissionResponse(
    @JsonField("hasPermission") val hasPermission: Boolean = false,
    @JsonField("moduleCode") val moduleCode: String? = null,
    @JsonField("moduleName") val moduleName: String? = null,
    @JsonField("startTime") val startTime: String? = null,
    @JsonField("endTime") val endTime: String? = null,
    @JsonField("remainingDays") val remainingDays: Int? = null,
    @JsonField("statusDesc") val statusDesc: String? = null,
    @JsonField("permissionType") val permissionType: String? = null,
    @JsonField("permissionTypeDesc") val permissionTypeDesc: String? = null
) {

    // Text shown to the user for the current permission state
    val message: String
        get() = when {
            // Without permission, statusDesc is shown unless it is null or equals one specific
            // server text; in those cases the fixed contact-support text is used instead.
            !hasPermission -> {
                if (statusDesc != "无权限访问该模块") {
                    statusDesc ?: "离线地图功能不可用，请联系客服开通\n000-0000-0000"
                } else {
                    "离线地图功能不可用，请联系客服开通\n000-0000-0000"
                }
            }

            // With permission, seven or fewer remaining days, including zero or negative values,
            // gives a countdown; for example, remainingDays = 3 shows the count 3. A null count or
            // more than seven days falls through to statusDesc or the default valid text.
            remainingDays != null && remainingDays <= 7 -> {
                val message = "离线地图权限剩余 $remainingDays 天"
                message
            }
            else -> statusDesc?: "权限有效"
        }
}
