/*
 * Holds one heliport record as 40 plain String fields, filled either all at once through the long
 * constructor or field by field through setters. Every getter returns the stored value unchanged
 * and every setter stores its argument unchanged, so unlike GaapAirport there is no "无" or ""
 * fallback and any getter may return null. Sizes, slopes and bearings are kept as text, so no
 * unit, range or numeric format is enforced. The class overrides neither toString nor equals, and
 * it does not implement Serializable.
 */
package com.brilator.entities;

/**
 * 直升机机场
 */

public class GaapHeliport {

    /**
     * Stored as given; nothing in this class checks that it is unique or non-empty.
     */
    private String heliport_id;//直升机起降场地编号
    /**
     * Only stored here; no code in this class compares it with a GaapAirport's airid or looks that
     * record up.
     */
    private String airport_id;//机场编号
    /**
     * Has no inline note and no handling beyond its getter and setter.
     */
    private String userid;
    private String surface_type;//起降场地类型 人工/自然
    private String fato_type;//飞行员起降场编号类型 陆地/船上
    /**
     * This value and the length and slope below are strings, so "12", "12.0" and "12m" are all
     * accepted alike and any parsing or unit handling is left to whoever reads them.
     */
    private String fato_type_breadth;//宽(m)
    private String fato_type_gradient;//坡度
    private String fato_type_length;//长(m)
    private String fato_type_surface_type;//地面类型
    private String recognition_num_status;//编码状态
    private String recognition_num;//编码
    /**
     * Kept as text with no angle range check, so values outside 0 to 360 or with non-numeric
     * content are stored as given.
     */
    private String true_bearing;//方位角
    private String airport_apron_stand_status;//机坪机位状态
    private String airport_apron_status;//机坪状态
    private String airport_apron_surface_type;//地面类型
    /**
     * This breadth, length and gradient trio carries no prefix, unlike the fato_type_,
     * ground_taxiway_, sky_taxiway_ and safe_area_ groups around it, so its getters are simply
     * getBreadth, getLength and getGradient.
     */
    private String breadth;//宽度(m)
    private String length;//长度(m)
    private String gradient;//坡度
    /**
     * The ground taxiway group of four fields is set and read independently; nothing ties its
     * status to whether width or number are present.
     */
    private String ground_taxiway_breadth;//宽(m)
    private String ground_taxiway_num;//编号
    private String ground_taxiway_status;//状态
    private String ground_taxiway_surface_type;//地面类型
    /**
     * The sky taxiway group mirrors the ground group field for field, so a change to one group's
     * shape usually needs the same change in the other and in the constructor.
     */
    private String sky_taxiway_breadth;//宽(m)
    private String sky_taxiway_num;//编号
    private String sky_taxiway_status;//状态
    private String sky_taxiway_surface_type;//地面类型
    private String jj_facility;//助降设施
    private String pavement_sign;//地面标志
    private String markers_status;//状态
    private String markers;//标志物
    private String track_type;//航迹类型
    private String navigational_lighting_aid_status;//航行灯光助航设施状态
    private String navigational_lighting_aid;//航行灯光助航设施
    /**
     * The safe area group uses breadth and length like the groups above but has no gradient field.
     */
    private String safe_area_breadth;//宽(m)
    private String safe_area_length;//长度(m)
    private String safe_area_status;//状态
    private String safe_area_surface_type;//地面类型
    /**
     * Stored as text, so any comparison of versions would have to parse it; this class does none.
     */
    private String version;//版本号
    private String dir;//所在位置(跟目录次文件)
    /**
     * Kept as a string, so ordering by it depends on the format it arrives in.
     */
    private String update_time;//更新时间

