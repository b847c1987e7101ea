/*
 * Holds one enterprise record as plain mutable properties. Each property has a getter and setter
 * that read or assign the field directly, with no validation, conversion or derived values.
 * Implementing Serializable lets instances pass through Java serialization, which works because
 * every field is a String or an int. Fields can be set in any order. An unset String reads back as
 * null and an unset int reads back as 0.
 */
package com.brilator.beans;

import java.io.Serializable;

/**
 * There is no explicit constructor, so the implicit no-argument one leaves every field at its
 * default until a setter runs.
 */
public class EnterpriseDetailsBean implements Serializable{
	/**
	 * Times such as this one are kept as raw text; nothing here parses or checks their format, so
	 * any parsing, comparison or sorting is left to callers.
	 */
	private String abortTime;
	private String address;
	/**
	 * As an int this count cannot hold null, so a record where it was never set looks the same as
	 * one whose count is 0.
	 */
	private int adminNum;
	/**
	 * Identifier types differ across the class: this one and deleteUserId are Strings while
	 * createUserId and modifyUserId are ints, so code copying between them has to convert
	 * explicitly.
	 */
	private String auditorId;
	private String auditorIdName;
	private String auditorTime;
	private int buyMonthes;
	private String ceMan;
	private String cellPhone;
	private String contact;
	private String createTime;
	/**
	 * Stored independently of createUserIdName, so setting one never updates the other.
	 */
	private int createUserId;
	private String createUserIdName;
	private String deleteTime;
	private String deleteUserId;
	private int districtId;
	private String districtName;
	private String id;
	/**
	 * Kept as an int rather than a boolean, so any value, not only 0 or 1, is stored as given.
	 */
	private int isDelete;
	private String jianName;
	private String legalPerson;
	private String licenseNo;
	private String licensePic;
	private String licensePicUrl;
	private String modifyTime;
	private int modifyUserId;
	private String name;
	private String operateType;
	private String refuseReason;
	private String remark;
	/**
	 * Free text; nothing in this class restricts it to a fixed set of values.
	 */
	private String status;
	private String type;
	private int userNum;
	public String getAbortTime() {
		return abortTime;
	}
	public String getAddress() {
		return address;
	}
	public int getAdminNum() {
		return adminNum;
	}
	public String getAuditorId() {
		return auditorId;
	}
	public String getAuditorIdName() {
		return auditorIdName;
	}
	public String getAuditorTime() {
		return auditorTime;
	}
	public int getBuyMonthes() {
		return buyMonthes;
	}
	public String getCeMan() {
		return ceMan;
	}
	public String getCellPhone() {
		return cellPhone;
	}
	public String getContact() {
		return contact;
	}
	public String getCreateTime() {
		return createTime;
	}
	public int getCreateUserId() {
		return createUserId;
	}
	public String getCreateUserIdName() {
		return createUserIdName;
	}
	public String getDeleteTime() {
		return deleteTime;
	}
	public String getDeleteUserId() {
		return deleteUserId;
	}
	public int getDistrictId() {
		return districtId;
	}
	public String getDistrictName() {
		return districtName;
	}
	public String getId() {
		return id;
	}
	public int getIsDelete() {
		return isDelete;
	}
	public String getJianName() {
		return jianName;
	}
	public String getLegalPerson() {
		return legalPerson;
	}
	public String getLicenseNo() {
		return licenseNo;
	}
	public String getLicensePic() {
		return licensePic;
	}
	public String getLicensePicUrl() {
		return licensePicUrl;
	}
	public String getModifyTime() {
		return modifyTime;
	}
	public int getModifyUserId() {
		return modifyUserId;
	}
	public String getName() {
		return name;
	}
	public String getOperateType() {
		return operateType;
	}
	public String getRefuseReason() {
		return refuseReason;
	}
	public String getRemark() {
		return remark;
	}
	public String getStatus() {
		return status;
	}
	public String getType() {
		return type;
	}
	public int getUserNum() {
		return userNum;
	}
	/**
	 * Setters assign the argument as given, including null for String fields, and overwrite any
	 * earlier value.
	 */
	public void setAbortTime(String abortTime) {
		this.abortTime = abortTime;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAdminNum(int adminNum) {
		this.adminNum = adminNum;
	}
	public void setAuditorId(String auditorId) {
		this.auditorId = auditorId;
	}
	public void setAuditorIdName(String auditorIdName) {
		this.auditorIdName = auditorIdName;
	}
	public void setAuditorTime(String auditorTime) {
		this.auditorTime = auditorTime;
	}
	public void setBuyMonthes(int buyMonthes) {
		this.buyMonthes = buyMonthes;
	}
	public void setCeMan(String ceMan) {
		this.ceMan = ceMan;
	}
	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCreateUserId(int createUserId) {
		this.createUserId = createUserId;
	}
	public void setCreateUserIdName(String createUserIdName) {
		this.createUserIdName = createUserIdName;
	}
	public void setDeleteTime(String deleteTime) {
		this.deleteTime = deleteTime;
	}
	public void setDeleteUserId(String deleteUserId) {
		this.deleteUserId = deleteUserId;
	}
	public void setDistrictId(int districtId) {
		this.districtId = districtId;
	}
	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Accepts any int, since no range check limits it to particular flag values.
	 */
	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}
	public void setJianName(String jianName) {
		this.jianName = jianName;
	}
	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}
	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}
	public void setLicensePic(String licensePic) {
		this.licensePic = licensePic;
	}
	public void setLicensePicUrl(String licensePicUrl) {
		this.licensePicUrl = licensePicUrl;
	}
	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}
	public void setModifyUserId(int modifyUserId) {
		this.modifyUserId = modifyUserId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}
	public void setRefuseReason(String refuseReason) {
		this.refuseReason = refuseReason;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * Zero or negative counts are stored as given.
	 */
	public void setUserNum(int userNum) {
		this.userNum = userNum;
	}
	
}
