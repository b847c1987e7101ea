/*
 * A parcelable flight plan record whose constructor fields are all nullable and default to null,
 * with computed properties and functions that turn those raw fields into display strings. Date
 * helpers expect timestamps in "yyyy-MM-dd HH:mm:ss" form and reformat them. Code fields are
 * mapped to Chinese labels, with "--" or a fixed label as the fallback. List helpers read the
 * first element or a given index and return an empty string instead of throwing. Every getter
 * recomputes from the current fields on each call, so changing a var field changes the next
 * result.
 */
package com.brilator.module.di.persistence.flight

import android.annotation.SuppressLint
import android.os.Parcelable
import com.brilator.module.common.CommonUiHelper
import java.text.SimpleDateFormat
import kotlinx.parcelize.Parcelize

/**
 * 飞行计划
 */
@Parcelize
data class FlightPlan(
    /** 计划Id  */
    var planId: Long? = null,
    var id: String? = null, // 计划IDs

    /** 计划类型  */
    var planType: List<String>? = null, // 计划类型

    var flyRule: String? = null, // 飞行规则

    var startDateTime: String? = null, // 任务开始时间
    var endDateTime: String? = null, // 任务结束时间
    var applyTime: String? = null, // 申请时间

    /** 单位  */
    var acceptUnit: String? = null,

    /** 联系人  */
    var contactPerson: String? = null,

    /** 联系方式  */
    var contactDetails: String? = null,

    /** 飞行员  */
    var pilot: String? = null,
    /** 飞行人员  */
    var aircrew: String? = null,
    /** 任务描述  */
    var note: String? = null, // 任务描述
    /** 涉及空域  */
    var airspace: List<FlightPlanAirspace>? = null,
    /** 涉及飞机  */
    var airplane: List<FlightPlanAirplane>? = null,
    /** 涉及机场  */
    var airport: List<FlightPlanAirport>? = null,

    var verifyStatus: String? = null, // 校验结果
    var replyNum: String? = null, // 回复单号
    var height: String? = null, // 任务高度范围
    var timestampString: String? = null,

    /** 计划名称：  */
    var name: String? = null,
    /** 计划性质  */
    var planNature: String? = null,
    /** 呼号  */
    var callsign: String? = null,
    /** 前置计划id  */
    var relatedId: String? = null,
    /** 前置计划名称  */
    var relatedPlanName: String? = null,
    /** 任务内容  */
    var taskDesc: String? = null,
    /** 放行意见  */
    var opinion: String? = null,
    /** 执行情况  */
    var executionStatus: Int? = null,
    /**
     * 任务来源
     */
    var taskFlag: Int? = null,
    /** 是否下发（0-不可下发，1-可下发，2-审核下发）  */
    var taskDistribute: Int? = null,
    /** 申请状态  */
    var ops: String? = null,
    /** 附件  */
    var brateRixAnnex: List<BrateRixAnnex>? = null,
    /** 行程报文  */
    var brateRixReport: List<BrateRixReport>? = null
) : Parcelable {
    // region 任务信息
    /** 飞行时间段：HH:mm-HH:mm  */
    @get:SuppressLint("SimpleDateFormat")
    val flyTime: String
        get() {
            // Stays empty when either time is blank or parsing throws, and the catch below
            // swallows the exception without logging.
            val flyTimeStr = ""
            try {
                if (!startDateTime.isNullOrBlank() && !endDateTime.isNullOrBlank()
                ) {
                    // A new formatter is made on every call rather than shared. For start
                    // "2019-01-02 12:01:00" and end "2019-01-02 12:30:45" the result is
                    // "12:01-12:30": seconds and dates are dropped.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val s = SimpleDateFormat("HH:mm")
                    return s.format(dateFormat.parse(startDateTime)) + "-" + s.format(
                        dateFormat.parse(endDateTime)
                    )
                }
            } catch (e: Exception) {
            }
            return flyTimeStr
        }

    //endregion 任务信息
    //region 任务的状态
    val opsDescription: String
        /**
         * 任务的状态
         */
        get() {
            // Matching is exact and case-sensitive. Null or any unlisted code falls through to
            // "无需审批".
            when (ops) {
                "Y" -> return "已通过"
                "N" -> return "未通过"
                "I" -> return "审批中"
                "B" -> return "已备案"
            }
            return "无需审批"
        }

    //endregion
    //region 机型
    /**
     * 第一架飞机的编号
     */
    val firstAirplaneNumber: String
        get() {
            var first = ""

            try {
                if (!airplane.isNullOrEmpty()) {
                    // An empty number returns "" here. A null number passes this check, makes the
                    // !! below throw, and the catch also returns "", so callers never see an
                    // exception.
                    if (airplane?.get(0)?.number?.isEmpty() == true) {
                        return ""
                    }

                    first = airplane?.get(0)?.number!!
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }



            return first
        }
    //endregion
    //region 任务类型
    /**
     * 任务类型
     */
    val planTypeString: String
        get() {
            // A null list and an empty list both give "". Otherwise only the first type is shown,
            // while getPlanTypeDesc joins all of them.
            if (planType.isNullOrEmpty()) {
                return ""
            }
            return planType!![0]
        }

    //endregion
    //region 任务类型描述
    fun getPlanTypeDesc(): String {
        // For example, ["A", "B"] becomes "A、B". A null list gives "", and an empty list also
        // gives "".
        return planType?.joinToString("、") ?: ""
    }

    //endregion
    //region 飞行日期
    /** 起飞时间  */
    val startDateTimeFormat: String
        get() = CommonUiHelper.formatDate(
            startDateTime,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy年MM月dd日",
            "--"
        )

    /** 降落时间  */
    val endDateTimeFormat: String
        get() = CommonUiHelper.formatDate(
            endDateTime,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy年MM月dd日",
            "--"
        )

    /** 申请时间  */
    val applyTimeFormat: String
        get() = CommonUiHelper.formatDate(
            applyTime,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy年MM月dd日 HH:mm:ss",
            "--"
        )

    //endregion
    //region 飞行信息
    /**
     * 获取任务开始和结束时间的字符串连接
     *
     * @param defaultContent 默认的显示文案
     * @return 连接字符串:2019-01-02 12:01-12:30
     */
    @SuppressLint("SimpleDateFormat")
    fun getFlyDateWithTime(defaultContent: String): String {
        try {
            // Blank or null times skip parsing and return the caller's text as is.
            if (startDateTime.isNullOrBlank() || endDateTime.isNullOrBlank()) {
                return defaultContent
            }

            val sdfStart = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val hhSdf = SimpleDateFormat("HH:mm")
            // The trailing space in this pattern supplies the gap between the date and the start
            // time.
            val sdf = SimpleDateFormat("yyyy-MM-dd ")

            // Only the start date is shown. For start "2019-01-02 12:01:00" and end "2019-01-03
            // 01:00:00" the result is "2019-01-02 12:01-01:00".
            return sdf.format(sdfStart.parse(startDateTime)) + hhSdf.format(sdfStart.parse(startDateTime)) + "-" + hhSdf.format(
                sdfStart.parse(endDateTime)
            )
        } catch (e: Exception) {
            // A parse failure is logged, and the method then falls through to defaultContent.
            e.printStackTrace()
        }

        return defaultContent
    }

    //endregion
    /** 计划性质描述  */
    val planNatureDesc: String
        get() = when (planNature) {
            "L" -> "长期飞行计划"
            "P" -> "次日飞行计划"
            "T" -> "当日飞行计划"
            else -> "--"
        }

    //region 飞行计划附件相关
    fun getAnnexName(index: Int): String {
        try {
            // An index outside the list makes get throw, and the catch turns that into "". A null
            // list or a null fileName also gives "".
            return brateRixAnnex?.get(index)?.fileName ?: ""
        } catch (e: Exception) {
            return ""
        }
    }

    /** 附件扩展名（最后一个“.”之后的部分），没有时为空串  */
    fun getAnnexExtensionName(index: Int): String {
        try {
            // The empty-string argument is what substringAfterLast returns when no dot exists.
            // "report.final.pdf" gives "pdf", and "readme" gives "".
            return brateRixAnnex?.get(index)?.fileName?.substringAfterLast(".", "") ?: ""
        } catch (e: Exception) {
            return ""
        }
    }

    //endregion
    //region 任务的下发状态
    /**
     * 是否下发（0-不可下发，1-可下发，2-审核下发）
     */
    val taskDistributeDescription: String
        get() = when (taskDistribute) {
            // Null or any value other than 0, 1 or 2 shows "--".
            0 -> "不可下发"
            1 -> "可下发"
            2 -> "审核下发"
            else -> "--"
        }

    /**
     * 执行情况
     */
    fun getExecutionStatusDescription(): String {
        // Only 1 and 2 have labels. Null, 0 and every other value show "--".
        return when (executionStatus) {
            1 -> "执行"
            2 -> "未执行"
            else -> "--"
        }
    }
    //endregion
}
