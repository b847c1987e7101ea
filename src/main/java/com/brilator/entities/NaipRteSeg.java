/*
 * Holds one record of text attributes as a serializable bean. All 41 fields are Strings. They are
 * filled either all at once by the positional constructor, or one at a time through the setters
 * after the empty constructor. No method parses, validates, converts or cross-checks a value, so
 * any text a caller supplies, including null or an empty string, comes back unchanged from the
 * matching getter. The fields form a header shared with the sibling entities (id, version, dir,
 * update_time), several identifiers, and mirrored _start/_end sets, and the class keeps no link
 * between related fields.
 */
package com.brilator.entities;

import java.io.Serializable;

public class NaipRteSeg implements Serializable {
	/**
	 * Fixed at 1, so Java serialization treats every build with this value as compatible. Fields
	 * added later read back as null, and removed ones are skipped. Changing a field's type still
	 * makes reading older streams fail.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Declared first and taken first by the constructor; nothing here enforces that it is unique
	 * or non-null.
	 */
	private String id;
	private String version;
	private String dir;
	private String update_time;
	/**
	 * Three separate identifier strings sit side by side, and the class never compares or derives
	 * one from another, so keeping them consistent is up to whoever fills the object.
	 */
	private String rte_seg_id;
	private String en_route_rte_id;
	private String segment_id;
	/**
	 * Held as text, so any ordering on it is lexicographic unless the caller parses it first: "10"
	 * sorts before "9" as a String.
	 */
	private String val_sort;
	private String code_dir;
	/**
	 * First of nine _start fields, from code_point_start through code_fly_by_start, each mirrored
	 * by an _end field below. Setting one end leaves the other untouched, so code that reverses a
	 * segment must swap every pair itself.
	 */
	private String code_point_start;
	private String code_type_start;
	private String code_fir_start;
	/**
	 * Coordinates are kept in whatever notation the caller used. Any distance or comparison work
	 * must parse them first, and a null here stays null rather than becoming 0.
	 */
	private String geo_long_start;
	private String geo_lat_start;
	/**
	 * The value and its uom_ companion on the next line are stored independently; nothing ties a
	 * change to one with a change to the other.
	 */
	private String val_freq_start;
	private String uom_freq_start;
	private String val_ispublish_start;
	private String code_fly_by_start;
	private String code_point_end;
	private String code_type_end;
	private String code_fir_end;
	private String geo_long_end;
	private String geo_lat_end;
	private String val_freq_end;
	private String uom_freq_end;
	private String val_ispublish_end;
	private String code_fly_by_end;
	/**
	 * Kept apart from code_point_start and code_point_end; the class does not check that an id and
	 * a code describe the same point.
	 */
	private String point_start_id;
	private String point_end_id;
	private String code_type;
	private String val_wid;
	private String uom_wid;
	private String code_rep_atc_start;
	private String code_rep_atc_end;
	/**
	 * The four track values are independent fields. No reverse value is computed from its forward
	 * value, so setting val_true_track does not change val_revers_true_track.
	 */
	private String val_true_track;
	private String val_mag_track;
	private String val_revers_true_track;
	private String val_revers_mag_track;
	/**
	 * Paired with uom_dist rather than a uom_len field. Like every val_ field it is text, so
	 * arithmetic needs a parse, and Integer.parseInt throws NumberFormatException on an empty or
	 * non-numeric string.
	 */
	private String val_len;
	private String uom_dist;
	private String txt_desig;

