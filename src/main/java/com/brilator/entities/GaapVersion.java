/*
 * Holds one version record of the GAAP data set as seven String fields with plain accessors. The
 * empty constructor leaves them all null, and the seven-argument constructor sets them in
 * declaration order.
 */
package com.brilator.entities;

/**
 * Version of the GAAP (general aviation airport) data set held on the device; NaipUpdater sends the first row's
 * version and time to the server.
 */
public class GaapVersion {

    private String id; // 编号ID
    private String time; // 创建时间
    /**
     * version is text, so ordering two versions with compareTo goes character by character: "10"
     * comes before "9". Comparing them numerically needs parsing first.
     */
    private String version; // 版本号
    private String remark; // 备注
    /**
     * versionText sits beside version as a separate value; neither is derived from the other.
     */
    private String versionText; // 文字版本
    /**
     * The validity window is two Strings, with no parsing and no check that the start comes before
     * the end; an empty or null value passes through as is.
     */
    private String expirationTimeStart; // 失效期起
    private String expirationTimeEnd; // 失效期止

    public GaapVersion() {
    }

    public GaapVersion(String id, String time, String version, String remark, String versionText, String expirationTimeStart, String expirationTimeEnd) {
        this.id = id;
        this.time = time;
        this.version = version;
        this.remark = remark;
        this.versionText = versionText;
        this.expirationTimeStart = expirationTimeStart;
        this.expirationTimeEnd = expirationTimeEnd;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVersionText() {
        return versionText;
    }

    public void setVersionText(String versionText) {
        this.versionText = versionText;
    }

    public String getExpirationTimeStart() {
        return expirationTimeStart;
    }

    public void setExpirationTimeStart(String expirationTimeStart) {
        this.expirationTimeStart = expirationTimeStart;
    }

    public String getExpirationTimeEnd() {
        return expirationTimeEnd;
    }

    public void setExpirationTimeEnd(String expirationTimeEnd) {
        this.expirationTimeEnd = expirationTimeEnd;
    }
}
