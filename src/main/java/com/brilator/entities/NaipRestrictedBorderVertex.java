/*
 * Holds one boundary vertex of an airspace as a plain mutable bean. Every field is private and is
 * read and written only through its own get/set pair, with no validation or conversion on either
 * side. An instance is either created empty and filled by setters, or filled in one step by the
 * all-arguments constructor. Coordinates, angles and timestamps stay as text, so any parsing is
 * left to callers, and toString renders every field for logging.
 */
package com.brilator.entities;

import java.io.Serializable;

//空域边界点实体类
public class NaipRestrictedBorderVertex implements Serializable {
    /**
     * Java serialization compares this value with the one recorded in a serialized stream.
     * Changing it makes previously serialized vertices fail to load with InvalidClassException.
     * Keeping it after adding or removing fields lets old streams load, with the missing fields
     * left at their defaults.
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
     * 主表id（边界顶点表id）
     */
    private String vertex_id;

    /**
     * 对应"空域表"主键
     */
    private String airspace_id;

    /**
     * 点名
     */
    private String txt_name;

    /**
     * 序号
     */
    private int no_seq;

    /**
     * 纬度
     */
    private String geo_lat;

    /**
     * 经度
     */
    private String geo_long;

    /**
     * 与下一点的曲线型
     */
    private String curve_segment_type;

    /**
     * 点的类型
     */
    private String code_type;

    /**
     * 注释
     */
    private String txt_rmk;

    /**
     * 下一点顺逆时针
     */
    private String zhoufangxiang;

    /**
     * 创建时间
     */
    private String create_time;

    /**
     * 创建人
     */
    private String creator;

    /**
     * 更新人
     */
    private String updater;

    /**
     * 是否删除
     */
    private boolean deleted;

    /**
     * 本段半径
     */
    private Double duanRadius;

    /**
     * 半径
     */
    private Double radius;

    /**
     * 弧方向
     */
    private String hufangxiang;

    /**
     * 结束角度
     */
    private String jieshujiaodu;

    /**
     * 起始角度
     */
    private String qishijiaodu;

    /**
     * Leaves every reference field null, no_seq at 0 and deleted false, so callers can create an
     * empty instance and populate it through the setters.
     */
    public NaipRestrictedBorderVertex() {
    }

    /**
     * Copies all 23 arguments straight into fields without checks, so nulls and malformed text are
     * stored as given. Most parameters are adjacent Strings, so swapping two of them, such as
     * geo_lat and geo_long, still compiles and silently fills the wrong fields. Keep call sites in
     * step with this parameter order when adding a field.
     */
    public NaipRestrictedBorderVertex(String id, String version, String dir,
                                      String update_time, String vertex_id, String airspace_id,
                                      String txt_name, int no_seq, String geo_lat,
                                      String geo_long, String curve_segment_type, String code_type,
                                      String txt_rmk, String zhoufangxiang, String create_time,
                                      String creator, String updater, boolean deleted,
                                      Double duanRadius, Double radius, String hufangxiang,
                                      String jieshujiaodu, String qishijiaodu) {
        this.id = id;
        this.version = version;
        this.dir = dir;
        this.update_time = update_time;
        this.vertex_id = vertex_id;
        this.airspace_id = airspace_id;
        this.txt_name = txt_name;
        // no_seq is a primitive int, so it can never be null and is 0 whenever a caller passes
        // nothing meaningful.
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
        // duanRadius and radius are boxed Doubles, so null is stored as is, unlike the primitive
        // no_seq and deleted.
        this.duanRadius = duanRadius;
        this.radius = radius;
        this.hufangxiang = hufangxiang;
        this.jieshujiaodu = jieshujiaodu;
        this.qishijiaodu = qishijiaodu;
    }

    public String getAirspace_id() {
        return airspace_id;
    }

