/*
 * Carries one takeoff or landing report entry as a Parcelable, and looks up labels for its type
 * code and for attachments by position. Gson writes only the fields marked @Expose when it is set
 * to honor that annotation, so aircraft, inExecutionTypeName and brateRixAnnex stay out of such
 * output.
 */
package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportAdded(
    @Expose var executionStatus: Int? = 0,                      // 执行状态
    @Expose var planId: String? = "",                          // 飞行计划Id
    @Expose var aircraftNo: String? = "",                      // 机号
    var aircraft: String? = "",                                // 机号名称
    @Expose var type: Int? = 3,               // 信息类型 1-起飞 2-降落
    @Expose var time: String? = "",                            // 时间
    @Expose var switchTime: String? = "",                      // 申请修改时间
    @Expose var inExecutionType: Int? = 0,       // 执行异常类型代码
    var inExecutionTypeName: String? = "",                     // 执行信息类型名称
    @Expose var inExecutionReason: String? = "",                      // 原因
    @Expose var attachmentId: String? = "",                    // 通用附件id
    @Expose var remark: String? = "",                          // 备注
    var brateRixAnnex: List<Attachment>? = null                  //附件
) : Parcelable {
    /** 信息类型名称 */
    fun getTypeName(): String {
        // Only codes 1 and 2 have labels, so the default of 3 or a null type falls to else and
        // gives an empty string.
        return when (type) {
            1 -> "起飞"
            2 -> "降落"
            else -> ""
        }
    }

    /** 获取附件名称 */
    fun getAnnexName(index: Int): String {
        // An index outside the list makes get throw, and the catch turns that into an empty
        // string; a null list or a null name also gives an empty string.
        return try {
            brateRixAnnex?.get(index)?.name ?: ""          //文件名称
        } catch (e: Exception) {
            ""
        }
    }

    /** 获取附件扩展名 */
    fun getAnnexExtensionName(index: Int): String {
        // Handles the index the same way as getAnnexName but reads format instead of name.
        return try {
            brateRixAnnex?.get(index)?.format ?: ""        //扩展名
        } catch (e: Exception) {
            ""
        }
    }
}
