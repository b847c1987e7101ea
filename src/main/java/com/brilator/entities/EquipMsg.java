/*
 * Carries device and installation details (identifiers, app version, server address, creation data
 * and a count) across Android parcels. The numeric fields are boxed so they can be null.
 * writeToParcel writes each one as a presence byte, followed by the value only when it is present.
 * The Parcel constructor reads the fields back in exactly the same sequence, and CREATOR uses that
 * constructor to rebuild instances.
 */
package com.brilator.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class EquipMsg implements Parcelable {
    private String androidId;
    private String apkVersion;
    private String createTime;
    /**
     * createUserId, id and nums are boxed types, so each may be null, and the parcel code must
     * guard them before unboxing.
     */
    private Integer createUserId;
    private String equipAircraft;
    private Long id;
    private String imei;
    private String lastTime;
    private Integer nums;
    private String remark;
    private String serverUrlAddress;

    /**
     * Leaves every field null, including the numeric ones, because none of them has a primitive
     * type.
     */
    public EquipMsg(){}

    public String getAndroidId() {
        return androidId;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public String getEquipAircraft() {
        return equipAircraft;
    }

    public Long getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getLastTime() {
        return lastTime;
    }

    public Integer getNums() {
        return nums;
    }

    public String getRemark() {
        return remark;
    }

    public String getServerUrlAddress() {
        return serverUrlAddress;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public void setEquipAircraft(String equipAircraft) {
        this.equipAircraft = equipAircraft;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setNums(Integer nums) {
        this.nums = nums;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServerUrlAddress(String serverUrlAddress) {
        this.serverUrlAddress = serverUrlAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.androidId);
        dest.writeString(this.apkVersion);
        dest.writeString(this.createTime);
        // writeInt would unbox a null Integer and throw NullPointerException, so a marker byte
        // records whether a value is present: 1 followed by the value, or 0 on its own. For
        // example, id = 42L writes byte 1 and then long 42, while id = null writes only byte 0.
        if (this.createUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.createUserId);
        }
        dest.writeString(this.equipAircraft);
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.imei);
        dest.writeString(this.lastTime);
        if (this.nums == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.nums);
        }
        dest.writeString(this.remark);
        dest.writeString(this.serverUrlAddress);
    }

    /**
     * Reads must follow writeToParcel's order exactly, with strings and marker bytes interleaved.
     * Reading any field out of turn shifts every later value.
     */
    public EquipMsg(Parcel in) {
        this.androidId = in.readString();
        this.apkVersion = in.readString();
        this.createTime = in.readString();
        // The marker byte widens to int. A 0 means null and no number is read, while any other
        // value means a number follows.
        int createUserIdFlag = in.readByte();
        if (createUserIdFlag == 0) {
            this.createUserId = null;
        } else {
            this.createUserId = in.readInt();
        }
        this.equipAircraft = in.readString();
        int idFlag = in.readByte();
        if (idFlag == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.imei = in.readString();
        this.lastTime = in.readString();
        int numsFlag = in.readByte();
        if (numsFlag == 0) {
            this.nums = null;
        } else {
            this.nums = in.readInt();
        }
        this.remark = in.readString();
        this.serverUrlAddress = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to unparcel single objects through the Parcel
     * constructor and to allocate arrays of the requested size.
     */
    public static final Creator<EquipMsg> CREATOR = new Creator<EquipMsg>() {
        @Override
        public EquipMsg createFromParcel(Parcel source) {
            return new EquipMsg(source);
        }

        @Override
        public EquipMsg[] newArray(int size) {
            return new EquipMsg[size];
        }
    };
}
