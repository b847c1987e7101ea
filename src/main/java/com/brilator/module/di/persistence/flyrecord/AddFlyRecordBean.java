/*
 * Holds one flight record and flattens it into an Android Parcel and back. The record has sixteen
 * string fields, covering flight type and the before-flight and after-flight inspections, plus a
 * list of log-book entries. swapDetailsItem fills an instance from a FlyRecordBean by copying
 * every one of those fields through the setters; the getters and setters otherwise just read or
 * replace a field. Writing runs through writeToParcel and reading through the protected Parcel
 * constructor, which CREATOR calls, so the two must visit fields in the same order with matching
 * types. The nested FlyLogbookInfosBean follows the same pattern for each entry, and the outer
 * class hands its list to that CREATOR.
 */
package com.brilator.module.di.persistence.flyrecord;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Each field is a plain String except the entry list, so any field left unset stays null and is
 * carried through the Parcel as null rather than as an empty string.
 */
public class AddFlyRecordBean implements Parcelable {

    private String id;
    private String flyTypeBefore;
    private String flyTypeAfter;
    private String flyTypeInfo;
    private String beforeFlyInspectError;
    private String beforeFlyInspectErrorInfo;
    private String beforeFlyInspectTime;
    private String beforeFlyInspectWorkerId;
    private String beforeFlyInspectWorker;
    private String beforeFlyInspectWorkerUrl;
    private String afterFlyInspectError;
    private String afterFlyInspectErrorInfo;
    private String afterFlyInspectTime;
    private String afterFlyInspectWorkerId;
    private String afterFlyInspectWorker;
    private String afterFlyInspectWorkerUrl;
    /**
     * May be null. writeTypedList and createTypedArrayList carry a null list across the Parcel as
     * null, so a reader should check for null before iterating instead of assuming an empty list.
     */
    private List<FlyLogbookInfosBean> flyLogbookInfos;

