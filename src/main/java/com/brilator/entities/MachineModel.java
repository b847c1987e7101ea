/*
 * Keeps a record made of three strings, three int codes, two nested attachment beans and a list of
 * picture beans, as a mutable bean that Java serialization can write. Values come in through the
 * all-field constructor, or through the no-arg constructor followed by setters. Getters return the
 * stored references without copying them. The three converter classes turn the nested values into
 * JSON text with Gson and back. Each converter pairs an Object overload, which only casts and
 * forwards, with a typed overload that does the work, and every call builds its own Gson instance,
 * so no state is shared between calls.
 */
package com.brilator.entities;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 机型信息
 */
public class MachineModel implements Serializable {
    /**
     * Kept at 1 so Java serialization accepts streams written by builds with the same value;
     * changing it makes earlier serialized instances fail to read with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String aircraft;
    private String aircraftId;
    private String num;

    /**
     * Held as a bean in memory and turned into JSON text by OffBeanConverter, so its field names
     * become the stored keys.
     */
    private OffBean off;

    private OnBean on;

    /**
     * Stores the very list passed to the constructor or setPics, so later changes to that list
     * show through getPics.
     */
    private ArrayList<PicsBean> pics;

    /**
     * All three ints stay 0 until set, and nothing in this class checks their range.
     */
    private int source;
    private int type;
    private int typeSet;

    /**
     * Argument order differs from field order, with aircraftId before aircraft; both are Strings,
     * so swapping them compiles without any warning. Each argument, null included, is stored as
     * given.
     */
    public MachineModel(String aircraftId, String aircraft, int type, String num, int typeSet,
                        ArrayList<PicsBean> pics, int source, OnBean on, OffBean off) {
        this.aircraftId = aircraftId;
        this.aircraft = aircraft;
        this.type = type;
        this.num = num;
        this.typeSet = typeSet;
        this.pics = pics;
        this.source = source;
        this.on = on;
        this.off = off;
    }

    /**
     * Leaves all references null and all ints 0, so getters return those values until the matching
     * setters run.
     */
    public MachineModel() {
    }

    public String getAircraft() {
        return this.aircraft;
    }

    public String getAircraftId() {
        return this.aircraftId;
    }

    public String getNum() {
        return this.num;
    }

    public OffBean getOff() {
        return this.off;
    }

    public OnBean getOn() {
        return this.on;
    }

    public ArrayList<PicsBean> getPics() {
        return this.pics;
    }

    public int getSource() {
        return this.source;
    }

    public int getType() {
        return this.type;
    }

    public int getTypeSet() {
        return this.typeSet;
    }

    public void setAircraft(String aircraft) {
        this.aircraft = aircraft;
    }

    public void setAircraftId(String aircraftId) {
        this.aircraftId = aircraftId;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOff(OffBean off) {
        this.off = off;
    }

    public void setOn(OnBean on) {
        this.on = on;
    }

    public void setPics(ArrayList<PicsBean> pics) {
        this.pics = pics;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeSet(int typeSet) {
        this.typeSet = typeSet;
    }

    /**
     * Its eight String fields accept any text, so size and uploadTime are not parsed as numbers or
     * dates. OnBean has the same fields but is a separate type and cannot be assigned in its
     * place.
     */
    public static class OffBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String format;
        private String id;
        private String name;
        private String size;
        private String type;
        private String uploadTime;
        private String remark;
        private String url;

        public String getFormat() {
            return this.format;
        }

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getSize() {
            return this.size;
        }

        public String getType() {
            return this.type;
        }

        public String getUploadTime() {
            return this.uploadTime;
        }

        public String getUrl() {
            return this.url;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class OnBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String format;
        private String id;
        private String name;
        private String size;
        private String type;
        private String uploadTime;
        private String remark;
        private String url;

        public String getFormat() {
            return this.format;
        }

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getSize() {
            return this.size;
        }

        public String getType() {
            return this.type;
        }

        public String getUploadTime() {
            return this.uploadTime;
        }

        public String getUrl() {
            return this.url;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Gson maps these field names, such as ioURL and downURL, straight to JSON keys, so renaming
     * one leaves that field null when JSON stored earlier is read back.
     */
    public static class PicsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String guid;
        private String name;
        private String dataType;
        private String ioURL;
        private String downURL;

        public String getDataType() {
            return this.dataType;
        }

        public String getDownURL() {
            return this.downURL;
        }

        public String getGuid() {
            return this.guid;
        }

        public String getIoURL() {
            return this.ioURL;
        }

        public String getName() {
            return this.name;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDownURL(String downURL) {
            this.downURL = downURL;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public void setIoURL(String ioURL) {
            this.ioURL = ioURL;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Converts between the beans and their JSON form stored in the database.
     */
    public static class OffBeanConverter {

        /**
         * Only casts and forwards: overload resolution picks the more specific OffBean method, so
         * this method does not call itself. Any value other than an OffBean or null throws
         * ClassCastException.
         */
        public Object convertToDatabaseValue(Object entityProperty) {
            return convertToDatabaseValue((OffBean) entityProperty);
        }

        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        public OffBean convertToEntityProperty(String databaseValue) {
            // Null input gives null, and malformed JSON makes Gson throw JsonSyntaxException.
            // Unknown keys are ignored and missing ones leave fields null, so {"id":"7"} yields a
            // bean with only id set.
            return new Gson().fromJson(databaseValue, OffBean.class);
        }

        public String convertToDatabaseValue(OffBean entityProperty) {
            // A null bean becomes the text null, and Gson's default settings drop null fields, so
            // a bean with only id set to 7 is written as {"id":"7"}.
            return new Gson().toJson(entityProperty);
        }
    }

    /**
     * Follows the same cast-and-forward pattern as OffBeanConverter, bound to OnBean, whose JSON
     * shape is identical.
     */
    public static class OnBeanConverter {

        public Object convertToDatabaseValue(Object entityProperty) {
            return convertToDatabaseValue((OnBean) entityProperty);
        }

        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        public OnBean convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, OnBean.class);
        }

        public String convertToDatabaseValue(OnBean entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    public static class PicsBeanConverter {

        @SuppressWarnings("unchecked")
        public Object convertToDatabaseValue(Object entityProperty) {
            // Because of type erasure, the cast checks only that the value is an ArrayList;
            // element types are not verified, and that is the warning being suppressed.
            return convertToDatabaseValue((ArrayList<PicsBean>) entityProperty);
        }

        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        public ArrayList<PicsBean> convertToEntityProperty(String databaseValue) {
            // The anonymous TypeToken subclass keeps the ArrayList<PicsBean> type argument that
            // erasure would otherwise drop; without it Gson would fill the list with generic maps
            // instead of PicsBean objects. The text [] gives an empty list.
            return new Gson().fromJson(databaseValue, new TypeToken<ArrayList<PicsBean>>() {
            }.getType());
        }

        public String convertToDatabaseValue(ArrayList<PicsBean> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
