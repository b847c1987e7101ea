/*
 * Holds one pilot record tied to a plan and a company. Every field is nullable and defaults to
 * null, so any subset can be built or decoded.
 */
package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class CzPilotInfo(
    var id: String? = null,         //这个是飞手的id
    var realName: String? = null,   //这个是飞手姓名
    var contactPhone: String? = null,  //这个是飞手电话
    var idCard: String? = null,        //这个是飞手的身份证
    var  driverType: Int? = null,      //这个是飞手的类型
    var foreignPilot: Int? = null,     //是否是外国人
    var identityType: Int? = null,      //身份标识
    var planId : String? = null,         //计划id
    var companyId : String? = null,      //服务商id
    var createTime : String? = null,        //创建时间
) : Parcelable
