/*
 * Mutable record of twenty-two attributes of one obstacle entry, every one a String, including
 * ids, times, height, distance, coordinates and flags. Each value is read and written as given,
 * with no parsing or checks. Accessor names keep the underscores, as in getLng_lat and
 * setIs_delete.
 */
package com.brilator.beans;

public class ObstacleBean {
    private String address;
    /**
     * The distance is text; no unit is attached and nothing here converts it.
     */
    private String air_distance;
    private String closest_airport;
    private String create_time;
    /**
     * User ids here are strings, unlike the int user ids in ModelNumBean, so compare them as text
     * or convert them first.
     */
    private String create_user_id;
    /**
     * Create, modify and delete times are each stored as text; nothing orders or parses them.
     */
    private String delete_time;
    private String delete_user_id;
    private String des_text;
    private String district_id;
    /**
     * Height is text too, so numeric comparisons need parsing by the caller.
     */
    private String height;
    private String id;
    /**
     * important and is_delete are strings rather than booleans; this class does not fix which
     * values they accept.
     */
    private String important;
    private String is_delete;
    private String last_time;
    private String light;
    /**
     * Longitude and latitude share one string, unlike ManualSortieBean's separate lng and lat;
     * splitting it is left to callers.
     */
    private String lng_lat;
    private String modify_time;
    private String modify_user_id;
    private String name;
    private String orientation;
    private String remark;
    /**
     * type is a string here, not the int used by ManualSortieBean, ModelNumBean and
     * PermissionTreeBean.
     */
    private String type;

    public String getAddress() {
        return address;
    }

    public String getAir_distance() {
        return air_distance;
    }

    public String getClosest_airport() {
        return closest_airport;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreate_user_id() {
        return create_user_id;
    }

    public String getDelete_time() {
        return delete_time;
    }

    public String getDelete_user_id() {
        return delete_user_id;
    }

    public String getDes_text() {
        return des_text;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getImportant() {
        return important;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public String getLast_time() {
        return last_time;
    }

    public String getLight() {
        return light;
    }

    public String getLng_lat() {
        return lng_lat;
    }

    public String getModify_time() {
        return modify_time;
    }

    public String getModify_user_id() {
        return modify_user_id;
    }

    public String getName() {
        return name;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAir_distance(String air_distance) {
        this.air_distance = air_distance;
    }

    public void setClosest_airport(String closest_airport) {
        this.closest_airport = closest_airport;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user_id(String create_user_id) {
        this.create_user_id = create_user_id;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public void setDelete_user_id(String delete_user_id) {
        this.delete_user_id = delete_user_id;
    }

    public void setDes_text(String des_text) {
        this.des_text = des_text;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImportant(String important) {
        this.important = important;
    }

    /**
     * Accepts any text; setting it changes nothing else in the record.
     */
    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public void setLight(String light) {
        this.light = light;
    }

    /**
     * Stored exactly as given, with no split, trim or format check.
     */
    public void setLng_lat(String lng_lat) {
        this.lng_lat = lng_lat;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public void setModify_user_id(String modify_user_id) {
        this.modify_user_id = modify_user_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }

}
