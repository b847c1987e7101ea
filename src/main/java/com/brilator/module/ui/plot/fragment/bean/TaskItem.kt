/*
 * Holds one parcelable task record whose fields all default to null, plus display helpers that
 * turn its status code, start and end times and coordinate strings into label text. Each helper
 * falls back to "--" when its input is missing or cannot be converted.
 */
package com.brilator.module.ui.plot.fragment.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.brilator.module.common.CommonUiHelper
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TaskItem(
    val id: String? = null,
    val companyId: String? = null,
    val taskTitle: String? = null,
    val taskAddress: String? = null,
    val lng: Double? = null,
    val lat: Double? = null,
    val lngString: String? = null,
    val latString: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val des: String? = null,
    val status: Int? = null,
    val createTime: String? = null,
    val createUserName: String? = null,
    val hasAuth: Boolean? = null,
    val attachment: String? = null,
    val brateRixId: String? = null,
    val autoStart: Int? = null,
    val autoEnd: Int? = null,
    val allowIn: Int? = null,
    val autoAnalyse: Int? = null,
    val isDelete: Int? = null,
    val deleteTime: String? = null,
    val modifyTime: String? = null,
    val createUserId: String? = null,
    val modifyUserId: String? = null,
    val deleteUserId: String? = null,
    val remark: String? = null,
    val pass: String? = null,
    val teamsNum: Int? = null,
    val zhNum: Int? = null,
    val waitCheckNum: Int? = null,
    val authen: Int? = null,
    val describe: String? = null,
    val attachmentList: List<FileData>? = null,
    val brateRixName: String? = null
) : Parcelable {

    /**
     * The status value is used directly as an array index, so 2 gives the third entry; a negative
     * or too-large status throws inside the try and yields "--", and a null status keeps the "--"
     * default.
     */
    fun getMyTaskStatus(): String {
        return try {
            val s =
                arrayOf("--", "未开始", "进行中", "已完成", "已终止")
            var result = "--"
            status?.let {
                result = s[status]
            }
            result
        } catch (e: Exception) {
            "--"
        }
    }

    /**
     * Both ends are converted from the seconds pattern to a minute-precision pattern and joined
     * with " ~ "; if either conversion throws, the whole range becomes "--" instead of one side.
     */
    fun getStartAndEndTime(): String {
        return try {
            CommonUiHelper.convertDateFormat(
                startTime,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy年MM月dd日 HH:mm"
            ) + " ~ " + CommonUiHelper.convertDateFormat(
                endTime,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy年MM月dd日 HH:mm"
            )
        } catch (e: Exception) {
            "--"
        }
    }

    /**
     * This reads the same status field against a four-entry array, so a status of 4 throws and
     * returns "--" here, while getMyTaskStatus maps it to its fifth entry.
     */
    fun getSystemTaskStatus(): String {
        return try {
            val s =
                arrayOf("下发", "不下发", "共享", "不共享")
            var result = "--"
            status?.let {
                result = s[status]
            }
            result
        } catch (e: Exception) {
            "--"
        }
    }

    /**
     * Gives "--" only when both strings are null or empty; otherwise each missing side becomes
     * "--", so lngString "120.1" with a null latString yields "120.1/--".
     */
    val formatLngLatitude: String
        get() {
            var lng = "--"
            var lat = "--"
            if (lngString.isNullOrEmpty() && latString.isNullOrEmpty()) {
                return "--"
            }

            lngString?.let {
                if (it.isNotEmpty()) {
                    lng = it
                }
            }
            latString?.let {
                if (it.isNotEmpty()) {
                    lat = it
                }
            }
            return "$lng/$lat"
        }


}
