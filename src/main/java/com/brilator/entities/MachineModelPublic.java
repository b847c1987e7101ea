/*
 * Holds a mutable, Java-serializable record of three strings, three int codes, an on and an off
 * attachment bean, and a list of picture beans. Callers either pass every value to the full
 * constructor or start from the no-arg constructor and fill fields through setters. Reads come
 * back through getters as the stored references. Three converter classes map the nested beans and
 * the picture list to Gson JSON strings and back. In each, the Object-typed methods cast and
 * delegate to typed overloads, and a new Gson object is created per call, so converters hold no
 * state.
 */
package com.brilator.entities;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 公共机型信息
 */
public class MachineModelPublic implements Serializable {
    /**
     * Java serialization compares this value with the one in the stream; keeping it at 1 lets
     * older streams load, while changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String aircraft;
    private String aircraftId;
    private String num;

    /**
     * Converted to and from a JSON string by OffBeanConverter below, so the bean's field names are
     * what the stored text uses as keys.
     */
    private OffBean off;

    private OnBean on;

    /**
     * The list reference is kept as given, not copied, so edits made through getPics or by the
     * original owner change this record.
     */
    private ArrayList<PicsBean> pics;

    /**
     * These ints default to 0 and are accepted unchecked by both the constructor and setters.
     */
    private int source;
    private int type;
    private int typeSet;

    /**
     * The first two parameters are both Strings, aircraftId then aircraft, the reverse of field
     * order, so passing them swapped still compiles. No argument is validated or copied.
     */
    public MachineModelPublic(String aircraftId, String aircraft, int type, String num, int typeSet,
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
     * Produces an instance whose references are null and ints 0; getters return exactly those
     * until setters fill the fields.
     */
    public MachineModelPublic() {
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
     * All eight fields are free-form Strings; size and uploadTime are kept as text, so no numeric
     * or date parsing happens here. It is a distinct type from OnBean despite having the same
     * fields.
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
     * Gson uses these exact field names as JSON keys; a rename means JSON stored under the old
     * name is silently skipped and the field stays null.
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
         * Casting to OffBean makes the call bind to the typed overload rather than this one, so
         * there is no recursion; a wrong type throws ClassCastException.
         */
        public Object convertToDatabaseValue(Object entityProperty) {
            return convertToDatabaseValue((OffBean) entityProperty);
        }

        /**
         * A value that is not a String, or null, is cast here before Gson runs, so a wrong type
         * fails with ClassCastException at this point.
         */
        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        /**
         * Null text returns null, and invalid JSON raises JsonSyntaxException. Extra keys are
         * skipped and absent keys stay null, so {"name":"a"} gives a bean with only name filled.
         */
        public OffBean convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, OffBean.class);
        }

        /**
         * Gson omits null fields by default and writes a null bean as the text null, so an empty
         * bean becomes {}.
         */
        public String convertToDatabaseValue(OffBean entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    /**
     * Identical in behaviour to OffBeanConverter but typed for OnBean, so the two converters
     * cannot be swapped.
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

    public static class PicsBeanPublicConverter {

        @SuppressWarnings("unchecked")
        public Object convertToDatabaseValue(Object entityProperty) {
            // Erasure means only the ArrayList type is checked at runtime; the PicsBean element
            // type is unchecked, and that is what the annotation silences.
            return convertToDatabaseValue((ArrayList<PicsBean>) entityProperty);
        }

        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        public ArrayList<PicsBean> convertToEntityProperty(String databaseValue) {
            // The TypeToken anonymous subclass carries the full ArrayList<PicsBean> type to Gson;
            // with a plain class token the elements would come back as generic maps. An input of
            // [] returns an empty list, and null returns null.
            return new Gson().fromJson(databaseValue, new TypeToken<ArrayList<PicsBean>>() {
            }.getType());
        }

        /**
         * Element beans are written in list order as JSON objects without their null fields; a
         * null list becomes the text null.
         */
        public String convertToDatabaseValue(ArrayList<PicsBean> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
