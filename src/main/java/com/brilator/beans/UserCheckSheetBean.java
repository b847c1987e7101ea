/*
 * Carries one user check sheet: its metadata, its upload and signature state, and the list of
 * detail items in contents. It can be built empty and filled through setters, or built in one call
 * with the all-fields constructor. A nested converter reuses CheckSheetBean's converter unchanged,
 * so contents is stored the same way. No method checks or derives any value.
 */
package com.brilator.beans;

import com.brilator.beans.CheckSheetDetailBean;
import java.util.List;
import java.util.List;

/**
 * A row of user_cheek_sheet (UserCheckSheetBeanDao), also sent and received as JSON.
 */
public class UserCheckSheetBean implements java.io.Serializable {
    /**
     * userCheckSheetId and id are two separate String keys; nothing in this class sets one from
     * the other, so callers must fill both.
     */
    private String userCheckSheetId;
    private String id;
    /**
     * isDelete is an int flag while isUpload is a String, so the two are tested differently: one
     * with a number comparison, the other with a text comparison.
     */
    private int isDelete;
    private String checkType;
    private String belongType;
    private String companyId;
    private String name;
    private String cover;
    private String timeVersion;
    private String attention;
    private String logo;
    private String remark;
    /**
     * All four timestamps are plain text. Any format or time zone comes from whoever sets them,
     * and comparing them as Strings orders them by characters, not by time.
     */
    private String createTime;
    private String modifyTime;
    private String deleteTime;
    private String uploadTime;
    private String isUpload;
    /**
     * deleteUserId is a String but createUserId and modifyUserId are ints, so an unset creator or
     * modifier reads 0 while an unset deleter reads null.
     */
    private String deleteUserId;
    private int createUserId;
    private int modifyUserId;
    /**
     * logoUrl and coverUrl are stored beside logo and cover with no link between them, so each
     * pair is set independently.
     */
    private String logoUrl;
    private String coverUrl;
    private String aircraftId;
    /**
     * signature and signaturePath are two independent Strings; the class never checks that one
     * matches the other.
     */
    private String signature;
    private String signaturePath;
    private String checkId;
    /**
     * Because the class is Serializable, Java serialization also writes this list, which only
     * works if the list and every CheckSheetDetailBean in it are serializable.
     */
    private List<CheckSheetDetailBean> contents;

    /**
     * Leaves every reference field null and isDelete, createUserId and modifyUserId at 0. It
     * serves filling through setters or a library that needs a no-argument constructor.
     */
    public UserCheckSheetBean() {
    }

    /**
     * Takes all 27 values in the order the fields are declared. Since many neighbouring parameters
     * are Strings, swapping two of them compiles without error, so match positions carefully.
     * contents is stored as the reference passed in, so later changes to that list show through
     * getContents.
     */
    public UserCheckSheetBean(String userCheckSheetId, String id, int isDelete, String checkType, String belongType, String companyId, String name, String cover, String timeVersion, String attention, String logo, String remark, String createTime, String modifyTime, String deleteTime, String uploadTime, String isUpload, String deleteUserId, int createUserId, int modifyUserId, String logoUrl, String coverUrl, String aircraftId, String signature, String signaturePath, String checkId, List<CheckSheetDetailBean> contents) {
        this.userCheckSheetId = userCheckSheetId;
        this.id = id;
        this.isDelete = isDelete;
        this.checkType = checkType;
        this.belongType = belongType;
        this.companyId = companyId;
        this.name = name;
        this.cover = cover;
        this.timeVersion = timeVersion;
        this.attention = attention;
        this.logo = logo;
        this.remark = remark;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.deleteTime = deleteTime;
        this.uploadTime = uploadTime;
        this.isUpload = isUpload;
        this.deleteUserId = deleteUserId;
        this.createUserId = createUserId;
        this.modifyUserId = modifyUserId;
        this.logoUrl = logoUrl;
        this.coverUrl = coverUrl;
        this.aircraftId = aircraftId;
        this.signature = signature;
        this.signaturePath = signaturePath;
        this.checkId = checkId;
        this.contents = contents;
    }

    public String getUserCheckSheetId() {
        return userCheckSheetId;
    }

    public void setUserCheckSheetId(String userCheckSheetId) {
        this.userCheckSheetId = userCheckSheetId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getBelongType() {
        return belongType;
    }

    public void setBelongType(String belongType) {
        this.belongType = belongType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTimeVersion() {
        return timeVersion;
    }

    public void setTimeVersion(String timeVersion) {
        this.timeVersion = timeVersion;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    public String getDeleteUserId() {
        return deleteUserId;
    }

    public void setDeleteUserId(String deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public int getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(int modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getAircraftId() {
        return aircraftId;
    }

    public void setAircraftId(String aircraftId) {
        this.aircraftId = aircraftId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignaturePath() {
        return signaturePath;
    }

    public void setSignaturePath(String signaturePath) {
        this.signaturePath = signaturePath;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean; it is null until set.
     */
    public List<CheckSheetDetailBean> getContents() {
        return contents;
    }

    public void setContents(List<CheckSheetDetailBean> contents) {
        this.contents = contents;
    }

    /** Stores contents as one JSON text column, as CheckSheetBean does. */
    public static class CheckSheetConverter extends CheckSheetBean.CheckSheetConverter {
    }
}