    /**
     * Takes all 40 fields positionally and every one is a String, so swapping two arguments still
     * compiles and quietly puts values in the wrong fields; the order follows the field
     * declarations from heliport_id to update_time.
     */
    public GaapHeliport(String heliport_id, String airport_id, String userid, String surface_type, String fato_type, String fato_type_breadth, String fato_type_gradient, String fato_type_length, String fato_type_surface_type,
                        String recognition_num_status, String recognition_num, String true_bearing, String airport_apron_stand_status, String airport_apron_status, String airport_apron_surface_type, String breadth, String length,
                        String gradient, String ground_taxiway_breadth, String ground_taxiway_num, String ground_taxiway_status, String ground_taxiway_surface_type, String sky_taxiway_breadth, String sky_taxiway_num,
                        String sky_taxiway_status, String sky_taxiway_surface_type, String jj_facility, String pavement_sign, String markers_status, String markers, String track_type, String navigational_lighting_aid_status, String navigational_lighting_aid,
                        String safe_area_breadth, String safe_area_length, String safe_area_status, String safe_area_surface_type, String version, String dir, String update_time) {
        this.heliport_id = heliport_id;
        this.airport_id = airport_id;
        this.userid = userid;
        this.surface_type = surface_type;
        this.fato_type = fato_type;
        this.fato_type_breadth = fato_type_breadth;
        this.fato_type_gradient = fato_type_gradient;
        this.fato_type_length = fato_type_length;
        this.fato_type_surface_type = fato_type_surface_type;
        this.recognition_num_status = recognition_num_status;
        this.recognition_num = recognition_num;
        this.true_bearing = true_bearing;
        this.airport_apron_stand_status = airport_apron_stand_status;
        this.airport_apron_status = airport_apron_status;
        this.airport_apron_surface_type = airport_apron_surface_type;
        this.breadth = breadth;
        this.length = length;
        this.gradient = gradient;
        this.ground_taxiway_breadth = ground_taxiway_breadth;
        this.ground_taxiway_num = ground_taxiway_num;
        this.ground_taxiway_status = ground_taxiway_status;
        this.ground_taxiway_surface_type = ground_taxiway_surface_type;
        this.sky_taxiway_breadth = sky_taxiway_breadth;
        this.sky_taxiway_num = sky_taxiway_num;
        this.sky_taxiway_status = sky_taxiway_status;
        this.sky_taxiway_surface_type = sky_taxiway_surface_type;
        this.jj_facility = jj_facility;
        this.pavement_sign = pavement_sign;
        this.markers_status = markers_status;
        this.markers = markers;
        this.track_type = track_type;
        this.navigational_lighting_aid_status = navigational_lighting_aid_status;
        this.navigational_lighting_aid = navigational_lighting_aid;
        this.safe_area_breadth = safe_area_breadth;
        this.safe_area_length = safe_area_length;
        this.safe_area_status = safe_area_status;
        this.safe_area_surface_type = safe_area_surface_type;
        this.version = version;
        this.dir = dir;
        this.update_time = update_time;
    }

    /**
     * Leaves all 40 fields null; since no getter substitutes a default, every getter returns null
     * until its setter is called.
     */
    public GaapHeliport() {
    }

    /**
     * Getters in this class sit in alphabetical order rather than field order, and each returns
     * its field directly with no null or empty handling.
     */
    public String getAirport_apron_stand_status() {
        return airport_apron_stand_status;
    }

    public String getAirport_apron_status() {
        return airport_apron_status;
    }

    public String getAirport_apron_surface_type() {
        return airport_apron_surface_type;
    }

    public String getAirport_id() {
        return airport_id;
    }

    public String getBreadth() {
        return breadth;
    }

    public String getDir() {
        return dir;
    }

    public String getFato_type() {
        return fato_type;
    }

    public String getFato_type_breadth() {
        return fato_type_breadth;
    }

    public String getFato_type_gradient() {
        return fato_type_gradient;
    }

    public String getFato_type_length() {
        return fato_type_length;
    }

    public String getFato_type_surface_type() {
        return fato_type_surface_type;
    }

    public String getGradient() {
        return gradient;
    }

    public String getGround_taxiway_breadth() {
        return ground_taxiway_breadth;
    }

    public String getGround_taxiway_num() {
        return ground_taxiway_num;
    }

    public String getGround_taxiway_status() {
        return ground_taxiway_status;
    }

    public String getGround_taxiway_surface_type() {
        return ground_taxiway_surface_type;
    }

    /**
     * Returns null for a record built with the no-argument constructor and never given an id.
     */
    public String getHeliport_id() {
        return heliport_id;
    }

    public String getJj_facility() {
        return jj_facility;
    }

    /**
     * Returned as stored text; numeric use needs parsing by the reader.
     */
    public String getLength() {
        return length;
    }

    public String getMarkers() {
        return markers;
    }

    public String getMarkers_status() {
        return markers_status;
    }

    public String getNavigational_lighting_aid() {
        return navigational_lighting_aid;
    }

    public String getNavigational_lighting_aid_status() {
        return navigational_lighting_aid_status;
    }

    public String getPavement_sign() {
        return pavement_sign;
    }

    public String getRecognition_num() {
        return recognition_num;
    }

    public String getRecognition_num_status() {
        return recognition_num_status;
    }

    public String getSafe_area_breadth() {
        return safe_area_breadth;
    }

    public String getSafe_area_length() {
        return safe_area_length;
    }

    public String getSafe_area_status() {
        return safe_area_status;
    }

    public String getSafe_area_surface_type() {
        return safe_area_surface_type;
    }

    public String getSky_taxiway_breadth() {
        return sky_taxiway_breadth;
    }

    public String getSky_taxiway_num() {
        return sky_taxiway_num;
    }

    public String getSky_taxiway_status() {
        return sky_taxiway_status;
    }

    public String getSky_taxiway_surface_type() {
        return sky_taxiway_surface_type;
    }

