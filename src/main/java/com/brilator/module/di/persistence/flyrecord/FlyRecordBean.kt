/*
 * Holds one flight record as a Parcelable data class, so it can be passed between Android
 * components through Intents or Bundles. Every property is a nullable var that defaults to null,
 * so an instance can start empty and be filled field by field. Id fields are typed inconsistently:
 * the user ids and other ids are Int?, while the inspect-worker ids and id are String?.
 */
package com.brilator.module.di.persistence.flyrecord

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the primary constructor, so AirOil and
 * AddFlyRecordBean.FlyLogbookInfosBean must be Parcelable-compatible for this class to compile.
 * Any property added to the constructor is parcelled automatically. Because this is a data class
 * built from vars, equals, hashCode and copy cover all these fields. Changing a field after the
 * object is stored in a HashSet or used as a map key changes its hash, so it may no longer be
 * found there.
 */
@Parcelize
data class FlyRecordBean(
    /**行为*/
    var action: String? = null,
    /**飞后检察缺陷*/
    var afterFlyInspectError: String? = null,
    /**飞后检察缺陷说明*/
    var afterFlyInspectErrorInfo: String? = null,
    /**飞后检查时间*/
    var afterFlyInspectTime: String? = null,
    /**	飞后检察人员*/
    var afterFlyInspectWorker: String? = null,
    /**	飞后检察人员id*/
    var afterFlyInspectWorkerId: String? = null,
    /** 飞后检查人员电子签名*/
    var afterFlyInspectWorkerUrl: String? = null,
    /**	飞后添加航滑记录*/
    var afterFlyNumber: String? = null,
    /**飞后升降记录*/
    var afterFlyTerminal: String? = null,
    /**飞后签字时间*/
    var afterFlyTime: String? = null,
    /** 飞后签字人*/
    var afterFlyUser: String? = null,
    /**飞后签字人id*/
    var afterFlyUserId: Int? = null,
    /**飞后签字人电子签名*/
    var afterFlyUserUrl: String? = null,
    /**添加机油用量*/
    var airOils: List<AirOil>? = null,
    /**航空器*/
    var aircraft: String? = null,
    /**1：非航空俱乐部的试飞飞行前按照大飞机的，【表A 飞行前和飞行后记录】记录填写  2：航空俱乐部的，按照无人机的，【表A 飞行前和飞行后记录】记录填写*/
    var aircraftType: Int? = null,
    /**飞前检察缺陷*/
    var beforeFlyInspectError: String? = null,
    /**飞前检察缺陷说明*/
    var beforeFlyInspectErrorInfo: String? = null,
    /**飞行前检察签字时间*/
    var beforeFlyInspectTime: String? = null,
    /**飞行前检察人*/
    var beforeFlyInspectWorker: String? = null,
    /**飞行前检察人id*/
    var beforeFlyInspectWorkerId: String? = null,
    /**飞行前检察人员电子签名*/
    var beforeFlyInspectWorkerUrl: String? = null,
    /**飞前添加航滑记录*/
    var beforeFlyNumber: String? = null,
    /**飞前升降记录*/
    var beforeFlyTerminal: String? = null,
    /**飞前签字时间*/
    var beforeFlyTime: String? = null,
    /**飞前签字人*/
    var beforeFlyUser: String? = null,
    /**飞前签字人id*/
    var beforeFlyUserId: Int? = null,
    /** 飞前签字人电子签名*/
    var beforeFlyUserUrl: String? = null,
    /** 公司机型id*/
    var companyModelId: String? = null,
    /** 飞行器型号*/
    var companyModelNumId: String? = null,
    /** 创建时间*/
    var createTime: String? = null,
    /** 创建人id*/
    var createUserId: Int? = null,
    /** 时间*/
    var dateTime: String? = null,
    /** 删除时间*/
    var deleteTime: String? = null,
    /** 删除人id*/
    var deleteUserId: Int? = null,
    /** 飞行记录本信息*/
    var flyLogbookInfos: List<AddFlyRecordBean.FlyLogbookInfosBean>? = null,
    /** 无人机飞行记录id*/
    var id: String? = null,
    /** 是否删除*/
    var isDelete: Int? = null,
    /**      飞行记录本编号  */
    var logbookNo: String? = null,
    /**      飞行架次  */
    var num: String? = null,
    /**      修改原因  */
    var remark: String? = null,
    /**      记录来源 1：手机填写  2：pc端勾稽关系填写  */
    var source: Int? = null,

    /**飞前飞行起降状况*/
    var flyTypeBefore: String? = null,
    /**飞后飞行起降状况*/
    var flyTypeAfter: String? = null,
    /**起降状况信息*/
    var flyTypeInfo: String? = null,

    ) :Parcelable
