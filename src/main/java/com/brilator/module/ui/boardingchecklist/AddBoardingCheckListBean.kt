package com.brilator.module.ui.boardingchecklist

import java.io.Serializable

/**
 * ClassName      AddBoardingCheckListBean
 *
 * Description
 *
 * 升机 管理用bean
 **/
data class AddBoardingCheckListBean(
    /**
     * 机型ID
     */
    var aircraftModel: String? = "",

    /**
     * 机号ID
     */
    var aircraftNo: String? = "",

    /**
     * 机长员工号
     */
    var captainId: String? = "",

    /**
     * 机长员工号签名
     */
    var captainSignatureId: String? = "",

    /**
     * 学员员工号
     */
    var studentId: String? = "",

    /**
     * 学员员工号签名
     */
    var studentSignatureId: String? = "",

    /**
     * 副驾驶员工号
     */
    var copilotId: String? = "",

    /**
     * 副驾驶员工号签名
     */
    var copilotSignatureId: String? = "",

    /**
     * 检查说明员工号
     */
    var assessorId: String? = "",

    /**
     * 检查说明员工号签名
     */
    var assessorSignatureId: String? = "",

    /**
     *  类型
     */
    var type: String? = "",

    /**
     *  科目
     */
    var subject: String? = "",

    /**
     * 起飞机场
     */
    var takeOffAirport: String? = "",

    /**
     * 降落机场
     */
    var landingAirport: String? = "",

    /**
     * 备降机场
     */
    var alternateAirport: String? = "",

    /**
     * 飞行条件 单选
     */
    var flyConditionOne: String? = "",

    /**
     * 飞行条件 多选
     */
    var flyConditionTwo: String? = "",

    /**
     * 起飞时刻
     */
    var releaseTime: String? = "",

    /**
     * 使用跑道
     */
    var usedRunway: String? = "",

    /**
     * 风 参数
     */
    var windParam: String? = "",

    /**
     * 能见度
     */
    var visibility: String? = "",

    /**
     * 最低梯度高度
     */
    var queryNormalHeight: String? = "",

    /**
     * 气象资料
     */
    var weatherData: String? = "",

    /**
     * 飞机资料
     */
    var flyData: String? = "",

    /**
     * 空中机组
     */
    var aircrew: String? = "",
    /**
     * 健康状况
     */
    var aircrewHealthCondition: String? = "",
    /**
     * 飞行前检查 true false
     */
    var status: String? = "",

    /**
     * 备注
     */
    var remark: String? = ""

) : Serializable
