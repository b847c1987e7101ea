/*
 * Holds one data-version entry: id, creation time, version number, remark, text form and an
 * expiration period given by start and end strings. Every field is a String stored and returned
 * unchanged, with no date parsing and no check that the start comes before the end.
 */
package com.brilator.entities;

/**
 * Unlike the other entities here, this class does not implement Serializable, so Java
 * serialization of an object graph containing it throws NotSerializableException.
 */
public class NaipVersion {
	private String id; // 编号ID

	private String time; // 创建时间
	private String version; // 版本号
	private String remark;// 备注
	private String versionText;// 文字版本
	private String expirationTimeStart; // 失效期起
	private String expirationTimeEnd; // 失效期止

	/**
	 * Arguments are assigned in declaration order. expirationTimeStart comes before
	 * expirationTimeEnd, and swapping them still compiles because both are Strings.
	 */
	public NaipVersion(String id, String time, String version, String remark, String versionText,
			String expirationTimeStart, String expirationTimeEnd) {
		super();
		this.id = id;
		this.time = time;
		this.version = version;
		this.remark = remark;
		this.versionText = versionText;
		this.expirationTimeStart = expirationTimeStart;
		this.expirationTimeEnd = expirationTimeEnd;
	}

	public String getExpirationTimeEnd() {
		return expirationTimeEnd;
	}

	public String getExpirationTimeStart() {
		return expirationTimeStart;
	}

	public String getId() {
		return id;
	}

	public String getRemark() {
		return remark;
	}

	public String getTime() {
		return time;
	}

	public String getVersion() {
		return version;
	}

	public String getVersionText() {
		return versionText;
	}

	public void setExpirationTimeEnd(String expirationTimeEnd) {
		this.expirationTimeEnd = expirationTimeEnd;
	}

	public void setExpirationTimeStart(String expirationTimeStart) {
		this.expirationTimeStart = expirationTimeStart;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersionText(String versionText) {
		this.versionText = versionText;
	}

	/**
	 * Leaves every field null, to be filled through the setters.
	 */
	public NaipVersion() {
	}

}