    /**
     * Copies all sixteen string fields and the entry list one to one, with no checks or
     * conversion. A null flyRecordBean throws NullPointerException on the first getter call. The
     * list is stored exactly as getFlyLogbookInfos returns it, with no new list and no copied
     * entries. Adding a field to this class means adding a line here as well as in writeToParcel
     * and the Parcel constructor.
     */
    public static AddFlyRecordBean swapDetailsItem(FlyRecordBean flyRecordBean) {
        AddFlyRecordBean value = new AddFlyRecordBean();

        value.setId(flyRecordBean.getId());
        value.setFlyTypeAfter(flyRecordBean.getFlyTypeAfter());
        value.setFlyTypeBefore(flyRecordBean.getFlyTypeBefore());
        value.setFlyTypeInfo(flyRecordBean.getFlyTypeInfo());
        value.setBeforeFlyInspectError(flyRecordBean.getBeforeFlyInspectError());
        value.setBeforeFlyInspectErrorInfo(flyRecordBean.getBeforeFlyInspectErrorInfo());
        value.setBeforeFlyInspectTime(flyRecordBean.getBeforeFlyInspectTime());
        value.setBeforeFlyInspectWorkerId(flyRecordBean.getBeforeFlyInspectWorkerId());
        value.setBeforeFlyInspectWorker(flyRecordBean.getBeforeFlyInspectWorker());
        value.setBeforeFlyInspectWorkerUrl(flyRecordBean.getBeforeFlyInspectWorkerUrl());
        value.setAfterFlyInspectError(flyRecordBean.getAfterFlyInspectError());
        value.setAfterFlyInspectErrorInfo(flyRecordBean.getAfterFlyInspectErrorInfo());
        value.setAfterFlyInspectTime(flyRecordBean.getAfterFlyInspectTime());
        // The after-inspection worker and worker id are set in the opposite order from the field
        // list here; each setter only assigns its own field, so the order has no effect.
        value.setAfterFlyInspectWorker(flyRecordBean.getAfterFlyInspectWorker());
        value.setAfterFlyInspectWorkerId(flyRecordBean.getAfterFlyInspectWorkerId());
        value.setAfterFlyInspectWorkerUrl(flyRecordBean.getAfterFlyInspectWorkerUrl());
        value.setFlyLogbookInfos(flyRecordBean.getFlyLogbookInfos());

        return value;
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor; swapDetailsItem and any caller that builds an empty instance depend on it.
     */
    public AddFlyRecordBean(){}
    public String getAfterFlyInspectError() {
        return afterFlyInspectError;
    }

    public void setAfterFlyInspectError(String afterFlyInspectError) {
        this.afterFlyInspectError = afterFlyInspectError;
    }

    public String getAfterFlyInspectErrorInfo() {
        return afterFlyInspectErrorInfo;
    }

    public void setAfterFlyInspectErrorInfo(String afterFlyInspectErrorInfo) {
        this.afterFlyInspectErrorInfo = afterFlyInspectErrorInfo;
    }

    public String getAfterFlyInspectTime() {
        return afterFlyInspectTime;
    }

    public void setAfterFlyInspectTime(String afterFlyInspectTime) {
        this.afterFlyInspectTime = afterFlyInspectTime;
    }

    public String getAfterFlyInspectWorker() {
        return afterFlyInspectWorker;
    }

    public void setAfterFlyInspectWorker(String afterFlyInspectWorker) {
        this.afterFlyInspectWorker = afterFlyInspectWorker;
    }

    public String getAfterFlyInspectWorkerId() {
        return afterFlyInspectWorkerId;
    }

    public void setAfterFlyInspectWorkerId(String afterFlyInspectWorkerId) {
        this.afterFlyInspectWorkerId = afterFlyInspectWorkerId;
    }

    public String getAfterFlyInspectWorkerUrl() {
        return afterFlyInspectWorkerUrl;
    }

    public void setAfterFlyInspectWorkerUrl(String afterFlyInspectWorkerUrl) {
        this.afterFlyInspectWorkerUrl = afterFlyInspectWorkerUrl;
    }

    public String getBeforeFlyInspectError() {
        return beforeFlyInspectError;
    }

    public void setBeforeFlyInspectError(String beforeFlyInspectError) {
        this.beforeFlyInspectError = beforeFlyInspectError;
    }

    public String getBeforeFlyInspectErrorInfo() {
        return beforeFlyInspectErrorInfo;
    }

    public void setBeforeFlyInspectErrorInfo(String beforeFlyInspectErrorInfo) {
        this.beforeFlyInspectErrorInfo = beforeFlyInspectErrorInfo;
    }

    public String getBeforeFlyInspectTime() {
        return beforeFlyInspectTime;
    }

    public void setBeforeFlyInspectTime(String beforeFlyInspectTime) {
        this.beforeFlyInspectTime = beforeFlyInspectTime;
    }

    public String getBeforeFlyInspectWorker() {
        return beforeFlyInspectWorker;
    }

    public void setBeforeFlyInspectWorker(String beforeFlyInspectWorker) {
        this.beforeFlyInspectWorker = beforeFlyInspectWorker;
    }

    public String getBeforeFlyInspectWorkerId() {
        return beforeFlyInspectWorkerId;
    }

    public void setBeforeFlyInspectWorkerId(String beforeFlyInspectWorkerId) {
        this.beforeFlyInspectWorkerId = beforeFlyInspectWorkerId;
    }

    public String getBeforeFlyInspectWorkerUrl() {
        return beforeFlyInspectWorkerUrl;
    }

    public void setBeforeFlyInspectWorkerUrl(String beforeFlyInspectWorkerUrl) {
        this.beforeFlyInspectWorkerUrl = beforeFlyInspectWorkerUrl;
    }

    public List<FlyLogbookInfosBean> getFlyLogbookInfos() {
        return flyLogbookInfos;
    }

    /**
     * Stores the given reference without copying, so later changes made through the caller's list
     * also show up in this bean and in the next parcel written from it.
     */
    public void setFlyLogbookInfos(List<FlyLogbookInfosBean> flyLogbookInfos) {
        this.flyLogbookInfos = flyLogbookInfos;
    }

    public String getFlyTypeAfter() {
        return flyTypeAfter;
    }

    public void setFlyTypeAfter(String flyTypeAfter) {
        this.flyTypeAfter = flyTypeAfter;
    }

    public String getFlyTypeBefore() {
        return flyTypeBefore;
    }

    public void setFlyTypeBefore(String flyTypeBefore) {
        this.flyTypeBefore = flyTypeBefore;
    }

    public String getFlyTypeInfo() {
        return flyTypeInfo;
    }

    public void setFlyTypeInfo(String flyTypeInfo) {
        this.flyTypeInfo = flyTypeInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * Returns 0 because no field holds a file descriptor; every value written is a String, an int
     * or a typed list of this file's own Parcelable type.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the sixteen strings in declaration order and then the entry list. The Parcel
     * constructor reads the same sequence back, and reading one field out of place shifts every
     * value after it into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.flyTypeBefore);
        dest.writeString(this.flyTypeAfter);
        dest.writeString(this.flyTypeInfo);
        dest.writeString(this.beforeFlyInspectError);
        dest.writeString(this.beforeFlyInspectErrorInfo);
        dest.writeString(this.beforeFlyInspectTime);
        dest.writeString(this.beforeFlyInspectWorkerId);
        dest.writeString(this.beforeFlyInspectWorker);
        dest.writeString(this.beforeFlyInspectWorkerUrl);
        dest.writeString(this.afterFlyInspectError);
        dest.writeString(this.afterFlyInspectErrorInfo);
        dest.writeString(this.afterFlyInspectTime);
        dest.writeString(this.afterFlyInspectWorkerId);
        dest.writeString(this.afterFlyInspectWorker);
        dest.writeString(this.afterFlyInspectWorkerUrl);
        // writeTypedList writes the element count, or -1 for a null list, and then calls each
        // element's writeToParcel. That is why FlyLogbookInfosBean must itself be Parcelable.
        dest.writeTypedList(this.flyLogbookInfos);
    }

