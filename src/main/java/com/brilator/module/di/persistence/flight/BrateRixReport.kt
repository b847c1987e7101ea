/*
 * Holds one flight report record whose nullable fields can be passed between Android components as
 * a Parcelable. It also turns the record's numeric codes, timestamps and attachment list into
 * display text, falling back to fixed text on null or unknown values.
 */
package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import com.brilator.module.common.CommonUiHelper
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrateRixReport(
    var id: String? = null,
    var planId: String? = null,
    var aircraftNo: String? = null,
    var num: String? = null,
    var type: Int? = null,
    var time: String? = null,
    var switchTime: String? = null,
    var inExecutionType: String? = null,
    var isDelete: Int? = null,
    var deleteTime: String? = null,
    var modifyTime: String? = null,
    var createTime: String? = null,
    var createUserId: String? = null,
    var createUserName: String? = null,
    var modifyUserId: String? = null,
    var deleteUserId: String? = null,
    var remark: String? = null,
    var attachments: List<Attachment>? = null
): Parcelable{


    /**
     * An out-of-range index throws and is caught, so a null list, a missing item or a null name
     * all give an empty string; for example, index 2 on a two-item list gives "".
     */
    fun getAnnexName(index: Int): String {
        return try {
            attachments?.get(index)?.name ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Uses the same fallback as getAnnexName, but reads the attachment's format.
     */
    fun getAnnexExtensionName(index: Int): String {
        return try {
            attachments?.get(index)?.format ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getCreateTimeFormat() = CommonUiHelper.formatDate(
        createTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日", "--"
    )

    /**
     * The start time comes from switchTime and the end time from time; both keep the seconds,
     * while the creation date drops the clock time.
     */
    fun getStartDateTimeFormat() = CommonUiHelper.formatDate(
        switchTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm:ss", "--"
    )
    fun getEndDateTimeFormat() = CommonUiHelper.formatDate(
        time, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm:ss", "--"
    )

    /**
     * Null, or any code other than 1 (takeoff) or 2 (landing), reads as not executed.
     */
    fun getTypeName(): String {
        return when (type) {
            1 -> "起飞"
            2 -> "降落"
            else -> "未执行"
        }
    }

    /**
     * The reason code is compared as a string, so "01" falls through to "--".
     */
    fun getInExecutionTypeName(): String {
        return when (inExecutionType) {
            "1" -> "气象原因"
            "2" -> "空军飞行"
            "3" -> "空域冲突"
            "4" -> "其他"
            else -> "--"
        }
    }
}
