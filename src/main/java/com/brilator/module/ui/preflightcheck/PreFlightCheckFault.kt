package com.brilator.module.ui.preflightcheck

import java.io.Serializable

/**
 * Fault record of a pre-flight check; every field has a default, so a no-arg constructor exists.
 * Int fields default to -1, not 0, for "unset". Java serialization fails unless each AnnexeFault
 * is Serializable.
 */
data class PreFlightCheckFault(
    var id: String="", //主键ID
    var companyId: String? ="", //企业id
    var name: String? ="", //名称
    var orderId: String? ="", //飞行前检查 ID
    var contentId: String? ="", //飞行前检查项 ID
    var type: Int? = -1,   // 类型
    var location: String? ="", //位置
    var status: Int? = -1,//状态
    var faultDescribe: String? ="", //故障描述
    var discoverer: String? ="", //发现者
    var discovererId: String? ="", //发现者 id
    var inputer: String? ="", //录入人
    var inputerId: String? ="", //录入人 id
    var isDelete: Int? = -1, //是否删除
    var createTime: String? ="", //创建时间
    var deleteTime: String? ="", //删除时间
    var deleteUserId: String? ="", //删除者ID
    var createUserId: String? ="", //创建者ID
    var remark: String? ="", //备注
    var aircraft: String? ="", //飞机
    var aircraftType: Int? =-1, // 飞机类型
    var companyModelId: String? ="", //机型机构关联id
    var companyModelNumId: String? ="", //单机
    var num: String? ="", //单机
    var recordNo: String? ="", // 检查工单编号
    var recordType: String? ="", // 飞行前检查工单类型
    var annexes: List<AnnexeFault>? = emptyList()

): Serializable