    /**
     * Protected so other code builds instances from a Parcel through CREATOR. It must stay in step
     * with writeToParcel: sixteen readString calls, then one typed list.
     */
    protected AddFlyRecordBean(Parcel in) {
        this.id = in.readString();
        this.flyTypeBefore = in.readString();
        this.flyTypeAfter = in.readString();
        this.flyTypeInfo = in.readString();
        this.beforeFlyInspectError = in.readString();
        this.beforeFlyInspectErrorInfo = in.readString();
        this.beforeFlyInspectTime = in.readString();
        this.beforeFlyInspectWorkerId = in.readString();
        this.beforeFlyInspectWorker = in.readString();
        this.beforeFlyInspectWorkerUrl = in.readString();
        this.afterFlyInspectError = in.readString();
        this.afterFlyInspectErrorInfo = in.readString();
        this.afterFlyInspectTime = in.readString();
        this.afterFlyInspectWorkerId = in.readString();
        this.afterFlyInspectWorker = in.readString();
        this.afterFlyInspectWorkerUrl = in.readString();
        // Reads the count that writeTypedList wrote and rebuilds each entry through
        // FlyLogbookInfosBean.CREATOR. A count of -1 gives back null, matching a null list at
        // write time.
        this.flyLogbookInfos = in.createTypedArrayList(FlyLogbookInfosBean.CREATOR);
    }

    /**
     * The Android framework finds this public static field by the name CREATOR when it unparcels
     * the class, so the name and modifiers must stay as they are.
     */
    public static final Creator<AddFlyRecordBean> CREATOR = new Creator<AddFlyRecordBean>() {
        @Override
        public AddFlyRecordBean createFromParcel(Parcel source) {
            return new AddFlyRecordBean(source);
        }

        @Override
        public AddFlyRecordBean[] newArray(int size) {
            return new AddFlyRecordBean[size];
        }
    };

