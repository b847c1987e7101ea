/*
 * Holds one radio frequency entry for an airspace as a plain mutable bean, linked to other records
 * only through radio_id and airspace_id. Every field except the float frequency is a String stored
 * unchanged. Values come either from the all-arguments constructor or from the setters, and none
 * of them are validated.
 */
package com.brilator.entities;

import java.io.Serializable;

//空域频率表
public class NaipRestrictedRadio implements Serializable {
    /**
     * Changing this fixed serialization version breaks loading of previously serialized instances.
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
     * 主表id（空域频率id）
     */
    private String radio_id;

    /**
     * 对应空域表主键
     */
    private String airspace_id;

    /**
     * 扇区名称
     */
    private String txt_sector;

    /**
     * 频率类型
     */
    private String txt_freq_type;

    /**
     * 频率值
     */
    private float val_freq;

    /**
     * 频率单位
     */
    private String uom_freq;

    /**
     * 频率的组织结构
     */
    private String code_highlow;

    /**
     * 开关机时间
     */
    private String txt_open_time;

    /**
     * 注释
     */
    private String txt_rmk;

    /**
     * Leaves every String field null and val_freq at 0.0f.
     */
    public NaipRestrictedRadio() {
    }

    /**
     * Takes 13 arguments in declaration order. val_freq is the only non-String parameter, so
     * passing a frequency in the wrong position fails to compile, while swapping two String
     * arguments does not.
     */
    public NaipRestrictedRadio(String id, String version, String dir,
                               String update_time, String radio_id, String airspace_id,
                               String txt_sector, String txt_freq_type, float val_freq,
                               String uom_freq, String code_highlow, String txt_open_time,
                               String txt_rmk) {
        this.id = id;
        this.version = version;
        this.dir = dir;
        this.update_time = update_time;
        this.radio_id = radio_id;
        this.airspace_id = airspace_id;
        this.txt_sector = txt_sector;
        this.txt_freq_type = txt_freq_type;
        // val_freq is a primitive float. An unset frequency reads as 0.0 and cannot be told apart
        // from a real zero.
        this.val_freq = val_freq;
        this.uom_freq = uom_freq;
        this.code_highlow = code_highlow;
        this.txt_open_time = txt_open_time;
        this.txt_rmk = txt_rmk;
    }

    public String getAirspace_id() {
        return airspace_id;
    }

    public String getCode_highlow() {
        return code_highlow;
    }

    public String getDir() {
        return dir;
    }

    public String getId() {
        return id;
    }

    public String getRadio_id() {
        return radio_id;
    }

    public String getTxt_freq_type() {
        return txt_freq_type;
    }

    /**
     * Returns the opening-hours text unparsed, so its format is whatever the source supplied.
     */
    public String getTxt_open_time() {
        return txt_open_time;
    }

    public String getTxt_rmk() {
        return txt_rmk;
    }

    public String getTxt_sector() {
        return txt_sector;
    }

    public String getUom_freq() {
        return uom_freq;
    }

    public String getUpdate_time() {
        return update_time;
    }

    /**
     * The value is held at float precision. Widening it to double, for example in arithmetic with
     * doubles, can expose rounding digits that the float text form hides.
     */
    public float getVal_freq() {
        return val_freq;
    }

    public String getVersion() {
        return version;
    }

    public void setAirspace_id(String airspace_id) {
        this.airspace_id = airspace_id;
    }

    public void setCode_highlow(String code_highlow) {
        this.code_highlow = code_highlow;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRadio_id(String radio_id) {
        this.radio_id = radio_id;
    }

    public void setTxt_freq_type(String txt_freq_type) {
        this.txt_freq_type = txt_freq_type;
    }

    public void setTxt_open_time(String txt_open_time) {
        this.txt_open_time = txt_open_time;
    }

    public void setTxt_rmk(String txt_rmk) {
        this.txt_rmk = txt_rmk;
    }

    public void setTxt_sector(String txt_sector) {
        this.txt_sector = txt_sector;
    }

    public void setUom_freq(String uom_freq) {
        this.uom_freq = uom_freq;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Stores the value with no range or unit check; uom_freq is kept separately and is not
     * consulted here.
     */
    public void setVal_freq(float val_freq) {
        this.val_freq = val_freq;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
