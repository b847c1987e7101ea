/*
 * Message carrier holding an id, a text, a type, an arbitrary payload and a message string, which
 * can be passed through a Parcel or Java serialization. Parcel writing and both reading paths
 * handle the fields in one fixed order.
 */
package com.example.commonmodul.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class EventBusEntity implements Parcelable,Serializable {
    /** id */
    private int mMsgId;
    private String context;
    private int type;
    private Object object;
    private String message;

    public EventBusEntity() {

    }

    public EventBusEntity(int mMsgId) {
        this.mMsgId = mMsgId;
    }

    public EventBusEntity(Object object) {
        this.object = object;
    }

    public String getContext() {
        return context;
    }

    public String getMessage() {
        return message;
    }

    public int getMsgId() {
        return mMsgId;
    }

    public Object getObject() {
        return object;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel src) {
        mMsgId = src.readInt();
        context = src.readString();
        type = src.readInt();
        // Reading must follow the exact order writeToParcel uses, since a Parcel has no field
        // names; swapping two reads would misread every later value.
        object = src.readParcelable(EventBusEntity.class.getClassLoader());
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgId(int mMsgId) {
        this.mMsgId = mMsgId;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMsgId);
        dest.writeString(context);
        dest.writeInt(type);
        // The payload is cast to Parcelable, so it must be Parcelable or null; any other object
        // throws ClassCastException here.
        dest.writeParcelable((Parcelable) object, flags);
    }

    protected EventBusEntity(Parcel parcel) {
        mMsgId = parcel.readInt();
        context = parcel.readString();
        type = parcel.readInt();
        object = parcel.readParcelable(EventBusEntity.class.getClassLoader());
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor, which reads
     * fields in the same order.
     */
    public static final Creator<EventBusEntity> CREATOR = new Creator<EventBusEntity>() {
        @Override
        public EventBusEntity createFromParcel(Parcel parcel) {
            return new EventBusEntity(parcel);
        }
        @Override
        public EventBusEntity[] newArray(int size) {
            return new EventBusEntity[size];
        }
    };
}