    /**
     * One log-book entry inside a flight record: seat users and ids, oil values, timing strings,
     * company and aircraft identifiers, a remark and a temporary id. Static, so entries can be
     * created and unparceled without an enclosing AddFlyRecordBean.
     */
    public static class FlyLogbookInfosBean implements Parcelable {
        /**
         * Written last in writeToParcel and read last in the Parcel constructor, even though it is
         * declared first. The field order in the class body has no effect on the parcel layout.
         */
        private String tempId;

        private String leftSeatUser;
        private String leftSeatUserId;
        private String rightSeatUser;
        private String rightSeatUserId;
        private String afterOil;
        private String aircraft;
        /**
         * One of only two int fields in the entry; an unset value is 0 rather than null, and
         * writeInt carries that 0 through the Parcel.
         */
        private int aircraftType;
        private String beforeOil;
        private String companyId;
        private String companyModelId;
        private String companyModelNumId;
        private String downTime;
        private String endTime;
        private String flyTime;
        private String num;
        private String offLeftNum;
        private String offRightNum;
        private String offTime;
        private String remark;
        /**
         * The other int field. Like aircraftType it defaults to 0 when never set and goes through
         * writeInt and readInt, not the string calls.
         */
        private int source;
        private String spaceTime;
        private String startTime;
        private String takeDown;
        private String takeOff;

        /**
         * Explicit because the protected Parcel constructor would otherwise leave the class
         * without a no-argument constructor for callers that fill entries through the setters.
         */
        public FlyLogbookInfosBean(){}

        public String getTempId() {
            return tempId;
        }

        public void setTempId(String tempId) {
            this.tempId = tempId;
        }

        public String getLeftSeatUser() {
            return leftSeatUser;
        }

        public void setLeftSeatUser(String leftSeatUser) {
            this.leftSeatUser = leftSeatUser;
        }

        public String getLeftSeatUserId() {
            return leftSeatUserId;
        }

        public void setLeftSeatUserId(String leftSeatUserId) {
            this.leftSeatUserId = leftSeatUserId;
        }

        public String getRightSeatUser() {
            return rightSeatUser;
        }

        public void setRightSeatUser(String rightSeatUser) {
            this.rightSeatUser = rightSeatUser;
        }

        public String getRightSeatUserId() {
            return rightSeatUserId;
        }

        public void setRightSeatUserId(String rightSeatUserId) {
            this.rightSeatUserId = rightSeatUserId;
        }

        public String getAfterOil() {
            return afterOil;
        }

        public void setAfterOil(String afterOil) {
            this.afterOil = afterOil;
        }

        public String getAircraft() {
            return aircraft;
        }

        public void setAircraft(String aircraft) {
            this.aircraft = aircraft;
        }

        public int getAircraftType() {
            return aircraftType;
        }

        public void setAircraftType(int aircraftType) {
            this.aircraftType = aircraftType;
        }

        public String getBeforeOil() {
            return beforeOil;
        }

