/*
 * Holds one holding entry tied to a point as a plain mutable bean. It carries position, geometry,
 * vertical limits, speed, timing and remark fields. Every one of its fields is a String stored
 * exactly as given, including numeric-looking values such as distances, angles, heights and times,
 * so all parsing and unit handling fall to callers. The field Javadoc labels differ from the field
 * names, and getters and setters follow the field names. The class defines no toString.
 */
package com.brilator.entities;

import java.io.Serializable;

//点位等待表
public class NaipRouteHolding implements Serializable {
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
     * ID_HOLDING
     */
    private String route_holding_id;

    /**
     * ID_POINT
     */
    private String point_id;

    /**
     * CODE_HOLDING
     */
    private String holding_type;

    /**
     * LATITUDE
     */
    private String geo_lat;

    /**
     * LONGITUDE
     */
    private String geo_long;

    /**
     * AIRWAY_CHAR
     */
    private String code_remark_char;

    /**
     * SPECIFIC_REMARK
     */
    private String txt_special_remark;

    /**
     * AIRWAY_DESC
     */
    private String txt_airway_desc;

    /**
     * DESC_POINT
     */
    private String location_point;

    /**
     * VAL_DIST
     */
    private String val_distance;

    /**
     * ANGLE
     */
    private String val_angle;

    /**
     * CODE_DIR_TURN
     */
    private String code_direction;

    /**
     * MIN_LEVEL
     */
    private String val_min_height;

    /**
     * MAX_LEVEL
     */
    private String val_max_height;

    /**
     * VAL_VER
     */
    private String val_flight_level_height;

    /**
     * SPEED_LIMIT
     */
    private String val_speed_limit;

    /**
     * VAL_RADIAL
     */
    private String val_radius;

    /**
     * VAL_BD_IN_CRS
     */
    private String val_in_bndcrs;

    /**
     * VAL_BD_OUT_CRS
     */
    private String val_out_bndcrs;

    /**
     * VAL_MAX_LENGTH
     */
    private String val_max_edge_length;

    /**
     * WAIT_TIME_ONE
     */
    private String wait_time_min;

    /**
     * WAIT_TIME_TWO
     */
    private String wait_time_sec;

    /**
     * HOLDINGRMK
     */
    private String remark;

    /**
     * MAX_PRESSURE_BASE
     */
    private String max_pressure_based_type;

    /**
     * MIN_PRESSURE_BASE
     */
    private String min_pressure_based_type;

    /**
     * MAX_H_INCLUDE
     */
    private String max_h_contain;

    /**
     * MIN_H_INCLUDE
     */
    private String min_h_contain;

    /**
     * DOUBLE_CIRCLE
     */
    private String double_circle;

    /**
     * VAL_MAG_VAR
     */
    private String val_mag_var;

    /**
     * IS_MODIFIED
     */
    private String is_modified;

    /**
     * Leaves all fields null; callers then fill them one by one through the setters.
     */
    public NaipRouteHolding() {
    }

