/*
 * Holds one point of a boundary outline as a serializable bean: coordinates, a sequence number,
 * segment and direction codes, optional radii, start and end angles as text, and audit fields.
 * getAirspace_id is the only getter that normalises its value, turning null or empty into "", so
 * grouping points by that key never meets null. Every other getter returns the stored value
 * unchanged. Points hold no reference to one another, so an outline can only be rebuilt by
 * collecting the points for one airspace_id and ordering them by no_seq. No toString is defined,
 * so printing an instance gives the default Object form.
 */
package com.brilator.entities;

import android.text.TextUtils;

import java.io.Serializable;

/*
* 空域边界节点
* */
public class NaipAirspaceBorderVertex implements Serializable {
    /**
     * Fixed, so compatible field changes such as adding a field still read streams written
     * earlier. A different number makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /*id*/
    private String id;
    /*版本号*/
    private String version;
    /*行政区划码*/
    private String dir;
    /*更新时间*/
    private String update_time;
    /*边界节点id*/
    private String vertex_id;
    /*空域id*/
    private String airspace_id;
    /*名称*/
    private String txt_name;
    /*轮廓顺序*/
    private int no_seq;
    /*地理纬度*/
    private String geo_lat;
    /*地理经度*/
    private String geo_long;
    /*弯线段类型码*/
    private String curve_segment_type;
    /*边界类型码*/
    private String code_type;
    /*备注*/
    private String txt_rmk;
    /*逆/顺时针方向*/
    private String zhoufangxiang;
    /*createTime*/
    private String create_time;
    /*creator*/
    private String creator;
    /*updater*/
    private String updater;
    /*deleted*/
    private boolean deleted;
    /*圆半径*/
    private Double duanRadius;
    /*弧段半径*/
    private Double radius;
    /*弧线方向*/
    private String hufangxiang;
    /*结束角度*/
    private String jieshujiaodu;
    /*起始角度*/
    private String qishijiaodu;

    /**
     * Takes parameters in field declaration order and validates nothing. An empty airspace_id is
     * stored as given and is mapped to "" only by its getter.
     */
    public NaipAirspaceBorderVertex(String id, String version, String dir, String update_time, String vertex_id, String airspace_id, String txt_name, int no_seq, String geo_lat, String geo_long, String curve_segment_type, String code_type, String txt_rmk, String zhoufangxiang, String create_time, String creator, String updater, boolean deleted, Double duanRadius, Double radius, String hufangxiang, String jieshujiaodu, String qishijiaodu) {
        this.id = id;
        this.version = version;
        this.dir = dir;
        this.update_time = update_time;
        this.vertex_id = vertex_id;
        this.airspace_id = airspace_id;
        this.txt_name = txt_name;
        this.no_seq = no_seq;
        this.geo_lat = geo_lat;
        this.geo_long = geo_long;
        this.curve_segment_type = curve_segment_type;
        this.code_type = code_type;
        this.txt_rmk = txt_rmk;
        this.zhoufangxiang = zhoufangxiang;
        this.create_time = create_time;
        this.creator = creator;
        this.updater = updater;
        this.deleted = deleted;
        this.duanRadius = duanRadius;
        this.radius = radius;
        this.hufangxiang = hufangxiang;
        this.jieshujiaodu = jieshujiaodu;
        this.qishijiaodu = qishijiaodu;
    }

    /**
     * Leaves Strings and both radii null, no_seq at 0 and deleted false.
     */
    public NaipAirspaceBorderVertex() {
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

    public String getVertex_id() {
        return this.vertex_id;
    }

    public void setVertex_id(String vertex_id) {
        this.vertex_id = vertex_id;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one returns "", while the field
     * itself keeps null.
     */
    public String getAirspace_id() {
        if (TextUtils.isEmpty(airspace_id)) {
            return "";
        }
        return this.airspace_id;
    }

    public void setAirspace_id(String airspace_id) {
        this.airspace_id = airspace_id;
    }

    public String getTxt_name() {
        return this.txt_name;
    }

    public void setTxt_name(String txt_name) {
        this.txt_name = txt_name;
    }

    /**
     * Backed by a primitive int, so an unset point reports 0. Nothing here checks for duplicate or
     * missing sequence numbers.
     */
    public int getNo_seq() {
        return this.no_seq;
    }

    public void setNo_seq(int no_seq) {
        this.no_seq = no_seq;
    }

    /**
     * Coordinates are kept as strings with no parsing or range check, so they arrive in whatever
     * format the source supplied.
     */
    public String getGeo_lat() {
        return this.geo_lat;
    }

    public void setGeo_lat(String geo_lat) {
        this.geo_lat = geo_lat;
    }

    public String getGeo_long() {
        return this.geo_long;
    }

    public void setGeo_long(String geo_long) {
        this.geo_long = geo_long;
    }

    public String getCurve_segment_type() {
        return this.curve_segment_type;
    }

    public void setCurve_segment_type(String curve_segment_type) {
        this.curve_segment_type = curve_segment_type;
    }

    public String getCode_type() {
        return this.code_type;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public String getTxt_rmk() {
        return this.txt_rmk;
    }

    public void setTxt_rmk(String txt_rmk) {
        this.txt_rmk = txt_rmk;
    }

    public String getZhoufangxiang() {
        return this.zhoufangxiang;
    }

    public void setZhoufangxiang(String zhoufangxiang) {
        this.zhoufangxiang = zhoufangxiang;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreator() {
        return this.creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getUpdater() {
        return this.updater;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    /**
     * Reads the same primitive field as isDeleted, so the two accessors always agree, and the
     * value defaults to false.
     */
    public boolean getDeleted() {
        return this.deleted;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Boxed Double, so unlike no_seq it can be null. Unboxing a null into a double throws
     * NullPointerException; getRadius has the same behaviour.
     */
    public Double getDuanRadius() {
        return this.duanRadius;
    }

    public void setDuanRadius(Double duanRadius) {
        this.duanRadius = duanRadius;
    }

    public Double getRadius() {
        return this.radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    public String getHufangxiang() {
        return this.hufangxiang;
    }

    public void setHufangxiang(String hufangxiang) {
        this.hufangxiang = hufangxiang;
    }

    /**
     * The angle is stored as a string, so callers must parse it before using it as a number, as
     * with getQishijiaodu.
     */
    public String getJieshujiaodu() {
        return this.jieshujiaodu;
    }

    public void setJieshujiaodu(String jieshujiaodu) {
        this.jieshujiaodu = jieshujiaodu;
    }

    public String getQishijiaodu() {
        return this.qishijiaodu;
    }

    public void setQishijiaodu(String qishijiaodu) {
        this.qishijiaodu = qishijiaodu;
    }
}