        public void setBeforeOil(String beforeOil) {
            this.beforeOil = beforeOil;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyModelId() {
            return companyModelId;
        }

        public void setCompanyModelId(String companyModelId) {
            this.companyModelId = companyModelId;
        }

        public String getCompanyModelNumId() {
            return companyModelNumId;
        }

        public void setCompanyModelNumId(String companyModelNumId) {
            this.companyModelNumId = companyModelNumId;
        }

        public String getDownTime() {
            return downTime;
        }

        public void setDownTime(String downTime) {
            this.downTime = downTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getFlyTime() {
            return flyTime;
        }

        public void setFlyTime(String flyTime) {
            this.flyTime = flyTime;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getOffLeftNum() {
            return offLeftNum;
        }

        public void setOffLeftNum(String offLeftNum) {
            this.offLeftNum = offLeftNum;
        }

        public String getOffRightNum() {
            return offRightNum;
        }

        public void setOffRightNum(String offRightNum) {
            this.offRightNum = offRightNum;
        }

        public String getOffTime() {
            return offTime;
        }

        public void setOffTime(String offTime) {
            this.offTime = offTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getSpaceTime() {
            return spaceTime;
        }

        public void setSpaceTime(String spaceTime) {
            this.spaceTime = spaceTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTakeDown() {
            return takeDown;
        }

        public void setTakeDown(String takeDown) {
            this.takeDown = takeDown;
        }

        public String getTakeOff() {
            return takeOff;
        }

        public void setTakeOff(String takeOff) {
            this.takeOff = takeOff;
        }



        /**
         * Returns 0 since no entry field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here is not declaration order. It runs through the seat users, the oil and
         * time strings, the company and aircraft ids, then num, remark and tempId. The Parcel
         * constructor below reads exactly this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.leftSeatUser);
            dest.writeString(this.leftSeatUserId);
            dest.writeString(this.rightSeatUser);
            dest.writeString(this.rightSeatUserId);
            dest.writeString(this.beforeOil);
            dest.writeString(this.afterOil);
            dest.writeString(this.takeOff);
            dest.writeString(this.takeDown);
            dest.writeString(this.startTime);
            dest.writeString(this.offTime);
            dest.writeString(this.downTime);
            dest.writeString(this.endTime);
            dest.writeString(this.flyTime);
            dest.writeString(this.spaceTime);
            dest.writeString(this.offLeftNum);
            dest.writeString(this.offRightNum);
            dest.writeString(this.companyId);
            dest.writeString(this.aircraft);
            // aircraftType sits between the aircraft and companyModelId strings. It must be read
            // back with readInt at the same point, or every later field is decoded from the wrong
            // bytes.
            dest.writeInt(this.aircraftType);
            dest.writeString(this.companyModelId);
            dest.writeString(this.companyModelNumId);
            // source is the second int, written between companyModelNumId and num; its readInt in
            // the constructor has to stay at the same position.
            dest.writeInt(this.source);
            dest.writeString(this.num);
            dest.writeString(this.remark);
            dest.writeString(this.tempId);
        }

        /**
         * Mirror of writeToParcel: 23 strings and 2 ints, read in identical order. Any change to
         * one list has to be made to the other.
         */
        protected FlyLogbookInfosBean(Parcel in) {
            this.leftSeatUser = in.readString();
            this.leftSeatUserId = in.readString();
            this.rightSeatUser = in.readString();
            this.rightSeatUserId = in.readString();
            this.beforeOil = in.readString();
            this.afterOil = in.readString();
            this.takeOff = in.readString();
            this.takeDown = in.readString();
            this.startTime = in.readString();
            this.offTime = in.readString();
            this.downTime = in.readString();
            this.endTime = in.readString();
            this.flyTime = in.readString();
            this.spaceTime = in.readString();
            this.offLeftNum = in.readString();
            this.offRightNum = in.readString();
            this.companyId = in.readString();
            this.aircraft = in.readString();
            // Matches the writeInt of aircraftType; changing this field's type means changing both
            // the write call and this read call together.
            this.aircraftType = in.readInt();
            this.companyModelId = in.readString();
            this.companyModelNumId = in.readString();
            this.source = in.readInt();
            this.num = in.readString();
            this.remark = in.readString();
            this.tempId = in.readString();
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each entry. The framework also
         * finds it by the field name CREATOR, so it must stay public, static and final.
         */
        public static final Creator<FlyLogbookInfosBean> CREATOR = new Creator<FlyLogbookInfosBean>() {
            @Override
            public FlyLogbookInfosBean createFromParcel(Parcel source) {
                return new FlyLogbookInfosBean(source);
            }

            @Override
            public FlyLogbookInfosBean[] newArray(int size) {
                // Gives back an array of nulls of the requested size, as Creator.newArray
                // requires.
                return new FlyLogbookInfosBean[size];
            }
        };
    }
}
