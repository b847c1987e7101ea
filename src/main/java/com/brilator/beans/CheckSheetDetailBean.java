/*
 * Holds one detail section of a sheet (ids, type, Headertype, title, color, sort, remark) together
 * with its ordered list of content items, and lets both move between Android components as
 * Parcelables or through Java serialization. The outer object writes its scalar fields and then
 * its item list into a Parcel. The protected Parcel constructor reads them back in the same order,
 * and each item does the same for its own sixteen fields. ContentItemsBeanConverter turns an item
 * list into one JSON string with Gson and back again.
 */
package com.brilator.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

//查看检验单明细Bean
public class CheckSheetDetailBean implements Parcelable, java.io.Serializable {

    private String id;
    private String checkId;
    private int type;
    /**
     * Capitalised field name; the constructor and setHeadertype assign it without this. because no
     * parameter shadows it, and Java serialization records it under this exact name.
     */
    private int Headertype;
    private String title;
    private String color;
    private int sort;
    private String remark;
    /**
     * May be null when built with the no-arg constructor; after the Parcel constructor it is a new
     * ArrayList that readList has filled.
     */
    private List<ContentItemsBean> contentItems;

    /**
     * Stores every argument as given, including the list reference itself, so later changes to the
     * caller's list show up in this object too.
     */
    public CheckSheetDetailBean(String id, String checkId, int type, int headertype, String title, String color, int sort, String remark, List<ContentItemsBean> contentItems) {
        this.id = id;
        this.checkId = checkId;
        this.type = type;
        Headertype = headertype;
        this.title = title;
        this.color = color;
        this.sort = sort;
        this.remark = remark;
        this.contentItems = contentItems;
    }

    public String getCheckId() {
        return checkId;
    }