    public String getSurface_type() {
        return surface_type;
    }

    public String getTrack_type() {
        return track_type;
    }

    /**
     * Returned raw, with no normalisation of the stored angle text.
     */
    public String getTrue_bearing() {
        return true_bearing;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUserid() {
        return userid;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters also follow alphabetical order and store their argument unchanged, including null or
     * an empty string, with no validation.
     */
    public void setAirport_apron_stand_status(String airport_apron_stand_status) {
        this.airport_apron_stand_status = airport_apron_stand_status;
    }

    public void setAirport_apron_status(String airport_apron_status) {
        this.airport_apron_status = airport_apron_status;
    }

    public void setAirport_apron_surface_type(String airport_apron_surface_type) {
        this.airport_apron_surface_type = airport_apron_surface_type;
    }

    public void setAirport_id(String airport_id) {
        this.airport_id = airport_id;
    }

    public void setBreadth(String breadth) {
        this.breadth = breadth;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setFato_type(String fato_type) {
        this.fato_type = fato_type;
    }

    public void setFato_type_breadth(String fato_type_breadth) {
        this.fato_type_breadth = fato_type_breadth;
    }

    public void setFato_type_gradient(String fato_type_gradient) {
        this.fato_type_gradient = fato_type_gradient;
    }

    public void setFato_type_length(String fato_type_length) {
        this.fato_type_length = fato_type_length;
    }

    public void setFato_type_surface_type(String fato_type_surface_type) {
        this.fato_type_surface_type = fato_type_surface_type;
    }

    public void setGradient(String gradient) {
        this.gradient = gradient;
    }

    public void setGround_taxiway_breadth(String ground_taxiway_breadth) {
        this.ground_taxiway_breadth = ground_taxiway_breadth;
    }

    public void setGround_taxiway_num(String ground_taxiway_num) {
        this.ground_taxiway_num = ground_taxiway_num;
    }

    public void setGround_taxiway_status(String ground_taxiway_status) {
        this.ground_taxiway_status = ground_taxiway_status;
    }

    public void setGround_taxiway_surface_type(String ground_taxiway_surface_type) {
        this.ground_taxiway_surface_type = ground_taxiway_surface_type;
    }

    /**
     * Replacing the id after construction is allowed; nothing here tracks the previous value.
     */
    public void setHeliport_id(String heliport_id) {
        this.heliport_id = heliport_id;
    }

    public void setJj_facility(String jj_facility) {
        this.jj_facility = jj_facility;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setMarkers(String markers) {
        this.markers = markers;
    }

    public void setMarkers_status(String markers_status) {
        this.markers_status = markers_status;
    }

    public void setNavigational_lighting_aid(String navigational_lighting_aid) {
        this.navigational_lighting_aid = navigational_lighting_aid;
    }

    public void setNavigational_lighting_aid_status(String navigational_lighting_aid_status) {
        this.navigational_lighting_aid_status = navigational_lighting_aid_status;
    }

    public void setPavement_sign(String pavement_sign) {
        this.pavement_sign = pavement_sign;
    }

    public void setRecognition_num(String recognition_num) {
        this.recognition_num = recognition_num;
    }

    public void setRecognition_num_status(String recognition_num_status) {
        this.recognition_num_status = recognition_num_status;
    }

    public void setSafe_area_breadth(String safe_area_breadth) {
        this.safe_area_breadth = safe_area_breadth;
    }

    public void setSafe_area_length(String safe_area_length) {
        this.safe_area_length = safe_area_length;
    }

    public void setSafe_area_status(String safe_area_status) {
        this.safe_area_status = safe_area_status;
    }

    public void setSafe_area_surface_type(String safe_area_surface_type) {
        this.safe_area_surface_type = safe_area_surface_type;
    }

    public void setSky_taxiway_breadth(String sky_taxiway_breadth) {
        this.sky_taxiway_breadth = sky_taxiway_breadth;
    }

    public void setSky_taxiway_num(String sky_taxiway_num) {
        this.sky_taxiway_num = sky_taxiway_num;
    }

    public void setSky_taxiway_status(String sky_taxiway_status) {
        this.sky_taxiway_status = sky_taxiway_status;
    }

    public void setSky_taxiway_surface_type(String sky_taxiway_surface_type) {
        this.sky_taxiway_surface_type = sky_taxiway_surface_type;
    }

    /**
     * Accepts any text, not just the two kinds named in the field's note.
     */
    public void setSurface_type(String surface_type) {
        this.surface_type = surface_type;
    }

    public void setTrack_type(String track_type) {
        this.track_type = track_type;
    }

    public void setTrue_bearing(String true_bearing) {
        this.true_bearing = true_bearing;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Stored unchanged; no check keeps versions increasing.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