    public String getCode_type() {
        return code_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreator() {
        return creator;
    }

    public String getCurve_segment_type() {
        return curve_segment_type;
    }

    /**
     * Returns the primitive flag, which is false unless it was set; this getter uses the get
     * prefix rather than is.
     */
    public boolean getDeleted() {
        return deleted;
    }

    public String getDir() {
        return dir;
    }

    /**
     * May return null; unboxing that into a double throws NullPointerException, so check it before
     * doing arithmetic.
     */
    public Double getDuanRadius() {
        return duanRadius;
    }

    /**
     * Returns the latitude exactly as stored, as text; this class enforces no numeric format on it
     * or on geo_long.
     */
    public String getGeo_lat() {
        return geo_lat;
    }

    public String getGeo_long() {
        return geo_long;
    }

    public String getHufangxiang() {
        return hufangxiang;
    }

    public String getId() {
        return id;
    }

    public String getJieshujiaodu() {
        return jieshujiaodu;
    }

    /**
     * Returns 0 when the vertex was built with the no-argument constructor and the sequence was
     * never set.
     */
    public int getNo_seq() {
        return no_seq;
    }

    public String getQishijiaodu() {
        return qishijiaodu;
    }

    /**
     * Like getDuanRadius, returns null when no radius was supplied.
     */
    public Double getRadius() {
        return radius;
    }

    public String getTxt_name() {
        return txt_name;
    }

    public String getTxt_rmk() {
        return txt_rmk;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUpdater() {
        return updater;
    }

    public String getVersion() {
        return version;
    }

    public String getVertex_id() {
        return vertex_id;
    }

    public String getZhoufangxiang() {
        return zhoufangxiang;
    }

    public void setAirspace_id(String airspace_id) {
        this.airspace_id = airspace_id;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCurve_segment_type(String curve_segment_type) {
        this.curve_segment_type = curve_segment_type;
    }

    /**
     * Only changes the field; nothing in this class removes or hides the object when it is marked
     * deleted.
     */
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setDuanRadius(Double duanRadius) {
        this.duanRadius = duanRadius;
    }

    public void setGeo_lat(String geo_lat) {
        this.geo_lat = geo_lat;
    }

    public void setGeo_long(String geo_long) {
        this.geo_long = geo_long;
    }

    public void setHufangxiang(String hufangxiang) {
        this.hufangxiang = hufangxiang;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJieshujiaodu(String jieshujiaodu) {
        this.jieshujiaodu = jieshujiaodu;
    }

    /**
     * Accepts any int, including negative or duplicate sequence numbers, because no range or
     * uniqueness check exists here.
     */
    public void setNo_seq(int no_seq) {
        this.no_seq = no_seq;
    }

    public void setQishijiaodu(String qishijiaodu) {
        this.qishijiaodu = qishijiaodu;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    public void setTxt_name(String txt_name) {
        this.txt_name = txt_name;
    }

    public void setTxt_rmk(String txt_rmk) {
        this.txt_rmk = txt_rmk;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVertex_id(String vertex_id) {
        this.vertex_id = vertex_id;
    }

    public void setZhoufangxiang(String zhoufangxiang) {
        this.zhoufangxiang = zhoufangxiang;
    }

    /**
     * String fields are wrapped in single quotes, while no_seq, deleted and the two Doubles are
     * not. A null txt_name therefore prints as txt_name='null', which looks the same as the
     * literal text null, and a null radius prints as radius=null.
     */
    @Override
    public String toString() {
        return "NaipRestrictedBorderVertex{" +
                "id='" + id + '\'' +
                ", version='" + version + '\'' +
                ", dir='" + dir + '\'' +
                ", update_time='" + update_time + '\'' +
                ", vertex_id='" + vertex_id + '\'' +
                ", airspace_id='" + airspace_id + '\'' +
                ", txt_name='" + txt_name + '\'' +
                ", no_seq=" + no_seq +
                ", geo_lat='" + geo_lat + '\'' +
                ", geo_long='" + geo_long + '\'' +
                ", curve_segment_type='" + curve_segment_type + '\'' +
                ", code_type='" + code_type + '\'' +
                ", txt_rmk='" + txt_rmk + '\'' +
                ", zhoufangxiang='" + zhoufangxiang + '\'' +
                ", create_time='" + create_time + '\'' +
                ", creator='" + creator + '\'' +
                ", updater='" + updater + '\'' +
                ", deleted=" + deleted +
                ", duanRadius=" + duanRadius +
                ", radius=" + radius +
                ", hufangxiang='" + hufangxiang + '\'' +
                ", jieshujiaodu='" + jieshujiaodu + '\'' +
                ", qishijiaodu='" + qishijiaodu + '\'' +
                '}';
    }
}
