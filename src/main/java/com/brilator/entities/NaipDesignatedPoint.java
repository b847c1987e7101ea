/*
 * Holds one designated-point record as plain values, set all at once through the full constructor
 * or one by one through setters, and read back through getters. No method checks, converts or
 * derives anything, so each value comes out exactly as it went in, null included. Twenty-five of
 * the twenty-seven fields are Strings, coordinates and frequency among them, and only val_mag_var
 * and val_elev are float. The class is Serializable, so Java serialization writes and reads all
 * fields of an instance together.
 */
package com.brilator.entities;

import java.io.Serializable;

public class NaipDesignatedPoint implements Serializable {
    /**
     * Fixed at 1, so Java serialization reads a stream written by any build that keeps this value.
     * Changing it makes previously serialized instances fail to load with InvalidClassException.
     * Adding or removing a field without changing it is tolerated by default serialization.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String version;
    private String dir;
    private String update_time;
    private String significant_point_id;
    private String code_fir;
    private String code_in_airway;
    private String code_id;
    private String code_channel;
    private String txt_name;
    private String code_type;
    /**
     * Latitude and longitude stay as text and are never parsed here, so whatever format the source
     * supplies is kept. Any numeric use must parse the value first, and a malformed value only
     * shows up in the code that parses it.
     */
    private String geo_lat;
    private String geo_long;
    /**
     * The frequency value and its unit in uom_freq are separate fields. Nothing ties them
     * together, so changing one leaves the other as it was.
     */
    private String val_freq;
    private String uom_freq;
    /**
     * val_mag_var and val_elev are primitive floats and can never be null. After the no-argument
     * constructor both read 0.0f, which cannot be told apart from a real zero.
     */
    private float val_mag_var;
    private float val_elev;
    private String uom_dist_ver;
    private String txt_rmk;
    /**
     * is_rep_atc, is_pbn, is_trans_point, IS_BORDER_POINT and is_modified are Strings, not
     * booleans. Callers must compare them as text with equals, and any text, including null, is
     * accepted.
     */
    private String is_rep_atc;
    private String is_pbn;
    private String purpose;
    private String route_restrict;
    private String is_trans_point;
    private String IS_BORDER_POINT;
    private String serviced_airport;
    private String is_modified;


    /**
     *
     * 不带参数的构造方法
     */
    public NaipDesignatedPoint() {
    }

    /**
     *
     * 构造方法
     * @param id
     * @param version
     * @param dir
     * @param update_time
     * @param significant_point_id
     * @param code_fir
     * @param code_in_airway
     * @param code_id
     * @param code_channel
     * @param txt_name
     * @param code_type
     * @param geo_lat
     * @param geo_long
     * @param val_freq
     * @param uom_freq
     * @param val_mag_var
     * @param val_elev
     * @param uom_dist_ver
     * @param txt_rmk
     * @param is_rep_atc
     * @param is_pbn
     * @param purpose
     * @param route_restrict
     * @param is_trans_point
     * @param IS_BORDER_POINT
     * @param serviced_airport
     * @param is_modified
     */
    public NaipDesignatedPoint(String id, String version, String dir, String update_time, String significant_point_id, String code_fir, String code_in_airway, String code_id, String code_channel, String txt_name, String code_type, String geo_lat, String geo_long, String val_freq, String uom_freq, float val_mag_var, float val_elev, String uom_dist_ver, String txt_rmk, String is_rep_atc, String is_pbn, String purpose, String route_restrict, String is_trans_point, String IS_BORDER_POINT, String serviced_airport, String is_modified) {
        // Copies the 27 arguments into the fields of the same name, in declaration order.
        // Twenty-five of them are Strings, so two swapped String arguments still compile and land
        // in the wrong fields. Call sites must follow this order exactly; for example geo_lat is
        // the twelfth argument and geo_long the thirteenth.
        this.id = id;
        this.version = version;
        this.dir = dir;
        this.update_time = update_time;
        this.significant_point_id = significant_point_id;
        this.code_fir = code_fir;
        this.code_in_airway = code_in_airway;
        this.code_id = code_id;
        this.code_channel = code_channel;
        this.txt_name = txt_name;
        this.code_type = code_type;
        this.geo_lat = geo_lat;
        this.geo_long = geo_long;
        this.val_freq = val_freq;
        this.uom_freq = uom_freq;
        // The two float arguments are the sixteenth and seventeenth. A decimal such as 123.45 is
        // stored as the nearest float value, not exactly.
        this.val_mag_var = val_mag_var;
        this.val_elev = val_elev;
        this.uom_dist_ver = uom_dist_ver;
        this.txt_rmk = txt_rmk;
        this.is_rep_atc = is_rep_atc;
        this.is_pbn = is_pbn;
        this.purpose = purpose;
        this.route_restrict = route_restrict;
        this.is_trans_point = is_trans_point;
        this.IS_BORDER_POINT = IS_BORDER_POINT;
        this.serviced_airport = serviced_airport;
        this.is_modified = is_modified;
    }