	/**
	 * Takes all 41 values by position, in field declaration order. Every parameter is a String, so
	 * the compiler cannot catch two swapped arguments, such as geo_lat_start passed where
	 * geo_long_start belongs. Call sites must follow this order exactly.
	 */
	public NaipRteSeg(String id,String version, String dir, String update_time, String rte_seg_id,
			String en_route_rte_id, String segment_id, String val_sort,
			String code_dir, String code_point_start, String code_type_start,
			String code_fir_start, String geo_long_start, String geo_lat_start,
			String val_freq_start, String uom_freq_start,
			String val_ispublish_start, String code_fly_by_start,
			String code_point_end, String code_type_end, String code_fir_end,
			String geo_long_end, String geo_lat_end, String val_freq_end,
			String uom_freq_end, String val_ispublish_end,
			String code_fly_by_end, String point_start_id,
			String point_end_id, String code_type, String val_wid,
			String uom_wid, String code_rep_atc_start,
			String code_rep_atc_end, String val_true_track,
			String val_mag_track, String val_revers_true_track,
			String val_revers_mag_track, String val_len, String uom_dist,
			String txt_desig) {
		super();
		this.id = id;
		this.version = version;
		this.dir = dir;
		this.update_time = update_time;
		this.rte_seg_id = rte_seg_id;
		this.en_route_rte_id = en_route_rte_id;
		this.segment_id = segment_id;
		this.val_sort = val_sort;
		this.code_dir = code_dir;
		this.code_point_start = code_point_start;
		this.code_type_start = code_type_start;
		this.code_fir_start = code_fir_start;
		this.geo_long_start = geo_long_start;
		this.geo_lat_start = geo_lat_start;
		this.val_freq_start = val_freq_start;
		this.uom_freq_start = uom_freq_start;
		this.val_ispublish_start = val_ispublish_start;
		this.code_fly_by_start = code_fly_by_start;
		this.code_point_end = code_point_end;
		this.code_type_end = code_type_end;
		this.code_fir_end = code_fir_end;
		this.geo_long_end = geo_long_end;
		this.geo_lat_end = geo_lat_end;
		this.val_freq_end = val_freq_end;
		this.uom_freq_end = uom_freq_end;
		this.val_ispublish_end = val_ispublish_end;
		this.code_fly_by_end = code_fly_by_end;
		this.point_start_id = point_start_id;
		this.point_end_id = point_end_id;
		this.code_type = code_type;
		this.val_wid = val_wid;
		this.uom_wid = uom_wid;
		this.code_rep_atc_start = code_rep_atc_start;
		this.code_rep_atc_end = code_rep_atc_end;
		this.val_true_track = val_true_track;
		this.val_mag_track = val_mag_track;
		this.val_revers_true_track = val_revers_true_track;
		this.val_revers_mag_track = val_revers_mag_track;
		this.val_len = val_len;
		this.uom_dist = uom_dist;
		this.txt_desig = txt_desig;
	}

	/**
	 * Getters are listed alphabetically rather than in constructor order. Each returns the stored
	 * reference as is, so a field never set reads as null.
	 */
	public String getCode_dir() {
		return this.code_dir;
	}

	public String getCode_fir_end() {
		return this.code_fir_end;
	}

	public String getCode_fir_start() {
		return this.code_fir_start;
	}

	public String getCode_fly_by_end() {
		return this.code_fly_by_end;
	}

	public String getCode_fly_by_start() {
		return this.code_fly_by_start;
	}

	public String getCode_point_end() {
		return this.code_point_end;
	}

	public String getCode_point_start() {
		return this.code_point_start;
	}

	public String getCode_rep_atc_end() {
		return this.code_rep_atc_end;
	}

	public String getCode_rep_atc_start() {
		return this.code_rep_atc_start;
	}

	public String getCode_type() {
		return this.code_type;
	}

	public String getCode_type_end() {
		return this.code_type_end;
	}

	public String getCode_type_start() {
		return this.code_type_start;
	}

	public String getDir() {
		return this.dir;
	}

	public String getEn_route_rte_id() {
		return this.en_route_rte_id;
	}

	public String getGeo_lat_end() {
		return this.geo_lat_end;
	}

	public String getGeo_lat_start() {
		return this.geo_lat_start;
	}

	public String getGeo_long_end() {
		return this.geo_long_end;
	}

	public String getGeo_long_start() {
		return this.geo_long_start;
	}

	public String getId() {
		return this.id;
	}

	public String getPoint_end_id() {
		return this.point_end_id;
	}

	public String getPoint_start_id() {
		return this.point_start_id;
	}

	public String getRte_seg_id() {
		return this.rte_seg_id;
	}

	public String getSegment_id() {
		return this.segment_id;
	}

	public String getTxt_desig() {
		return this.txt_desig;
	}

	public String getUom_dist() {
		return this.uom_dist;
	}

	public String getUom_freq_end() {
		return this.uom_freq_end;
	}

	public String getUom_freq_start() {
		return this.uom_freq_start;
	}

	public String getUom_wid() {
		return this.uom_wid;
	}

	public String getUpdate_time() {
		return this.update_time;
	}

	public String getVal_freq_end() {
		return this.val_freq_end;
	}

	public String getVal_freq_start() {
		return this.val_freq_start;
	}

	public String getVal_ispublish_end() {
		return this.val_ispublish_end;
	}

	public String getVal_ispublish_start() {
		return this.val_ispublish_start;
	}

	public String getVal_len() {
		return this.val_len;
	}

	public String getVal_mag_track() {
		return this.val_mag_track;
	}

	public String getVal_revers_mag_track() {
		return this.val_revers_mag_track;
	}

	public String getVal_revers_true_track() {
		return this.val_revers_true_track;
	}

	public String getVal_sort() {
		return this.val_sort;
	}

