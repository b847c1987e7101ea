/*
 * Holds one user record with account, contact, company, device and status fields. Every field is
 * nullable and has a default, -1 for numbers and an empty string for text, so it can be built with
 * no arguments. It is Serializable, so it can be stored in a Bundle.
 */
package com.brilator.module.ui.boardingchecklist

import java.io.Serializable

data class TeacherBean(
	var id: String? = "",
	var isDelete: Int? = -1,
	var status: Int? = -1,
	var deleteTime: String? = "",
	var modifyTime: String? = "",
	var registerTime: String? = "",
	var username: String? = "",
	var password: String? = "",
	var phoneNum: String? = "",
	var realname: String? = "",
	var headPic: String? = "",
	var sex: Int? = -1,
	var remark: String? = "",
	var companyId: String? = "",
	var userLssPnCode: String? = "",
	var mqttHost: String? = "",
	var position: String? = "",
	var email: String? = "",
	var equipmentImei: String? = "",
	var wxOpenId: String? = "",
	var reservedOne: String? = "",
	var reservedTwo: String? = "",
	var cancellationTime: String? = "",
	var type: Int? = -1,
	var departmentId: String? = ""
) : Serializable
