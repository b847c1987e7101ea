/*
 * Represents a check sheet record whose contents is a list of CheckSheetDetailBean, and carries it
 * over three channels. Java serialization uses a fixed serialVersionUID, and Android Parcel
 * marshalling goes through writeToParcel and the Parcel constructor behind CREATOR. The nested
 * CheckSheetConverter turns the contents list into a JSON String and back with Gson. The Parcel
 * write and read sequences must name the same fields in the same order with the same types, and
 * the all-fields constructor takes its arguments in that same order. Apart from getIsUpload,
 * accessors store and return fields unchanged.
 */
package com.brilator.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilator.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckSheetBean implements Serializable,Parcelable{

    private String id;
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
    private String createTime;
    private String modifyTime;
    private String deleteTime;
    private String deleteUserId;
    private int createUserId;
    private int modifyUserId;
    private String logoUrl;
    private String coverUrl;
    private String aircraftId;
    private String signature;
    private String signaturePath;
    private String checkId;
    /**
     * Stored exactly as given, empty or null included; only getIsUpload substitutes a default.
     */
    private String isUpload;
    /**
     * These accessors sit above the uploadTime declaration, which Java allows. Where uploadTime
     * lands in a Parcel depends on writeToParcel's order, not on declaration order.
     */
    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    private String uploadTime;
    /**
     * May be null after the no-arg constructor or setContents(null). After a Parcel round trip it
     * is always a non-null ArrayList, because the Parcel constructor creates one before reading
     * into it.
     */
    private List<CheckSheetDetailBean> contents;

    public String getAircraftId() {
        return aircraftId;
    }

    public String getAttention() {
        return attention;
    }

    public String getBelongType() {
        return belongType;
    }

    public String getCheckId() {
        return checkId;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public List<CheckSheetDetailBean> getContents() {
        return contents;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public String getDeleteUserId() {
        return deleteUserId;
    }

    public String getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    /**
     * Returns "0" whenever StringUtils.isNotEmpty is false for the stored value, otherwise the
     * value itself. For example, after setIsUpload("") this returns "0", while the field, and what
     * writeToParcel sends, stays "".
     */
    public String getIsUpload() {
        return StringUtils.isNotEmpty(isUpload)?isUpload:"0";
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoUrl() {
        return logoUrl;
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

    public String getRemark() {
        return remark;
    }

    public String getSignature() {
        return signature;
    }

    public String getSignaturePath() {
        return signaturePath;
    }

    public String getTimeVersion() {
        return timeVersion;
    }

    public void setAircraftId(String aircraftId) {
        this.aircraftId = aircraftId;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public void setBelongType(String belongType) {
        this.belongType = belongType;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setContents(List<CheckSheetDetailBean> contents) {
        this.contents = contents;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setDeleteUserId(String deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSignaturePath(String signaturePath) {
        this.signaturePath = signaturePath;
    }

    public void setTimeVersion(String timeVersion) {
        this.timeVersion = timeVersion;
    }

    /**
     * Arguments follow writeToParcel's order rather than declaration order: uploadTime and
     * isUpload come right after deleteTime and before deleteUserId. The contents list is kept by
     * reference, so later changes to the caller's list show through this bean.
     */
    public CheckSheetBean(String id, int isDelete, String checkType, String belongType, String companyId, String name, String cover, String timeVersion, String attention, String logo, String remark, String createTime, String modifyTime, String deleteTime, String uploadTime, String isUpload, String deleteUserId, int createUserId, int modifyUserId, String logoUrl, String coverUrl, String aircraftId, String signature, String signaturePath, String checkId, List<CheckSheetDetailBean> contents) {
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

    /**
     * Prints 19 of the 26 fields and leaves out aircraftId, signature, signaturePath, checkId,
     * isUpload, uploadTime and contents. Two beans that differ only in those fields print the same
     * text.
     */
    @Override
    public String toString() {
        return "CheckSheetBean{" +
                "id='" + id + '\'' +
                ", isDelete=" + isDelete +
                ", checkType='" + checkType + '\'' +
                ", belongType='" + belongType + '\'' +
                ", companyId='" + companyId + '\'' +
                ", name='" + name + '\'' +
                ", cover='" + cover + '\'' +
                ", timeVersion='" + timeVersion + '\'' +
                ", attention='" + attention + '\'' +
                ", logo='" + logo + '\'' +
                ", remark='" + remark + '\'' +
                ", createTime='" + createTime + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", deleteTime='" + deleteTime + '\'' +
                ", deleteUserId='" + deleteUserId + '\'' +
                ", createUserId=" + createUserId +
                ", modifyUserId=" + modifyUserId +
                ", logoUrl='" + logoUrl + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                '}';
    }

    /**
     * Returns 0 because writeToParcel itself writes only Strings, ints and a list, and no file
     * descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Maps the contents list to a JSON String and back. Each Object overload casts and forwards to
     * its typed overload. The cast gives the argument the static type List or String, which makes
     * overload resolution pick the typed method; without it, the call would resolve to the same
     * Object method and recurse until StackOverflowError. A non-List or non-String argument fails
     * with ClassCastException at the cast.
     */
    public static class CheckSheetConverter{
        public Object convertToDatabaseValue(Object entityProperty) {
            return convertToDatabaseValue((List<CheckSheetDetailBean>) entityProperty);

        }


        public Object convertToEntityProperty(Object databaseValue) {
             return convertToEntityProperty((String) databaseValue);
        }
        /**
         * Gson writes the list as a JSON array. A null list becomes the text "null", which the
         * reverse method turns back into null.
         */
        public String convertToDatabaseValue(List<CheckSheetDetailBean> entityProperty) {
            //将List<CheckSheetDetailBean>转化为String类型
            return new Gson().toJson(entityProperty);
        }

        /**
         * The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
         * builds CheckSheetDetailBean objects rather than generic maps. Text that is not valid
         * JSON for this shape makes Gson throw JsonSyntaxException.
         */
        public List<CheckSheetDetailBean> convertToEntityProperty(String databaseValue) {
            //将String类型转化为List<CheckSheetDetailBean>
            return new Gson().fromJson(databaseValue, new TypeToken<List<CheckSheetDetailBean>>() {
            }.getType());
        }
    }
    /**
     * Writes 22 Strings, 3 ints and the contents list in a fixed order that the Parcel constructor
     * replays. Parcel stores no field names, so adding, dropping or reordering a write without the
     * matching read shifts every later value. For example, an int would then be read where a
     * String was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.isDelete);
        dest.writeString(this.checkType);
        dest.writeString(this.belongType);
        dest.writeString(this.companyId);
        dest.writeString(this.name);
        dest.writeString(this.cover);
        dest.writeString(this.timeVersion);
        dest.writeString(this.attention);
        dest.writeString(this.logo);
        dest.writeString(this.remark);
        dest.writeString(this.createTime);
        dest.writeString(this.modifyTime);
        dest.writeString(this.deleteTime);
        dest.writeString(this.uploadTime);
        // Writes the raw isUpload, not getIsUpload(), so an empty or null value travels unchanged.
        // The "0" default appears only when the value is read through the getter.
        dest.writeString(this.isUpload);
        dest.writeString(this.deleteUserId);
        dest.writeInt(this.createUserId);
        dest.writeInt(this.modifyUserId);
        dest.writeString(this.logoUrl);
        dest.writeString(this.coverUrl);
        dest.writeString(this.aircraftId);
        dest.writeString(this.signature);
        dest.writeString(this.signaturePath);
        dest.writeString(this.checkId);
        // writeList records the size and then passes each element to Parcel.writeValue, so every
        // element must be of a type writeValue accepts. A null list is written as size -1.
        dest.writeList(this.contents);
    }

    public CheckSheetBean() {
    }

    /**
     * Reads the values back in exactly writeToParcel's order; CREATOR reaches it through
     * createFromParcel.
     */
    protected CheckSheetBean(Parcel in) {
        this.id = in.readString();
        this.isDelete = in.readInt();
        this.checkType = in.readString();
        this.belongType = in.readString();
        this.companyId = in.readString();
        this.name = in.readString();
        this.cover = in.readString();
        this.timeVersion = in.readString();
        this.attention = in.readString();
        this.logo = in.readString();
        this.remark = in.readString();
        this.createTime = in.readString();
        this.modifyTime = in.readString();
        this.deleteTime = in.readString();
        this.uploadTime = in.readString();
        this.isUpload = in.readString();
        this.deleteUserId = in.readString();
        this.createUserId = in.readInt();
        this.modifyUserId = in.readInt();
        this.logoUrl = in.readString();
        this.coverUrl = in.readString();
        this.aircraftId = in.readString();
        this.signature = in.readString();
        this.signaturePath = in.readString();
        this.checkId = in.readString();
        // A fresh ArrayList is created first, so a list written as null (size -1) comes back empty
        // rather than null. The class loader of CheckSheetDetailBean is passed so that readList
        // can rebuild elements of that class.
        this.contents = new ArrayList<CheckSheetDetailBean>();
        in.readList(this.contents, CheckSheetDetailBean.class.getClassLoader());
    }

    /**
     * Fixed, so adding or removing fields does not by itself change the identity Java
     * serialization checks when reading older instances. It has no effect on the Parcel format.
     */
    private static final long serialVersionUID = 3261821694145809347L;
    /**
     * Android unmarshals through this creator. newArray returns an array of the requested size
     * filled with nulls.
     */
    public static final Parcelable.Creator<CheckSheetBean> CREATOR = new Parcelable.Creator<CheckSheetBean>() {
        @Override
        public CheckSheetBean createFromParcel(Parcel source) {
            return new CheckSheetBean(source);
        }

        @Override
        public CheckSheetBean[] newArray(int size) {
            return new CheckSheetBean[size];
        }
    };
}
