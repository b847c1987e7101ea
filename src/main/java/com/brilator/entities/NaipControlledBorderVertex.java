/*
 * Holds one point record of twenty-three values. It has bookkeeping strings, a vertex_id tied to
 * an airspace_id, a sequence number, latitude and longitude text, curve_segment_type and
 * code_type, audit fields for creation and update, a deleted flag, two optional radii, and the
 * text fields zhoufangxiang, hufangxiang, jieshujiaodu and qishijiaodu. Nothing here computes
 * geometry or sorts: no_seq is only stored, so any ordering of points happens outside this class.
 * Values go in through the positional constructor, or through setters after the no-argument
 * constructor, and come back unchanged through getters.
 */
package com.brilator.entities;

import java.io.Serializable;

public class NaipControlledBorderVertex implements Serializable{
	
	/**
	 * Fixed at 1, so the serialized identifier stays the same when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
    private String id;
    private String version;
    private String dir;
    private String update_time;

    private String vertex_id;
    private String airspace_id;
    private String txt_name;
    /**
     * Primitive int defaulting to 0, so a point built with the no-argument constructor and never
     * given a sequence reports 0. That is the same value a genuine position numbered 0 would
     * report.
     */
    private int no_seq;
    /**
     * Coordinates are kept as text in whatever notation the caller supplied; there is no range
     * check, so a latitude such as "95" is stored and returned as is.
     */
    private String geo_lat;
    private String geo_long;
    private String curve_segment_type;
    private String code_type;
    private String txt_rmk;
    private String zhoufangxiang;
    /**
     * Audit fields are plain Strings that no constructor or setter fills automatically; they hold
     * only what callers pass in.
     */
    private String create_time;
    private String creator;
    private String updater;
    /**
     * Primitive boolean, false unless set. Marking it true removes nothing, because every getter
     * keeps returning the stored values.
     */
    private boolean deleted;
    /**
     * Boxed Double, unlike the int and boolean fields, so both radii can be null when no value was
     * supplied; unboxing a null one into a double throws NullPointerException.
     */
    private Double duanRadius;
    private Double radius;
    private String hufangxiang;
    /**
     * Kept as text like qishijiaodu, so any numeric use must parse it first.
     */
    private String jieshujiaodu;
    private String qishijiaodu;
    
	
	/**
	 * Twenty-three positional parameters. Only no_seq, deleted, duanRadius and radius differ in
	 * type from String, so the long runs of adjacent String parameters can be misordered at a call
	 * site without any compile error.
	 */
	public NaipControlledBorderVertex(String id, String version, String dir,
			String update_time, String vertex_id, String airspace_id,
			String txt_name, int no_seq, String geo_lat, String geo_long,
			String curve_segment_type, String code_type, String txt_rmk,
			String zhoufangxiang, String create_time, String creator,
			String updater, boolean deleted, Double duanRadius, Double radius,
			String hufangxiang, String jieshujiaodu, String qishijiaodu) {
		super();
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
	 * Uses a get prefix rather than is, and returns the primitive, so it never yields null.
	 */
	public boolean getDeleted() {
		return deleted;
	}


	public String getDir() {
		return dir;
	}


	public Double getDuanRadius() {
		return duanRadius;
	}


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


	public int getNo_seq() {
		return no_seq;
	}


	public String getQishijiaodu() {
		return qishijiaodu;
	}


	/**
	 * May return null, since the field is a boxed Double that nothing defaults.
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
	 * Strings and both radii start null, no_seq starts at 0 and deleted starts false.
	 */
	public NaipControlledBorderVertex() {
		super();
	}

}
