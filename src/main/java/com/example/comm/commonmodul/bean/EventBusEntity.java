/*
 * Holds one event's data (a numeric id, a message, a context string, a type and an arbitrary
 * object) and lets it be passed as a Parcel. The Parcel constructor, readFromParcel and
 * writeToParcel all use the same field order: id, context, type, object. The message field is
 * never written to or read from the Parcel, so it is lost after parcelling.
 */
package com.example.comm.commonmodul.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

//EventBus传输数据

public class EventBusEntity implements Parcelable, Serializable {
    private  int mMsgId;
    private String message,context;
    private Object object;
    private int type;



    public EventBusEntity() {

    }

    public EventBusEntity(int msgId) {

        mMsgId = msgId;
    }

    public EventBusEntity(Object data) {

        this.object = data;
    }

    /**
     * Reads must follow writeToParcel's order exactly; swapping any two reads shifts every later
     * value.
     */
    protected EventBusEntity(Parcel in) {
        mMsgId = in.readInt();
        context = in.readString();
        type = in.readInt();
        object = in.readParcelable(EventBusEntity.class.getClassLoader());
    }

    public static final Creator<EventBusEntity> CREATOR = new Creator<EventBusEntity>() {
        @Override
        public EventBusEntity createFromParcel(Parcel in) {
            return new EventBusEntity(in);
        }

        @Override
        public EventBusEntity[] newArray(int size) {
            return new EventBusEntity[size];
        }
    };

    /**
     * Refills an existing instance in the same order as the Parcel constructor; message is left
     * untouched.
     */
    public void readFromParcel(Parcel in) {
        mMsgId = in.readInt();
        context = in.readString();
        type = in.readInt();
        object = in.readParcelable(EventBusEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mMsgId);
        parcel.writeString(context);
        parcel.writeInt(type);
        // object must be null or a Parcelable here, otherwise the cast throws ClassCastException.
        parcel.writeParcelable((Parcelable) object,i);
    }

    public String getContext() {
        return context;
    }
    public int getMsgId() {
        return mMsgId;
    }
    public String getMessage() {
        return message;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setContext(String context) {
        this.context = context;
    }
    public void setMsgId(int msgId) {
        mMsgId = msgId;
    }
    public Object getObject() {
        return object;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setObject(Object object) {
        this.object = object;
    }

}
