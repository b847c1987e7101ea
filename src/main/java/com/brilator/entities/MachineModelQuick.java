/*
 * Stores a mutable, Java-serializable record with four strings, three int codes, on and off
 * attachment beans, and a list of picture beans. It carries one more string, aircraftAirId, than
 * the other two records in this package. Values are set through the ten-argument constructor or
 * through the no-arg constructor and setters, and getters return the stored references directly.
 * Three converter classes move the nested beans and the picture list to and from JSON strings with
 * Gson. Their Object methods only cast and forward to typed overloads, and each call creates a
 * fresh Gson, so no state is kept between conversions.
 */
package com.brilator.entities;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Its nested beans and converters are separate types from those of MachineModel and
 * MachineModelPublic, so values cannot be handed across without copying, although the JSON they
 * produce has the same keys.
 */
public class MachineModelQuick implements Serializable {
    /**
     * Java serialization checks this number against the stream; leaving it at 1 keeps previously
     * written instances readable, and changing it makes them throw InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * An extra identifier absent from the other two records; it is stored and returned unchanged
     * and never checked for null or format.
     */
    private String aircraftAirId;
    private String aircraftId;
    private String aircraft;
    private int type;
    private String num;

    /**
     * Kept as a bean here and written as JSON text through OffBeanConverter, so the bean's field
     * names are the stored keys.
     */
    private OffBean off;

    private OnBean on;

    /**
     * Holds the caller's list reference itself, so changes made to that list after construction or
     * setPics are visible through getPics.
     */
    private ArrayList<PicsBean> pics;

    /**
     * Both ints are 0 after the no-arg constructor, and neither the constructor nor the setters
     * check a range.
     */
    private int source;
    private int typeSet;

    /**
     * Three String parameters come first in a row, aircraftAirId, aircraftId and aircraft, so any
     * mix-up among them compiles without a warning. Each value, null included, is assigned
     * unchanged.
     */
    public MachineModelQuick(String aircraftAirId, String aircraftId, String aircraft, int type, String num, int typeSet,
                             ArrayList<PicsBean> pics, int source, OnBean on, OffBean off) {

        this.aircraftAirId = aircraftAirId;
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
     * Leaves references null and ints 0; getters return those defaults until the matching setters
     * are called.
     */
    public MachineModelQuick() {
    }

    public String getAircraft() {
        return this.aircraft;
    }

    public String getAircraftAirId() {
        return aircraftAirId;
    }

    public String getAircraftId() {
        return aircraftId;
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

    /**
     * Returns the live list, so adding or removing entries through it changes this record
     * directly.
     */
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

    public void setAircraftAirId(String aircraftAirId) {
        this.aircraftAirId = aircraftAirId;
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
     * Its eight String fields are accepted as any text, including size and uploadTime, which are
     * not parsed. OnBean has the same fields but is a separate type, so the two are not
     * interchangeable.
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
     * Gson reads and writes these field names verbatim, including the casing of ioURL and downURL,
     * so renaming a field makes JSON stored earlier lose that value on reading.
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
         * The cast to OffBean steers the call to the more specific typed overload, so this method
         * never calls itself; a non-OffBean argument throws ClassCastException.
         */
        public Object convertToDatabaseValue(Object entityProperty) {
            return convertToDatabaseValue((OffBean) entityProperty);
        }

        /**
         * The String cast runs before Gson is called, so any other type fails here with
         * ClassCastException.
         */
        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        /**
         * Null text yields null, and malformed text makes Gson throw JsonSyntaxException.
         * Unmatched keys are ignored and missing keys leave fields null, so {"url":"x"} gives a
         * bean with only url set.
         */
        public OffBean convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, OffBean.class);
        }

        /**
         * Null fields are dropped under Gson's defaults, and a null bean is written as the text
         * null, so a bean with only url set to x becomes {"url":"x"}.
         */
        public String convertToDatabaseValue(OffBean entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    /**
     * Works like OffBeanConverter but casts to and parses OnBean, whose JSON keys are the same.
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

    public static class PicsBeanQuickConverter {

        @SuppressWarnings("unchecked")
        public Object convertToDatabaseValue(Object entityProperty) {
            // Type erasure lets the cast confirm only that the value is an ArrayList, not that its
            // elements are PicsBean, which is the unchecked warning suppressed above.
            return convertToDatabaseValue((ArrayList<PicsBean>) entityProperty);
        }

        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        public ArrayList<PicsBean> convertToEntityProperty(String databaseValue) {
            // Without the anonymous TypeToken subclass, erasure would hide the element type and
            // Gson would build generic maps instead of PicsBean objects. An input of [] gives an
            // empty list, and null gives null.
            return new Gson().fromJson(databaseValue, new TypeToken<ArrayList<PicsBean>>() {
            }.getType());
        }

        /**
         * Each element is written as a JSON object in list order, with its null fields omitted,
         * and a null list becomes the text null.
         */
        public String convertToDatabaseValue(ArrayList<PicsBean> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