	public String getVal_true_track() {
		return this.val_true_track;
	}

	public String getVal_wid() {
		return this.val_wid;
	}

	public String getVersion() {
		return this.version;
	}

	/**
	 * Setters accept null and empty strings alike, and a later call simply overwrites the earlier
	 * value. Nothing records which fields were set, so an object built this way may have any
	 * subset still null.
	 */
	public void setCode_dir(String code_dir) {
		this.code_dir = code_dir;
	}

	public void setCode_fir_end(String code_fir_end) {
		this.code_fir_end = code_fir_end;
	}

	public void setCode_fir_start(String code_fir_start) {
		this.code_fir_start = code_fir_start;
	}

	public void setCode_fly_by_end(String code_fly_by_end) {
		this.code_fly_by_end = code_fly_by_end;
	}

	public void setCode_fly_by_start(String code_fly_by_start) {
		this.code_fly_by_start = code_fly_by_start;
	}

	public void setCode_point_end(String code_point_end) {
		this.code_point_end = code_point_end;
	}

	public void setCode_point_start(String code_point_start) {
		this.code_point_start = code_point_start;
	}

	public void setCode_rep_atc_end(String code_rep_atc_end) {
		this.code_rep_atc_end = code_rep_atc_end;
	}

	public void setCode_rep_atc_start(String code_rep_atc_start) {
		this.code_rep_atc_start = code_rep_atc_start;
	}

	public void setCode_type(String code_type) {
		this.code_type = code_type;
	}

	public void setCode_type_end(String code_type_end) {
		this.code_type_end = code_type_end;
	}

	public void setCode_type_start(String code_type_start) {
		this.code_type_start = code_type_start;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public void setEn_route_rte_id(String en_route_rte_id) {
		this.en_route_rte_id = en_route_rte_id;
	}

	public void setGeo_lat_end(String geo_lat_end) {
		this.geo_lat_end = geo_lat_end;
	}

	public void setGeo_lat_start(String geo_lat_start) {
		this.geo_lat_start = geo_lat_start;
	}

	public void setGeo_long_end(String geo_long_end) {
		this.geo_long_end = geo_long_end;
	}

	public void setGeo_long_start(String geo_long_start) {
		this.geo_long_start = geo_long_start;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPoint_end_id(String point_end_id) {
		this.point_end_id = point_end_id;
	}

	public void setPoint_start_id(String point_start_id) {
		this.point_start_id = point_start_id;
	}

	public void setRte_seg_id(String rte_seg_id) {
		this.rte_seg_id = rte_seg_id;
	}

	public void setSegment_id(String segment_id) {
		this.segment_id = segment_id;
	}

	public void setTxt_desig(String txt_desig) {
		this.txt_desig = txt_desig;
	}

	public void setUom_dist(String uom_dist) {
		this.uom_dist = uom_dist;
	}

	public void setUom_freq_end(String uom_freq_end) {
		this.uom_freq_end = uom_freq_end;
	}

	public void setUom_freq_start(String uom_freq_start) {
		this.uom_freq_start = uom_freq_start;
	}

	public void setUom_wid(String uom_wid) {
		this.uom_wid = uom_wid;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setVal_freq_end(String val_freq_end) {
		this.val_freq_end = val_freq_end;
	}

	public void setVal_freq_start(String val_freq_start) {
		this.val_freq_start = val_freq_start;
	}

	public void setVal_ispublish_end(String val_ispublish_end) {
		this.val_ispublish_end = val_ispublish_end;
	}

	public void setVal_ispublish_start(String val_ispublish_start) {
		this.val_ispublish_start = val_ispublish_start;
	}

	public void setVal_len(String val_len) {
		this.val_len = val_len;
	}

	public void setVal_mag_track(String val_mag_track) {
		this.val_mag_track = val_mag_track;
	}

	public void setVal_revers_mag_track(String val_revers_mag_track) {
		this.val_revers_mag_track = val_revers_mag_track;
	}

	public void setVal_revers_true_track(String val_revers_true_track) {
		this.val_revers_true_track = val_revers_true_track;
	}

	public void setVal_sort(String val_sort) {
		this.val_sort = val_sort;
	}

	public void setVal_true_track(String val_true_track) {
		this.val_true_track = val_true_track;
	}

	public void setVal_wid(String val_wid) {
		this.val_wid = val_wid;
	}

	public void setVersion(String version) {
		this.version = version;
	}

    /**
     * Leaves every field null; it pairs with the setters when values arrive one at a time, and
     * then no field is guaranteed to be filled.
     */
    public NaipRteSeg() {super();
	}

}
