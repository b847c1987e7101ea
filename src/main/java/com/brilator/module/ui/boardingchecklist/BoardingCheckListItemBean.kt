/*
 * Holds one boarding checklist record: aircraft and crew identities with signature references, the
 * airports, weather and release details, a status with its reason, and audit user IDs and
 * timestamps. Each property is a mutable nullable var with a default, so an instance can be built
 * with no arguments and filled in field by field. Implementing Serializable lets the whole record
 * go through Java object serialization.
 */
package com.brilator.module.ui.boardingchecklist

import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString, copy and componentN cover all 45 constructor
 * properties. Because they are vars, changing a field after the object is stored in a hash-based
 * set or map changes its hash. Integer fields default to -1 rather than null, so a value never
 * assigned reads as -1, while an explicit null is still accepted.
 */
data class BoardingCheckListItemBean(
    var id: String? = "",                        //检查单Id
    var companyId: String? = "",                 //公司Id
    var aircraftModel: String? = "",             //机型
    var aircraftNo: String? = "",                //飞机号
    var captainId: String? = "",                 //机长id
    var captainName: String? = "",               //机长姓名
    var captainSignatureId: String? = "",        //机长签名
    var captainSignatureUrl: String? = "",       //机长签名
    var studentId: String? = "",                 //学员Id
    var studentName: String? = "",               //学员姓名
    var studentSignatureId: String? = "",        //学员签名
    var copilotId: String? = "",                 //副驾Id
    var copilotName: String? = "",               //副驾驶姓名
    var copilotSignatureId: String? = "",        //副驾驶签名
    var assessorId: String? = "",                //考核员id
    var assessorName: String? = "",              //考核员姓名
    var assessorSignatureId: String? = "",       //考核员签名
    var assessorSignatureUrl: String? = "",      //考核员签名
    var type: Int? = -1,                         //类型
    var subject: Int? = -1,                      //科目
    var takeOffAirport: String? = "",          //起飞机场
    var landingAirport: String? = "",          //落地机场
    var alternateAirport: String? = "",          //备降机场
    var flyConditionOne: Int? = -1,              //飞行条件要素1
    var flyConditionTwo: Int? = -1,              //飞行条件要素2
    var releaseTime: String? = "",               //放行时间
    var usedRunway: String? = "",                //使用跑道
    var windParam: String? = "",                //风参数
    var visibility: String? = "",                //能见度
    var queryNormalHeight: String? = "",         //询问标准高度
    var weatherData: String? = "",               //气象资料
    var flyData: String? = "",                   //航行资料
    var aircrew: String? = "",                   //全体机组
    var aircrewHealthCondition: String? = "",    //机组健康状况
    var status: Int? = -1,                       //状态
    var reason: String? = "",                    //原因
    var signDate: String? = "",                  //签名时间
    var isDelete: Int? = -1,                     //是否删除
    var deleteTime: String? = "",                //删除时间
    var modifyTime: String? = "",                //修改时间
    var createTime: String? = "",                //创建时间
    var createUserId: String? = "",              //创建人Id
    var modifyUserId: String? = "",              //修改人Id
    var deleteUserId: String? = "",              //删除人Id
    var remark: String? = ""                     //备注
) : Serializable
