/*
 * Holds one flat record as a mutable bean that a multi-layout list adapter can show. Values arrive
 * through one of two all-field constructors or through individual setters, and are read back
 * through getters. Three getters replace a null or empty stored string with a fixed value on read,
 * without changing the field. getItemType works out the row layout from the letters field alone.
 * formattedLatLng and preprocessedPicUrl are written only by their setters, never by a
 * constructor.
 */
package com.brilator.entities;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * MultiItemEntity comes from BaseRecyclerViewAdapterHelper: its multi-type adapters call
 * getItemType on each item to pick the layout for that row.
 */
public class NaipAdHp implements MultiItemEntity {
    private String id;
    private String version;
    private String dir;
    private String update_time;
    private String ad_hp_id;
    private String code_fir;
    /**
     * A primitive int, so an object built with the no-argument constructor reports 0 rather than
     * null until a value is set.
     */
    private int val_long_rwy;
    /**
     * Stored exactly as given; a null or empty value is replaced by "M" only when read through
     * getUom_long_rwy.
     */
    private String uom_long_rwy;
    private String code_id;

    public void setId(String id) {
        this.id = id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setAd_hp_id(String ad_hp_id) {
        this.ad_hp_id = ad_hp_id;
    }

    public void setCode_fir(String code_fir) {
        this.code_fir = code_fir;
    }

    public void setVal_long_rwy(int val_long_rwy) {
        this.val_long_rwy = val_long_rwy;
    }

    public void setUom_long_rwy(String uom_long_rwy) {
        this.uom_long_rwy = uom_long_rwy;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    /**
     * The value is stored as given, even null or empty; getTxt_name substitutes a fixed label on
     * read.
     */
    public void setTxt_name(String txt_name) {
        this.txt_name = txt_name;
    }

    public void setCode_iata(String code_iata) {
        this.code_iata = code_iata;
    }

    public void setCode_type_mil_ops(String code_type_mil_ops) {
        this.code_type_mil_ops = code_type_mil_ops;
    }

    public void setGeo_lat(String geo_lat) {
        this.geo_lat = geo_lat;
    }

    public void setGeo_long(String geo_long) {
        this.geo_long = geo_long;
    }

    public void setVal_elev(int val_elev) {
        this.val_elev = val_elev;
    }

    public void setUom_dist_ver(String uom_dist_ver) {
        this.uom_dist_ver = uom_dist_ver;
    }

    public void setVal_mag_var(int val_mag_var) {
        this.val_mag_var = val_mag_var;
    }

    public void setVal_mag_year(String val_mag_year) {
        this.val_mag_year = val_mag_year;
    }

    public void setVal_mag_change_rate(String val_mag_change_rate) {
        this.val_mag_change_rate = val_mag_change_rate;
    }

    public void setVal_transition_alt(int val_transition_alt) {
        this.val_transition_alt = val_transition_alt;
    }

    public void setUom_transition_alt(String uom_transition_alt) {
        this.uom_transition_alt = uom_transition_alt;
    }

    public void setIs_transition_height(String is_transition_height) {
        this.is_transition_height = is_transition_height;
    }

    public void setVal_transition_level(int val_transition_level) {
        this.val_transition_level = val_transition_level;
    }

    public void setUom_transition_level(String uom_transition_level) {
        this.uom_transition_level = uom_transition_level;
    }

    public void setBureau_name(String bureau_name) {
        this.bureau_name = bureau_name;
    }

    public void setFlight_rule(String flight_rule) {
        this.flight_rule = flight_rule;
    }

    public void setPrivate_use(String private_use) {
        this.private_use = private_use;
    }

    public void setIs_international(String is_international) {
        this.is_international = is_international;
    }

    public void setIs_modified(String is_modified) {
        this.is_modified = is_modified;
    }

    public void setTxt_rmk(String txt_rmk) {
        this.txt_rmk = txt_rmk;
    }

    /**
     * Plain counter with no bounds check: zero, negative or any other int is stored unchanged.
     */
    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public void setLast_browse_time(String last_browse_time) {
        this.last_browse_time = last_browse_time;
    }

    /**
     * Only this setter and the longer constructor write the flag; the no-argument and shorter
     * constructors leave it false.
     */
    public void setIsLockedForNonVip(boolean isLockedForNonVip) {
        this.isLockedForNonVip = isLockedForNonVip;
    }

    public void setPreprocessedPicUrl(String preprocessedPicUrl) {
        this.preprocessedPicUrl = preprocessedPicUrl;
    }

    /**
     * Changing this value changes what getItemType returns on its next call.
     */
    public void setLetters(String letters) {
        this.letters = letters;
    }

    private String txt_name;
    private String code_iata;
    private String code_type_mil_ops;
    private String geo_lat;
    private String geo_long;
    private int val_elev;
    private String uom_dist_ver;
    private int val_mag_var;
    private String val_mag_year;
    private String val_mag_change_rate;
    private int val_transition_alt;
    private String uom_transition_alt;
    private String is_transition_height;
    private int val_transition_level;
    private String uom_transition_level;
    private String bureau_name;
    private String flight_rule;
    private String private_use;
    private String is_international;
    private String is_modified;
    private String txt_rmk;
    private int searchCount;
    private String last_browse_time;
    /**
     * Kept apart from geo_lat and geo_long: nothing in this class derives it from them, so it
     * stays null until setFormattedLatLng is called.
     */
    private String formattedLatLng;
    private String preprocessedPicUrl;
    /**
     * Defaults to false for objects made by the no-argument constructor or the shorter all-field
     * constructor.
     */
    private boolean isLockedForNonVip;
    private String letters;
    /**
     * Calls equals on the constant, so a null letters value falls through to the final return
     * instead of throwing. Examples: letters "#" gives 0, "$" gives 1, and "A" or null gives 2.
     * The match is exact, so "##" or " #" also give 2.
     */
    @Override
    public int getItemType() {
        if ("#".equals(getLetters())) {
            return 0;
        }
        if ("$".equals(getLetters())) {
            return 1;
        }
        return 2;
    }

    /**
     * Leaves every String null, every int 0 and the flag false. The getters with fallbacks still
     * return "M" or the fixed name for such an object.
     */
    public NaipAdHp() {
    }

    public void setFormattedLatLng(String formattedLatLng) {
        this.formattedLatLng = formattedLatLng;
    }

    public String getFormattedLatLng() {
        return formattedLatLng;
    }

    public boolean getIsLockedForNonVip() {
        return isLockedForNonVip;
    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String getDir() {
        return dir;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getAd_hp_id() {
        return ad_hp_id;
    }

    public String getCode_fir() {
        return code_fir;
    }

    public int getVal_long_rwy() {
        return val_long_rwy;
    }

    public String getUom_long_rwy() {
        // TextUtils.isEmpty is true for both null and "", so either one yields "M". A string of
        // only spaces is not empty and is returned as stored.
        if (TextUtils.isEmpty(uom_long_rwy)) {
            return "M";
        } else {
            return uom_long_rwy;
        }
    }

    public String getCode_id() {
        return code_id;
    }

    public String getTxt_name() {
        // Follows the same rule: null or "" gives the fixed Chinese label, and any other text,
        // including whitespace, is returned unchanged.
        if (TextUtils.isEmpty(txt_name)) {
            return "机场详情";
        } else {
            return txt_name;
        }
    }

    public String getCode_iata() {
        return code_iata;
    }

    public String getCode_type_mil_ops() {
        return code_type_mil_ops;
    }

    public String getGeo_lat() {
        return geo_lat;
    }

    public String getGeo_long() {
        return geo_long;
    }

    public int getVal_elev() {
        return val_elev;
    }

    public String getUom_dist_ver() {
        // Uses the same "M" fallback as getUom_long_rwy, decided by the same null-or-empty check.
        if (TextUtils.isEmpty(uom_dist_ver)) {
            return "M";
        } else {
            return uom_dist_ver;
        }
    }

    public int getVal_mag_var() {
        return val_mag_var;
    }

    public String getVal_mag_year() {
        return val_mag_year;
    }

    public String getVal_mag_change_rate() {
        return val_mag_change_rate;
    }

    public int getVal_transition_alt() {
        return val_transition_alt;
    }

    /**
     * Has no fallback, unlike the other two unit getters, so a null or empty value is returned as
     * stored.
     */
    public String getUom_transition_alt() {
        return uom_transition_alt;
    }

    public String getIs_transition_height() {
        return is_transition_height;
    }

    public int getVal_transition_level() {
        return val_transition_level;
    }

    public String getUom_transition_level() {
        return uom_transition_level;
    }

    public String getBureau_name() {
        return bureau_name;
    }

    public String getFlight_rule() {
        return flight_rule;
    }

    public String getPrivate_use() {
        return private_use;
    }

    public String getIs_international() {
        return is_international;
    }

    public String getIs_modified() {
        return is_modified;
    }

    public String getTxt_rmk() {
        return txt_rmk;
    }

    public int getSearchCount() {
        return searchCount;
    }

    public String getLast_browse_time() {
        return last_browse_time;
    }
    public String getPreprocessedPicUrl() {
        return preprocessedPicUrl;
    }
    public String getLetters() {
        return letters;
    }

    /**
     * Parameters follow field order, except that last_browse_time comes before searchCount, so
     * passing them in declaration order would not compile. isLockedForNonVip stays false, and
     * formattedLatLng and preprocessedPicUrl stay null.
     */
    public NaipAdHp(String id, String version, String dir, String update_time, String ad_hp_id, String code_fir,
                    int val_long_rwy, String uom_long_rwy, String code_id, String txt_name, String code_iata,
                    String code_type_mil_ops, String geo_lat, String geo_long, int val_elev, String uom_dist_ver,
                    int val_mag_var, String val_mag_year, String val_mag_change_rate, int val_transition_alt,
                    String uom_transition_alt, String is_transition_height, int val_transition_level,
                    String uom_transition_level, String bureau_name, String flight_rule, String private_use,
                    String is_international, String is_modified, String txt_rmk, String last_browse_time,
                    int searchCount, String letters) {
        this.id = id;
        this.version = version;
        this.dir = dir;
        this.update_time = update_time;
        this.ad_hp_id = ad_hp_id;
        this.code_fir = code_fir;
        this.val_long_rwy = val_long_rwy;
        this.uom_long_rwy = uom_long_rwy;
        this.code_id = code_id;
        this.txt_name = txt_name;
        this.code_iata = code_iata;
        this.code_type_mil_ops = code_type_mil_ops;
        this.geo_lat = geo_lat;
        this.geo_long = geo_long;
        this.val_elev = val_elev;
        this.uom_dist_ver = uom_dist_ver;
        this.val_mag_var = val_mag_var;
        this.val_mag_year = val_mag_year;
        this.val_mag_change_rate = val_mag_change_rate;
        this.val_transition_alt = val_transition_alt;
        this.uom_transition_alt = uom_transition_alt;
        this.is_transition_height = is_transition_height;
        this.val_transition_level = val_transition_level;
        this.uom_transition_level = uom_transition_level;
        this.bureau_name = bureau_name;
        this.flight_rule = flight_rule;
        this.private_use = private_use;
        this.is_international = is_international;
        this.is_modified = is_modified;
        this.txt_rmk = txt_rmk;
        this.last_browse_time = last_browse_time;
        this.searchCount = searchCount;
        this.letters = letters;
    }

    /**
     * Matches the previous constructor, with the lock flag added as the final argument. Any change
     * to the field list must be made in both constructors to keep them in step.
     */
    public NaipAdHp(String id, String version, String dir, String update_time, String ad_hp_id, String code_fir,
                    int val_long_rwy, String uom_long_rwy, String code_id, String txt_name, String code_iata,
                    String code_type_mil_ops, String geo_lat, String geo_long, int val_elev, String uom_dist_ver,
                    int val_mag_var, String val_mag_year, String val_mag_change_rate, int val_transition_alt,
                    String uom_transition_alt, String is_transition_height, int val_transition_level,
                    String uom_transition_level, String bureau_name, String flight_rule, String private_use,
                    String is_international, String is_modified, String txt_rmk, String last_browse_time,
                    int searchCount, String letters, boolean isLockedForNonVip) {
        this.id = id;
        this.version = version;
        this.dir = dir;
        this.update_time = update_time;
        this.ad_hp_id = ad_hp_id;
        this.code_fir = code_fir;
        this.val_long_rwy = val_long_rwy;
        this.uom_long_rwy = uom_long_rwy;
        this.code_id = code_id;
        this.txt_name = txt_name;
        this.code_iata = code_iata;
        this.code_type_mil_ops = code_type_mil_ops;
        this.geo_lat = geo_lat;
        this.geo_long = geo_long;
        this.val_elev = val_elev;
        this.uom_dist_ver = uom_dist_ver;
        this.val_mag_var = val_mag_var;
        this.val_mag_year = val_mag_year;
        this.val_mag_change_rate = val_mag_change_rate;
        this.val_transition_alt = val_transition_alt;
        this.uom_transition_alt = uom_transition_alt;
        this.is_transition_height = is_transition_height;
        this.val_transition_level = val_transition_level;
        this.uom_transition_level = uom_transition_level;
        this.bureau_name = bureau_name;
        this.flight_rule = flight_rule;
        this.private_use = private_use;
        this.is_international = is_international;
        this.is_modified = is_modified;
        this.txt_rmk = txt_rmk;
        this.last_browse_time = last_browse_time;
        this.searchCount = searchCount;
        this.letters = letters;
        this.isLockedForNonVip = isLockedForNonVip;
    }
}
