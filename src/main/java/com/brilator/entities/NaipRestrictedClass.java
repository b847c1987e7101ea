/*
 * Holds the vertical class of an airspace as a plain mutable bean: an upper and a lower limit,
 * each made of a code, a value, a unit and an inclusion flag. It links to other records only
 * through the string keys airspace_class_id and airspace_id. All fields are Strings that are
 * stored and returned unchanged, with no parsing or checks. The class defines no toString, so
 * printing an instance shows only the default class name and hash.
 */
package com.brilator.entities;

import java.io.Serializable;

//空域等级实体类
public class NaipRestrictedClass implements Serializable {
    /**
     * Fixed serialization version. Changing it breaks loading of previously serialized instances,
     * while keeping it across field changes lets old streams load with the missing fields at their
     * defaults.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键ID
     */
    private String id;

    /**
     * 版本
     */
    private String version;

    /**
     * dir
     */
    private String dir;

    /**
     * 更新时间
     */
    private String update_time;

    /**
     * 主表id(空域等级表id)
     */
    private String airspace_class_id;

    /**
     * 对应空域表主键
     */
    private String airspace_id;

    /**
     * 上限编码 (altitude_reference 的类型)
     */
    private String code_dist_ver_upper;

    /**
     * 上限值
     */
    private String val_dist_ver_upper;

    /**
     * 上限单位
     */
    private String uom_dist_ver_upper;

    /**
     * 是否包含上限
     */
    private String is_contain_ver_upper;

    /**
     * 下限编码
     */
    private String code_dist_ver_lower;
    /**
     * 下限值
     */
    private String val_dist_ver_lower;
    /**
     * 下限单位
     */
    private String uom_dist_ver_lower;
    /**
     * 是否包含下限
     */
    private String is_contain_ver_lower;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public NaipRestrictedClass() {
    }

    /**
     * Takes all 14 fields in declaration order, the four upper-limit fields followed by the four
     * lower-limit fields. Because every parameter is a String, swapping the upper and lower groups
     * compiles and silently inverts the band.
     */
    public NaipRestrictedClass(String id, String version, String dir, String update_time, String airspace_class_id, String airspace_id, String code_dist_ver_upper, String val_dist_ver_upper, String uom_dist_ver_upper, String is_contain_ver_upper, String code_dist_ver_lower, String val_dist_ver_lower, String uom_dist_ver_lower, String is_contain_ver_lower) {
        this.id = id;
        this.version = version;
        this.dir = dir;
        this.update_time = update_time;
        this.airspace_class_id = airspace_class_id;
        this.airspace_id = airspace_id;
        this.code_dist_ver_upper = code_dist_ver_upper;
        this.val_dist_ver_upper = val_dist_ver_upper;
        this.uom_dist_ver_upper = uom_dist_ver_upper;
        this.is_contain_ver_upper = is_contain_ver_upper;
        // The lower group mirrors the upper group field for field, so the two must be assigned as
        // a matched set.
        this.code_dist_ver_lower = code_dist_ver_lower;
        this.val_dist_ver_lower = val_dist_ver_lower;
        this.uom_dist_ver_lower = uom_dist_ver_lower;
        this.is_contain_ver_lower = is_contain_ver_lower;
    }

    public String getAirspace_class_id() {
        return airspace_class_id;
    }

    public String getAirspace_id() {
        return airspace_id;
    }

    public String getCode_dist_ver_lower() {
        return code_dist_ver_lower;
    }

    public String getCode_dist_ver_upper() {
        return code_dist_ver_upper;
    }

    public String getDir() {
        return dir;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the inclusion flag as raw text; any string is accepted, so the caller decides how to
     * read it.
     */
    public String getIs_contain_ver_lower() {
        return is_contain_ver_lower;
    }

    public String getIs_contain_ver_upper() {
        return is_contain_ver_upper;
    }

    public String getUom_dist_ver_lower() {
        return uom_dist_ver_lower;
    }

    public String getUom_dist_ver_upper() {
        return uom_dist_ver_upper;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getVal_dist_ver_lower() {
        return val_dist_ver_lower;
    }

    /**
     * Limit values are Strings, so comparing two of them directly orders them as text. For
     * example, "900" sorts after "1000" because '9' > '1', and values must be parsed before any
     * numeric comparison.
     */
    public String getVal_dist_ver_upper() {
        return val_dist_ver_upper;
    }

    public String getVersion() {
        return version;
    }

    public void setAirspace_class_id(String airspace_class_id) {
        this.airspace_class_id = airspace_class_id;
    }

    public void setAirspace_id(String airspace_id) {
        this.airspace_id = airspace_id;
    }

    public void setCode_dist_ver_lower(String code_dist_ver_lower) {
        this.code_dist_ver_lower = code_dist_ver_lower;
    }

    public void setCode_dist_ver_upper(String code_dist_ver_upper) {
        this.code_dist_ver_upper = code_dist_ver_upper;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_contain_ver_lower(String is_contain_ver_lower) {
        this.is_contain_ver_lower = is_contain_ver_lower;
    }

    public void setIs_contain_ver_upper(String is_contain_ver_upper) {
        this.is_contain_ver_upper = is_contain_ver_upper;
    }

    public void setUom_dist_ver_lower(String uom_dist_ver_lower) {
        this.uom_dist_ver_lower = uom_dist_ver_lower;
    }

    public void setUom_dist_ver_upper(String uom_dist_ver_upper) {
        this.uom_dist_ver_upper = uom_dist_ver_upper;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setVal_dist_ver_lower(String val_dist_ver_lower) {
        this.val_dist_ver_lower = val_dist_ver_lower;
    }

    public void setVal_dist_ver_upper(String val_dist_ver_upper) {
        this.val_dist_ver_upper = val_dist_ver_upper;
    }

    /**
     * Sets the version text without checking it against any other record.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