    /**
     * Takes all 34 fields as Strings in declaration order. Because every parameter has the same
     * type, the compiler cannot catch a shifted or swapped argument; one missing argument is still
     * a compile error, but moving a value one place along silently fills every following field
     * wrong. Keep call sites in step with this order when adding fields.
     */
    public NaipRouteHolding(String id, String version, String dir, String update_time, String route_holding_id, String point_id, String holding_type, String geo_lat, String geo_long, String code_remark_char, String txt_special_remark, String txt_airway_desc, String location_point, String val_distance, String val_angle, String code_direction, String val_min_height, String val_max_height, String val_flight_level_height, String val_speed_limit, String val_radius, String val_in_bndcrs, String val_out_bndcrs, String val_max_edge_length, String wait_time_min, String wait_time_sec, String remark, String max_pressure_based_type, String min_pressure_based_type, String max_h_contain, String min_h_contain, String double_circle, String val_mag_var, String is_modified) {
        this.id = id;
        this.version = version;
        this.dir = dir;
        this.update_time = update_time;
        this.route_holding_id = route_holding_id;
        this.point_id = point_id;
        this.holding_type = holding_type;
        // Latitude and longitude are stored as text with no format check, as they are in the
        // vertex entity.
        this.geo_lat = geo_lat;
        this.geo_long = geo_long;
        this.code_remark_char = code_remark_char;
        this.txt_special_remark = txt_special_remark;
        this.txt_airway_desc = txt_airway_desc;
        this.location_point = location_point;
        // Distance and angle are also kept as text, so their units and numeric form are not fixed
        // by this class.
        this.val_distance = val_distance;
        this.val_angle = val_angle;
        this.code_direction = code_direction;
        // Minimum and maximum heights are assigned independently; nothing checks that the minimum
        // is below the maximum.
        this.val_min_height = val_min_height;
        this.val_max_height = val_max_height;
        this.val_flight_level_height = val_flight_level_height;
        this.val_speed_limit = val_speed_limit;
        this.val_radius = val_radius;
        this.val_in_bndcrs = val_in_bndcrs;
        this.val_out_bndcrs = val_out_bndcrs;
        this.val_max_edge_length = val_max_edge_length;
        // The waiting time is split across two separate fields, and this class never combines
        // them, so a caller must read both.
        this.wait_time_min = wait_time_min;
        this.wait_time_sec = wait_time_sec;
        this.remark = remark;
        // The pressure-base types and the containment flags come in max/min pairs that mirror the
        // upper and lower limits; keep each pair consistent when setting one side.
        this.max_pressure_based_type = max_pressure_based_type;
        this.min_pressure_based_type = min_pressure_based_type;
        this.max_h_contain = max_h_contain;
        this.min_h_contain = min_h_contain;
        this.double_circle = double_circle;
        this.val_mag_var = val_mag_var;
        // is_modified is a String rather than a boolean, so any text can mark the modified state.
        this.is_modified = is_modified;
    }

    public String getCode_direction() {
        return code_direction;
    }

    public String getCode_remark_char() {
        return code_remark_char;
    }

    public String getDir() {
        return dir;
    }

    public String getDouble_circle() {
        return double_circle;
    }

    public String getGeo_lat() {
        return geo_lat;
    }

    public String getGeo_long() {
        return geo_long;
    }