    public String getColor() {
        return color;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this record.
     */
    public List<ContentItemsBean> getContentItems() {
        return contentItems;
    }

    public int getHeadertype() {
        return Headertype;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContentItems(List<ContentItemsBean> contentItems) {
        this.contentItems = contentItems;
    }

    public void setHeadertype(int headertype) {
        Headertype = headertype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor, the only flag describeContents reports.
        return 0;
    }

    /**
     * Writes nine values in a fixed order: id, checkId, type, Headertype, title, color, sort,
     * remark, then the item list. The Parcel constructor must read them in exactly this order,
     * because a Parcel carries no field names and one swapped read shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.checkId);
        dest.writeInt(this.type);
        dest.writeInt(this.Headertype);
        dest.writeString(this.title);
        dest.writeString(this.color);
        dest.writeInt(this.sort);
        dest.writeString(this.remark);
        // writeList stores the element count and then each ContentItemsBean as a Parcelable tagged
        // with its class name, which the class loader handed to readList resolves on the way back.
        dest.writeList(this.contentItems);
    }

    /**
     * Leaves all strings and the list null and the ints 0.
     */
    public CheckSheetDetailBean() {
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; it is reached through CREATOR.
     */
    protected CheckSheetDetailBean(Parcel in) {
        this.id = in.readString();
        this.checkId = in.readString();
        this.type = in.readInt();
        this.Headertype = in.readInt();
        this.title = in.readString();
        this.color = in.readString();
        this.sort = in.readInt();
        this.remark = in.readString();
        // A fresh list is needed because readList only appends into the list it is given.
        this.contentItems = new ArrayList<ContentItemsBean>();
        // The class loader of ContentItemsBean lets the Parcel find that class and its CREATOR
        // while rebuilding each element.
        in.readList(this.contentItems, ContentItemsBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object from a
     * Parcel and to make typed arrays, so renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<CheckSheetDetailBean> CREATOR = new Parcelable.Creator<CheckSheetDetailBean>() {
        @Override
        public CheckSheetDetailBean createFromParcel(Parcel source) {
            return new CheckSheetDetailBean(source);
        }

        @Override
        public CheckSheetDetailBean[] newArray(int size) {
            return new CheckSheetDetailBean[size];
        }
    };

    /**
     * One row of a section, parceled field by field and also turned into JSON by
     * ContentItemsBeanConverter; Gson uses field names as JSON keys, so renaming a field changes
     * the JSON format.
     */
    public static class ContentItemsBean implements Parcelable, java.io.Serializable {

        private int id;
        private String contentId;
        private int type;
        private String colorOne;
        private String colorTwo;
        private String subjectDirection;
        private String bodyDirection;
        private String subject;
        private String body;
        private String pics;
        private String picNames;
        private int needPhoto;
        private int sort;
        private String remark;
        private String itemPicVos;
        /**
         * Reached through getCheck and setCheck, but Gson and Java serialization still use the
         * name isCheck.
         */
        private int isCheck;

        /**
         * Empty item with null strings and zero ints; Gson can use this constructor when it builds
         * items from JSON.
         */
        public ContentItemsBean() {
        }

        public String getBody() {
            return body;
        }

        public String getBodyDirection() {
            return bodyDirection;
        }

        public int getCheck() {
            return isCheck;
        }

        public String getColorOne() {
            return colorOne;
        }

        public String getColorTwo() {
            return colorTwo;
        }

        public String getContentId() {
            return contentId;
        }

        public int getId() {
            return id;
        }

        public String getItemPicVos() {
            return itemPicVos;
        }

        public int getNeedPhoto() {
            return needPhoto;
        }

        public String getPicNames() {
            return picNames;
        }

        public String getPics() {
            return pics;
        }

        public String getRemark() {
            return remark;
        }

        public int getSort() {
            return sort;
        }

        public String getSubject() {
            return subject;
        }

        public String getSubjectDirection() {
            return subjectDirection;
        }

        public int getType() {
            return type;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setBodyDirection(String bodyDirection) {
            this.bodyDirection = bodyDirection;
        }

        public void setCheck(int check) {
            isCheck = check;
        }

        public void setColorOne(String colorOne) {
            this.colorOne = colorOne;
        }

        public void setColorTwo(String colorTwo) {
            this.colorTwo = colorTwo;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemPicVos(String itemPicVos) {
            this.itemPicVos = itemPicVos;
        }

        public void setNeedPhoto(int needPhoto) {
            this.needPhoto = needPhoto;
        }

        public void setPicNames(String picNames) {
            this.picNames = picNames;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setSubjectDirection(String subjectDirection) {
            this.subjectDirection = subjectDirection;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.contentId);
            dest.writeInt(this.type);
            dest.writeString(this.colorOne);
            dest.writeString(this.colorTwo);
            dest.writeString(this.subjectDirection);
            dest.writeString(this.bodyDirection);
            dest.writeString(this.subject);
            dest.writeString(this.body);
            dest.writeString(this.pics);
            dest.writeString(this.picNames);
            dest.writeInt(this.needPhoto);
            dest.writeInt(this.sort);
            dest.writeString(this.remark);
            dest.writeString(this.itemPicVos);
            // isCheck is written last; a new field needs its write and its read at the same
            // position here and in the Parcel constructor.
            dest.writeInt(this.isCheck);
        }

        @Override
        public String toString() {
            // Lists all sixteen fields with string values in single quotes; a null string prints
            // as the text null, for example contentId='null'.
            return "ContentItemsBean{" +
                    "id=" + id +
                    ", contentId='" + contentId + '\'' +
                    ", type=" + type +
                    ", colorOne='" + colorOne + '\'' +
                    ", colorTwo='" + colorTwo + '\'' +
                    ", subjectDirection='" + subjectDirection + '\'' +
                    ", bodyDirection='" + bodyDirection + '\'' +
                    ", subject='" + subject + '\'' +
                    ", body='" + body + '\'' +
                    ", pics='" + pics + '\'' +
                    ", picNames='" + picNames + '\'' +
                    ", needPhoto=" + needPhoto +
                    ", sort=" + sort +
                    ", remark='" + remark + '\'' +
                    ", itemPicVos='" + itemPicVos + '\'' +
                    ", isCheck=" + isCheck +
                    '}';
        }

        /**
         * Each read must use the same type and position as the matching write; reading an int
         * where a string was written would misalign every later field.
         */
        protected ContentItemsBean(Parcel in) {
            this.id = in.readInt();
            this.contentId = in.readString();
            this.type = in.readInt();
            this.colorOne = in.readString();
            this.colorTwo = in.readString();
            this.subjectDirection = in.readString();
            this.bodyDirection = in.readString();
            this.subject = in.readString();
            this.body = in.readString();
            this.pics = in.readString();
            this.picNames = in.readString();
            this.needPhoto = in.readInt();
            this.sort = in.readInt();
            this.remark = in.readString();
            this.itemPicVos = in.readString();
            this.isCheck = in.readInt();
        }

        /**
         * Used when the outer readList rebuilds each item through the class loader supplied there.
         */
        public static final Creator<ContentItemsBean> CREATOR = new Creator<ContentItemsBean>() {
            @Override
            public ContentItemsBean createFromParcel(Parcel source) {
                return new ContentItemsBean(source);
            }

            @Override
            public ContentItemsBean[] newArray(int size) {
                return new ContentItemsBean[size];
            }
        };
    }

    /**
     * Converts an item list to one JSON string and back; a new Gson is built on each call, so the
     * converter keeps no state between calls.
     */
    public static class ContentItemsBeanConverter {
        public List<ContentItemsBean> convertToEntityProperty(String databaseValue) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ContentItemsBean objects rather than generic maps; a null input string makes Gson
            // return null.
            return new Gson().fromJson(databaseValue, new TypeToken<List<ContentItemsBean>>() {
            }.getType());
        }


        /**
         * With default Gson settings null string fields are left out, so a list holding one item
         * with only id set to 3 becomes [{"id":3,"type":0,"needPhoto":0,"sort":0,"isCheck":0}].
         */
        public String convertToDatabaseValue(List<CheckSheetDetailBean.ContentItemsBean> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
