/*
 * Holds one record of thirteen String fields as a serializable bean. It has a no-argument
 * constructor, an all-field constructor, plain getters and setters, and a toString that lists
 * every field. No getter substitutes a default, so each value, including null, is returned exactly
 * as stored, and callers must handle null themselves. Nothing checks or normalises a value on the
 * way in or out.
 */
package com.brilator.entities;

import java.io.Serializable;

public class NaipAirspace implements Serializable{
    /**
     * Java serialization compares this fixed value, not a computed one, when reading a stream.
     * Compatible changes such as adding a field therefore still read streams written earlier.
     * Changing the number makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /*id	*/
    private String id;
    /*版本号	*/
    private String version;
    /*行政区划码	*/
    private String dir;
    /*更新时间	*/
    private String update_time;
    /*空域id	*/
    private String airspace_id;
    /*空域类型码	*/
    private String code_type;
    /*ICAO标识代码	*/
    private String code_id;
    /*特殊使用区域的地方类别	*/
    private String txt_local_type;
    /*名称	*/
    private String txt_name;
    /*开放限制原因 NULL-无限制 A-根据NOTAM开放或限制 R-通知	*/
    private String ex_restrict_reason;
    /*开放限制时间	*/
    private String ex_restrict_time;
    /*备注	*/
    private String txt_rmk;
    /*是否修改	*/
    private String is_modified;

    /**
     * Assigns the arguments one to one in declaration order. With thirteen String parameters, the
     * compiler cannot catch two arguments passed in swapped positions.
     */
    public NaipAirspace(String id, String version, String dir, String update_time, String airspace_id, String code_type, String code_id, String txt_local_type, String txt_name, String ex_restrict_reason, String ex_restrict_time, String txt_rmk, String is_modified) {
        this.id = id;
        this.version = version;
        this.dir = dir;
        this.update_time = update_time;
        this.airspace_id = airspace_id;
        this.code_type = code_type;
        this.code_id = code_id;
        this.txt_local_type = txt_local_type;
        this.txt_name = txt_name;
        this.ex_restrict_reason = ex_restrict_reason;
        this.ex_restrict_time = ex_restrict_time;
        this.txt_rmk = txt_rmk;
        this.is_modified = is_modified;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public NaipAirspace() {
    }

    /**
     * Puts every value in single quotes, so a null field prints as 'null' and cannot be told apart
     * from the text "null".
     */
    @Override
    public String toString() {
        return "NaipAirspace{" +
                "id='" + id + '\'' +
                ", version='" + version + '\'' +
                ", dir='" + dir + '\'' +
                ", update_time='" + update_time + '\'' +
                ", airspace_id='" + airspace_id + '\'' +
                ", code_type='" + code_type + '\'' +
                ", code_id='" + code_id + '\'' +
                ", txt_local_type='" + txt_local_type + '\'' +
                ", txt_name='" + txt_name + '\'' +
                ", ex_restrict_reason='" + ex_restrict_reason + '\'' +
                ", ex_restrict_time='" + ex_restrict_time + '\'' +
                ", txt_rmk='" + txt_rmk + '\'' +
                ", is_modified='" + is_modified + '\'' +
                '}';
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDir() {
        return this.dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getAirspace_id() {
        return this.airspace_id;
    }

    public void setAirspace_id(String airspace_id) {
        this.airspace_id = airspace_id;
    }

    public String getCode_type() {
        return this.code_type;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public String getCode_id() {
        return this.code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public String getTxt_local_type() {
        return this.txt_local_type;
    }

    public void setTxt_local_type(String txt_local_type) {
        this.txt_local_type = txt_local_type;
    }

    public String getTxt_name() {
        return this.txt_name;
    }

    public void setTxt_name(String txt_name) {
        this.txt_name = txt_name;
    }

    /**
     * Returns the raw code. Per the field comment, null is itself a meaningful value here, not
     * just missing data, so callers should not replace it with a default.
     */
    public String getEx_restrict_reason() {
        return this.ex_restrict_reason;
    }

    public void setEx_restrict_reason(String ex_restrict_reason) {
        this.ex_restrict_reason = ex_restrict_reason;
    }

    public String getEx_restrict_time() {
        return this.ex_restrict_time;
    }

    public void setEx_restrict_time(String ex_restrict_time) {
        this.ex_restrict_time = ex_restrict_time;
    }

    public String getTxt_rmk() {
        return this.txt_rmk;
    }

    public void setTxt_rmk(String txt_rmk) {
        this.txt_rmk = txt_rmk;
    }

    public String getIs_modified() {
        return this.is_modified;
    }

    public void setIs_modified(String is_modified) {
        this.is_modified = is_modified;
    }
}