    public String getHolding_type() {
        return holding_type;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the modified marker as raw text; reading it as true or false is left to the caller.
     */
    public String getIs_modified() {
        return is_modified;
    }

    public String getLocation_point() {
        return location_point;
    }

    public String getMax_h_contain() {
        return max_h_contain;
    }

    public String getMax_pressure_based_type() {
        return max_pressure_based_type;
    }

    public String getMin_h_contain() {
        return min_h_contain;
    }

    public String getMin_pressure_based_type() {
        return min_pressure_based_type;
    }

    public String getPoint_id() {
        return point_id;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoute_holding_id() {
        return route_holding_id;
    }

    public String getTxt_airway_desc() {
        return txt_airway_desc;
    }

    public String getTxt_special_remark() {
        return txt_special_remark;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getVal_angle() {
        return val_angle;
    }

    public String getVal_distance() {
        return val_distance;
    }

    /**
     * Returns the flight-level text exactly as stored, apart from the separate minimum and maximum
     * heights.
     */
    public String getVal_flight_level_height() {
        return val_flight_level_height;
    }

    public String getVal_in_bndcrs() {
        return val_in_bndcrs;
    }

    /**
     * Returns magnetic variation as unparsed text, so a sign or direction letter is whatever the
     * source supplied.
     */
    public String getVal_mag_var() {
        return val_mag_var;
    }

    public String getVal_max_edge_length() {
        return val_max_edge_length;
    }

    /**
     * Like every numeric-looking field here, this is text. Comparing it with getVal_min_height as
     * Strings orders by characters, not by size, so "900" sorts above "1000".
     */
    public String getVal_max_height() {
        return val_max_height;
    }

    public String getVal_min_height() {
        return val_min_height;
    }

    public String getVal_out_bndcrs() {
        return val_out_bndcrs;
    }

    public String getVal_radius() {
        return val_radius;
    }

    public String getVal_speed_limit() {
        return val_speed_limit;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Holds only the part stored in wait_time_min; the rest of the waiting time is held separately
     * in wait_time_sec.
     */
    public String getWait_time_min() {
        return wait_time_min;
    }

    public String getWait_time_sec() {
        return wait_time_sec;
    }

    public void setCode_direction(String code_direction) {
        this.code_direction = code_direction;
    }

    public void setCode_remark_char(String code_remark_char) {
        this.code_remark_char = code_remark_char;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setDouble_circle(String double_circle) {
        this.double_circle = double_circle;
    }

    public void setGeo_lat(String geo_lat) {
        this.geo_lat = geo_lat;
    }

    public void setGeo_long(String geo_long) {
        this.geo_long = geo_long;
    }

    public void setHolding_type(String holding_type) {
        this.holding_type = holding_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accepts any text, including null, because the marker is not a boolean.
     */
    public void setIs_modified(String is_modified) {
        this.is_modified = is_modified;
    }

    public void setLocation_point(String location_point) {
        this.location_point = location_point;
    }

    public void setMax_h_contain(String max_h_contain) {
        this.max_h_contain = max_h_contain;
    }

    /**
     * Sets only the max side; min_pressure_based_type is left unchanged and must be set on its
     * own.
     */
    public void setMax_pressure_based_type(String max_pressure_based_type) {
        this.max_pressure_based_type = max_pressure_based_type;
    }

    public void setMin_h_contain(String min_h_contain) {
        this.min_h_contain = min_h_contain;
    }

    public void setMin_pressure_based_type(String min_pressure_based_type) {
        this.min_pressure_based_type = min_pressure_based_type;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoute_holding_id(String route_holding_id) {
        this.route_holding_id = route_holding_id;
    }

    public void setTxt_airway_desc(String txt_airway_desc) {
        this.txt_airway_desc = txt_airway_desc;
    }

    public void setTxt_special_remark(String txt_special_remark) {
        this.txt_special_remark = txt_special_remark;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setVal_angle(String val_angle) {
        this.val_angle = val_angle;
    }

    /**
     * Stores the distance text without unit or range checks.
     */
    public void setVal_distance(String val_distance) {
        this.val_distance = val_distance;
    }

    public void setVal_flight_level_height(String val_flight_level_height) {
        this.val_flight_level_height = val_flight_level_height;
    }

    public void setVal_in_bndcrs(String val_in_bndcrs) {
        this.val_in_bndcrs = val_in_bndcrs;
    }

    public void setVal_mag_var(String val_mag_var) {
        this.val_mag_var = val_mag_var;
    }

    public void setVal_max_edge_length(String val_max_edge_length) {
        this.val_max_edge_length = val_max_edge_length;
    }

    /**
     * Sets only the upper height; the lower height is not checked against it.
     */
    public void setVal_max_height(String val_max_height) {
        this.val_max_height = val_max_height;
    }

    public void setVal_min_height(String val_min_height) {
        this.val_min_height = val_min_height;
    }

    public void setVal_out_bndcrs(String val_out_bndcrs) {
        this.val_out_bndcrs = val_out_bndcrs;
    }

    public void setVal_radius(String val_radius) {
        this.val_radius = val_radius;
    }

    public void setVal_speed_limit(String val_speed_limit) {
        this.val_speed_limit = val_speed_limit;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWait_time_min(String wait_time_min) {
        this.wait_time_min = wait_time_min;
    }

    /**
     * Stores the second part of the waiting time independently of wait_time_min, so updating one
     * leaves the other as it was.
     */
    public void setWait_time_sec(String wait_time_sec) {
        this.wait_time_sec = wait_time_sec;
    }

}