    public String getCode_channel() {
        return code_channel;
    }

    public String getCode_fir() {
        return code_fir;
    }

    public String getCode_id() {
        return code_id;
    }

    public String getCode_in_airway() {
        return code_in_airway;
    }

    public String getCode_type() {
        return code_type;
    }

    public String getDir() {
        return dir;
    }

    public String getGeo_lat() {
        return geo_lat;
    }

    public String getGeo_long() {
        return geo_long;
    }

    /**
     * The accessor keeps the field's upper-case spelling. Code that finds properties by getter
     * name sees this one under that spelling.
     */
    public String getIS_BORDER_POINT() {
        return IS_BORDER_POINT;
    }

    /**
     * Returns the stored reference, which is null until setId or the full constructor assigns it.
     */
    public String getId() {
        return id;
    }

    public String getIs_modified() {
        return is_modified;
    }

    public String getIs_pbn() {
        return is_pbn;
    }

    public String getIs_rep_atc() {
        return is_rep_atc;
    }

    public String getIs_trans_point() {
        return is_trans_point;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getRoute_restrict() {
        return route_restrict;
    }

    public String getServiced_airport() {
        return serviced_airport;
    }

    public String getSignificant_point_id() {
        return significant_point_id;
    }

    public String getTxt_name() {
        return txt_name;
    }

    public String getTxt_rmk() {
        return txt_rmk;
    }

    public String getUom_dist_ver() {
        return uom_dist_ver;
    }

    public String getUom_freq() {
        return uom_freq;
    }

    public String getUpdate_time() {
        return update_time;
    }

    /**
     * Returns the primitive, so it reads 0.0f when no value was ever set.
     */
    public float getVal_elev() {
        return val_elev;
    }

    public String getVal_freq() {
        return val_freq;
    }

    public float getVal_mag_var() {
        return val_mag_var;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Each setter's parameter shares its field's name, so the this. prefix is what reaches the
     * field. Without it the assignment would only change the parameter and the field would stay as
     * it was.
     */
    public void setCode_channel(String code_channel) {
        this.code_channel = code_channel;
    }

    public void setCode_fir(String code_fir) {
        this.code_fir = code_fir;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public void setCode_in_airway(String code_in_airway) {
        this.code_in_airway = code_in_airway;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setGeo_lat(String geo_lat) {
        this.geo_lat = geo_lat;
    }

    public void setGeo_long(String geo_long) {
        this.geo_long = geo_long;
    }

    public void setIS_BORDER_POINT(String IS_BORDER_POINT) {
        this.IS_BORDER_POINT = IS_BORDER_POINT;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Setters never update is_modified or update_time on their own. A caller that changes other
     * fields must set these two itself if they are meant to reflect the change.
     */
    public void setIs_modified(String is_modified) {
        this.is_modified = is_modified;
    }

    public void setIs_pbn(String is_pbn) {
        this.is_pbn = is_pbn;
    }

    public void setIs_rep_atc(String is_rep_atc) {
        this.is_rep_atc = is_rep_atc;
    }

    public void setIs_trans_point(String is_trans_point) {
        this.is_trans_point = is_trans_point;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRoute_restrict(String route_restrict) {
        this.route_restrict = route_restrict;
    }

    public void setServiced_airport(String serviced_airport) {
        this.serviced_airport = serviced_airport;
    }

    public void setSignificant_point_id(String significant_point_id) {
        this.significant_point_id = significant_point_id;
    }

    public void setTxt_name(String txt_name) {
        this.txt_name = txt_name;
    }

    public void setTxt_rmk(String txt_rmk) {
        this.txt_rmk = txt_rmk;
    }

    public void setUom_dist_ver(String uom_dist_ver) {
        this.uom_dist_ver = uom_dist_ver;
    }

    public void setUom_freq(String uom_freq) {
        this.uom_freq = uom_freq;
    }

    /**
     * The time is stored as text, unparsed. Ordering or comparing two records by time needs
     * parsing outside this class.
     */
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Any float is accepted, including NaN and infinity. No range check is applied.
     */
    public void setVal_elev(float val_elev) {
        this.val_elev = val_elev;
    }

    public void setVal_freq(String val_freq) {
        this.val_freq = val_freq;
    }

    public void setVal_mag_var(float val_mag_var) {
        this.val_mag_var = val_mag_var;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
