/*
 * Holds one en-route route record in twelve private String fields, filled by the full constructor
 * or by setters and read through getters with no conversion. Length and the value in val_mtca are
 * text, so any arithmetic on them needs parsing by the caller. The class is Serializable, so Java
 * serialization writes and reads all fields together.
 */
package com.brilator.entities;

import java.io.Serializable;

public class NaipEnRouteRte implements Serializable {
    /**
     * Kept at 1 so serialized instances remain readable while it is unchanged. A different value
     * makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String version;
    private String dir;
    private String update_time;
    private String en_route_rte_id;
    private String txt_desig;
    private String txt_loc_type;
    /**
     * val_len and val_len_seamile are stored separately. Nothing derives one from the other, so
     * setting one leaves the other as it was.
     */
    private String val_len;
    private String val_len_seamile;
    private String val_mtca;
    private String txt_rmk;
    private String is_modified;

    /**
     *
     * 不带参数的构造方法
     */
    public NaipEnRouteRte() {
    }

    /**
     * 构造方法
     * @param id
     * @param version
     * @param dir
     * @param update_time
     * @param en_route_rte_id
     * @param txt_desig
     * @param txt_loc_type
     * @param val_len
     * @param val_len_seamile
     * @param val_mtca
     * @param txt_rmk
     * @param is_modified
     */
    public NaipEnRouteRte(String id, String version, String dir, String update_time, String en_route_rte_id, String txt_desig, String txt_loc_type, String val_len, String val_len_seamile, String val_mtca, String txt_rmk, String is_modified) {
        // Assigns the twelve arguments to the same-named fields in declaration order. All of them
        // are Strings, so the compiler cannot catch swapped arguments, and the order must match
        // exactly.
        this.id = id;
        this.version = version;
        this.dir = dir;
        this.update_time = update_time;
        this.en_route_rte_id = en_route_rte_id;
        this.txt_desig = txt_desig;
        this.txt_loc_type = txt_loc_type;
        this.val_len = val_len;
        this.val_len_seamile = val_len_seamile;
        this.val_mtca = val_mtca;
        this.txt_rmk = txt_rmk;
        this.is_modified = is_modified;
    }

    public String getDir() {
        return dir;
    }

    public String getEn_route_rte_id() {
        return en_route_rte_id;
    }

    public String getId() {
        return id;
    }

    public String getIs_modified() {
        return is_modified;
    }

    public String getTxt_desig() {
        return txt_desig;
    }

    public String getTxt_loc_type() {
        return txt_loc_type;
    }

    public String getTxt_rmk() {
        return txt_rmk;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getVal_len() {
        return val_len;
    }

    public String getVal_len_seamile() {
        return val_len_seamile;
    }

    public String getVal_mtca() {
        return val_mtca;
    }

    public String getVersion() {
        return version;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setEn_route_rte_id(String en_route_rte_id) {
        this.en_route_rte_id = en_route_rte_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * No other setter changes is_modified or update_time. Callers must set them when a record is
     * edited.
     */
    public void setIs_modified(String is_modified) {
        this.is_modified = is_modified;
    }

    public void setTxt_desig(String txt_desig) {
        this.txt_desig = txt_desig;
    }

    public void setTxt_loc_type(String txt_loc_type) {
        this.txt_loc_type = txt_loc_type;
    }

    public void setTxt_rmk(String txt_rmk) {
        this.txt_rmk = txt_rmk;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setVal_len(String val_len) {
        this.val_len = val_len;
    }

    public void setVal_len_seamile(String val_len_seamile) {
        this.val_len_seamile = val_len_seamile;
    }

    public void setVal_mtca(String val_mtca) {
        this.val_mtca = val_mtca;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
